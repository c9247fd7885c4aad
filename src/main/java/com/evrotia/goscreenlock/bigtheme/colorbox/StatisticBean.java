/*
 * A data holder for one activation record. Every field is a public String, and each setter stores
 * its argument unchanged.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

/** One activation record for the statistics server. */
public class StatisticBean {
	/**
	 * Filled from StatisticUtils.getImei, which gives "-1" when the id can't be read.
	 */
	public String mImei;
	public String mCouontry;
	public String mPackageName;
	public String mInstall;
	public String mActivate;
	public String mDriveInstall;
	public String mInstallTimestamp;
	public String mPaySuccessTimestamp;
	public String mChannelNumber;

	public void setmImei(String imei) { mImei = imei; }
	public void setmCouontry(String country) { mCouontry = country; }
	public void setmPackageName(String packageName) { mPackageName = packageName; }
	public void setmInstall(String install) { mInstall = install; }
	public void setmActivate(String activate) { mActivate = activate; }
	public void setmDriveInstall(String driveInstall) { mDriveInstall = driveInstall; }
	public void setmInstallTimestamp(String timestamp) { mInstallTimestamp = timestamp; }
	public void setmPaySuccessTimestamp(String timestamp) { mPaySuccessTimestamp = timestamp; }
	public void setmChannelNumber(String channelNumber) { mChannelNumber = channelNumber; }
}
