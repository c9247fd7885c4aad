/*
 * Holds an attachment URL and an integer state, with predicates that test the state against the
 * type constants. The state starts at 0, which matches none of the constants, so every predicate
 * is false until the state is assigned.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

public class AttachInfo {
	public final static int ATTACH_TYPE_URL = 1;
	public final static int ATTACH_TYPE_APK = 2;
	public final static int ATTACH_TYPE_KTOLLEHMARKET = 3;
	public final static int ATTACH_TYPE_GOTO_KOTS = 5;
	public final static int ATTACH_TYPE_GOTO_KOOZ = 6;
	
	public String mApkUrl =null;
	public int mAttachState = 0;


	public boolean isAttachApk(){
		return (mAttachState == ATTACH_TYPE_APK);
	}
	public boolean isGotoKTOllehMarket(){
		 return (mAttachState == ATTACH_TYPE_KTOLLEHMARKET);
	}
	public boolean isGotoKOTS(){
		return (mAttachState == ATTACH_TYPE_GOTO_KOTS);
	}
	
	public boolean isGotoKOOZ(){
		return (mAttachState == ATTACH_TYPE_GOTO_KOOZ);
	}
}
