/*
 * Base class for lists of package and class name candidates for one kind of app. The public no-arg
 * constructor calls loadIntents so each subclass fills mList with entry objects. Entries come from
 * the protected constructors, which hold one pair and skip loading. getTotalName joins package and
 * class unless mIsFullName is false.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

import java.util.ArrayList;

public abstract class AppNameBean {
	/**
	 * Field initializers run before the constructor body, so mList already exists when loadIntents
	 * is called.
	 */
	public final ArrayList mList = new ArrayList();
	protected String mPackageName;
	protected String mClassName;
	protected boolean mHasCat;
	/**
	 * Defaults to true, so the two- and three-argument constructors produce package.class names.
	 */
	protected boolean mIsFullName = true;
	
	String[] mPackageNames;

	public AppNameBean() {
		loadIntents();
	}

	protected AppNameBean(String packageName, String className) {
		mClassName = className;
		mPackageName = packageName;
	}

	protected AppNameBean(String packageName, String className, boolean hasCat) {
		mClassName = className;
		mPackageName = packageName;
		mHasCat = hasCat;
	}
	
	protected AppNameBean(String packageName, String className,boolean isFullName, boolean hasCat) {
		mClassName = className;
		mPackageName = packageName;
		mHasCat = hasCat;
		mIsFullName = isFullName;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public String getClassName() {
		return mClassName;
	}
	
	public boolean isHasCat() {
		return mHasCat;
	}

	/** A second activity to try when the first won't start; no entry names one. */
	public String getExtraActivityName() {
		return null;
	}

	public String getTotalName() {
		if(mIsFullName){
			// For example, "com.android.calculator2" and "Calculator" give
			// "com.android.calculator2.Calculator".
			return mPackageName + "." + mClassName;
		}else{
			return mClassName;
		}
	}

	protected abstract void loadIntents();

	public void delete() {
		mList.clear();
	}
}
