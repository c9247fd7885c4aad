/*
 * Robolectric tests for FlashlightOpenService. After the service is created and started, each test
 * sends the switch broadcast with a switch_state code and reads the answer from the STATUS extra
 * of the last matching broadcast. As exercised here, 0 reports every state, 1 is mobile data, 2
 * wifi, 3 bluetooth, 4 airplane mode and 5 the torch. Wifi and bluetooth report only after the
 * system says the radio changed, which the tests broadcast themselves. The last test checks the
 * policies of the manifest's device admin receiver.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;
import com.sytadex.go.launcherex.theme.cover.ToastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/** The quick switches and the torch, and the lock-screen device admin. */
@RunWith(RobolectricTestRunner.class)
public class FlashlightOpenServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the service as RootView does. */
	private FlashlightOpenService start() {
		// Creates the service and sends one start command with flags 0 and start id 1, so it can
		// answer taps before the first one is sent.
		return Robolectric.buildService(FlashlightOpenService.class, new Intent(app, FlashlightOpenService.class))
				.create().startCommand(0, 1).get();
	}

	private void send(Intent intent) {
		// Clearing first means status() sees only broadcasts caused by this send.
		shadowOf(app).clearBroadcastIntents();
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(int switchState) {
		send(new Intent("com.evrotia.goscreenlock.bigtheme.colorbox.switch").putExtra("switch_state", switchState));
	}

	/** The STATUS of the last broadcast with the action, or null. */
	private Integer status(String action) {
		// The last matching broadcast wins, so after two taps the later status is read. A -1 marks
		// a matching broadcast with no STATUS extra.
		Integer status = null;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				status = intent.getIntExtra(BroadcastBean.STATUS, -1);
			}
		}
		return status;
	}

	@Test
	public void mobileDataSwitches() {
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Data starts off, so tap(1) has to turn it on.
		telephony.setDataEnabled(false);
		start();
		tap(1);
		assertTrue(telephony.isDataEnabled());
		assertEquals(Integer.valueOf(1), status(BroadcastBean.GPRS_CHANGE));
	}

	@Test
	public void wifiSwitches() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		start();
		tap(2);
		assertTrue(wifi.isWifiEnabled());
		// the radio comes up later; Android then says so
		send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
		assertEquals(Integer.valueOf(1), status(BroadcastBean.WIFI_CHANGE));
	}

	@Test
	public void bluetoothSwitches() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.disable();
		start();
		tap(3);
		// The adapter reads as enabled at once. The status broadcast still waits for the STATE_ON
		// broadcast sent next.
		assertTrue(adapter.isEnabled());
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		assertEquals(Integer.valueOf(1), status(BroadcastBean.BLUE_TOOTH_CHANGE));
	}

	@Test
	public void bluetoothWithoutAdapterShowsItsMessage() {
		// With no adapter, the service answers status 2 and starts ToastActivity with the
		// message's resource id as an int extra.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		start();
		tap(3);
		assertEquals(Integer.valueOf(2), status(BroadcastBean.BLUE_TOOTH_CHANGE));
		Intent toast = shadowOf(app).getNextStartedActivity();
		assertEquals(ToastActivity.class.getName(), toast.getComponent().getClassName());
		assertEquals(app.getString(com.evrotia.goscreenlock.bigtheme.colorbox.R.string.bluetooth_no_adapter),
				app.getText(toast.getIntExtra("stringId", 0)));
	}

	@Test
	public void airplaneModeIsRefusedFromApi17() {
		start();
		tap(4);
		assertNotNull(status(BroadcastBean.FAILED_AIR));
		// Reading with a default of 0 means the setting was either never written or written as 0,
		// so airplane mode was not turned on.
		assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0));
	}

	@Test
	public void torchGoesOnAndOff() {
		FlashlightOpenService service = start();
		tap(5);
		assertEquals(Integer.valueOf(1), status(BroadcastBean.FLASH_LIGHT));
		// mFlashTorchSurface and its mCamera are read directly, so both must stay reachable from
		// this package.
		Camera camera = service.mFlashTorchSurface.mCamera;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		tap(5);
		assertEquals(Integer.valueOf(0), status(BroadcastBean.FLASH_LIGHT));
		// The second tap releases the camera instead of only switching the flash mode off.
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void stateZeroBroadcastsEveryState() {
		// Bluetooth is enabled first. State 0 must then answer for all four switches without
		// starting any activity, such as the no-adapter toast.
		BluetoothAdapter.getDefaultAdapter().enable();
		start();
		tap(0);
		for (String action : new String[] { BroadcastBean.GPRS_CHANGE, BroadcastBean.WIFI_CHANGE,
				BroadcastBean.AIRPLANE_CHANGE, BroadcastBean.BLUE_TOOTH_CHANGE }) {
			assertNotNull(action, status(action));
		}
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void lockScreenAdminMayForceLock() throws Exception {
		// The admin receiver is found by its enable action within this package. GET_META_DATA
		// loads the metadata that DeviceAdminInfo parses for its policies.
		Intent enable = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.getPackageName());
		DeviceAdminInfo info = new DeviceAdminInfo(app,
				app.getPackageManager().queryBroadcastReceivers(enable, PackageManager.GET_META_DATA).get(0));
		assertEquals(LockScreenReceiver.class.getName(), info.getReceiverName());
		assertTrue(info.usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
		assertFalse(info.usesPolicy(DeviceAdminInfo.USES_POLICY_WIPE_DATA));
	}
}
