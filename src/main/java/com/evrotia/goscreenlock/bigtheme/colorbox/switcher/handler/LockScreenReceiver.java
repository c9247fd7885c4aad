/*
 * A device-admin receiver that adds no behavior beyond its base class.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.app.admin.DeviceAdminReceiver;

public class LockScreenReceiver extends DeviceAdminReceiver {
}
