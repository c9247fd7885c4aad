/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

public class MtkGprs {
}
