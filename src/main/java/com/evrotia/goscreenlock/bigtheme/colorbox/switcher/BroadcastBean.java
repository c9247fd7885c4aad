/*
 * Holds the custom broadcast action strings and extra keys shared by the switch handlers and
 * whatever listens to them. A handler reports a switch's state by broadcasting one of the *_CHANGE
 * actions with an int STATUS extra. It reports a toggle attempt, or a toggle it could not carry
 * out, with the CLICKABLE_ and FAILED_ actions.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher;

public class BroadcastBean {
	/**
	 * Sent at the start of every toggle request, before the state is read or changed.
	 * AirplaneModeHandler sends CLICKABLE_AIR and BlueToothHandler sends CLICKABLE_BLUTH, even
	 * though their values contain "failed".
	 */
	public static final String CLICKABLE_APN = "qcycolorbox_failed_apn_clickable";
	public static final String CLICKABLE_AIR = "qcycolorbox_failed_air_clickable";
	public static final String CLICKABLE_BLUTH = "qcycolorbox_failed_bluth_clickable";
	public static final String CLICKABLE_WIFI = "qcycolorbox_failed_wifi_clickable";
	
	/**
	 * Sent when a toggle cannot be carried out: FAILED_AIR on API 17 and above, and FAILED_BLUTH
	 * when disabling Bluetooth throws SecurityException.
	 */
	public static final String FAILED_WIFI = "qcycolorbox_failed_wifi_change";
	public static final String FAILED_APN = "qcycolorbox_failed_apn_change";
	public static final String FAILED_BLUTH = "qcycolorbox_failed_bluth_change";
	public static final String FAILED_AIR = "qcycolorbox_failed_air_change";
	public static final String WIFI_CHANGE = "qcycolorbox_switch_wifi_change";
	public static final String GPRS_CHANGE = "qcycolorbox_switch_gprs_change";
	public static final String GPS_CHANGE = "qcycolorbox_switch_gps_change";
	public static final String BATTERY_CHANGE = "qcycolorbox_switch_battery_change";
	public static final String AIRPLANE_CHANGE = "qcycolorbox_switch_airplane_change";
	public static final String MOBILE_NET_4G = "qcycolorbox_mobile_net_4g_change";
	public static final String BLUE_TOOTH_CHANGE = "qcycolorbox_switch_blue_tooth_change";
	public static final String AUTO_ROTATE_CHANGE = "qcycolorbox_switch_auto_rotate_change";
	public static final String FLASH_LIGHT = "qcycolorbox_flash_light_change";
	public static final String RINGER_CHANGE = "qcycolorbox_switch_ringer_change";
	public static final String LOCK_SCREEN_CHANGE = "qcycolorbox_switch_lock_screen_change";
	public static final String AUTO_SYNC_CHANGE = "qcycolorbox_switch_auto_sync_change";
	public static final String WIFI_AP_CHANGE = "qcycolorbox_switch_wifi_ap_change";
	public static final String BRIGHTNESS_CHANGE = "qcycolorbox_switch_brightness_change";
	public static final String TIMEOUT_CHANGE = "qcycolorbox_switch_timeout_change";
	public static final String VIBRATE_CHANGE = "qcycolorbox_switch_vibrate_change";
	public static final String REBOOT = "qcycolorbox_switch_reboot_change";
	public static final String SD_MOUNT_CHANGE = "qcycolorbox_switch_sd_mount_change";
	public static final String SD_VOLUME_MOUNT_CHANGE = "qcycolorbox_switch_sd_volume_mount_change";
	public static final String HAPTIC_FEEDBACK_CHANGE = "qcycolorbox_haptic_feedback_change";
	
	/**
	 * Lists eighteen state-change actions. MOBILE_NET_4G, REBOOT and the CLICKABLE_ and FAILED_
	 * actions are not among them, so any loop over this array does not cover those.
	 */
	public static final String[] BROADCASTS = { 
		WIFI_CHANGE, 
		GPRS_CHANGE, 
		GPS_CHANGE,		
		BLUE_TOOTH_CHANGE, 
		AIRPLANE_CHANGE, 
		AUTO_ROTATE_CHANGE,
		AUTO_SYNC_CHANGE,
		BRIGHTNESS_CHANGE, 
		RINGER_CHANGE, 
		VIBRATE_CHANGE, 
		TIMEOUT_CHANGE, 
		LOCK_SCREEN_CHANGE,
		BATTERY_CHANGE, 
		SD_MOUNT_CHANGE,
		SD_VOLUME_MOUNT_CHANGE,
		WIFI_AP_CHANGE,
		HAPTIC_FEEDBACK_CHANGE,
		FLASH_LIGHT,
		};

	public static final String EXTRA_HAPTICFEEDBACK_STATE = "EXTRA_HAPTICFEEDBACK_STATE";
	/**
	 * Int extra on the *_CHANGE broadcasts: 1 for on and 0 for off. BlueToothHandler also sends 2
	 * when there is no adapter or airplane mode blocks it.
	 */
	public static final String STATUS = "STATUS";
}
