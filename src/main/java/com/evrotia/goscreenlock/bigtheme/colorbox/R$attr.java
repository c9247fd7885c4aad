package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * No attribute IDs are declared, so no value of the form 0x7f01xxxx appears among these classes.
 */
public final class R$attr {
}
