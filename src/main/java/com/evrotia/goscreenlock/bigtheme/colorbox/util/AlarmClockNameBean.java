/*
 * Supplies candidate package and class name pairs for clock and alarm apps from several device
 * makers. The public constructor runs AppNameBean's constructor, which calls loadIntents to fill
 * mList. The private constructors build single entries that never load a list of their own.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

public class AlarmClockNameBean extends AppNameBean{
	
	public AlarmClockNameBean() {
		super();
	}

	/**
	 * Entry constructors bypass loadIntents, so each entry's own mList stays empty and building an
	 * entry does not recurse.
	 */
	private AlarmClockNameBean(String packageName, String className) {
		super(packageName, className);
	}

	private AlarmClockNameBean(String packageName, String className,
			boolean isHasCat) {
		super(packageName, className, isHasCat);
	}

	private AlarmClockNameBean(String packageName, String className,
			boolean isFullName, boolean isHasCat) {
		super(packageName, className, isFullName, isHasCat);
	}

	@Override
	public void loadIntents() {
		// Two-argument entries keep mIsFullName true, so the total name is package plus "." plus
		// class, e.g. "com.android.deskclock.AlarmClock".
		mList.add(new AlarmClockNameBean("com.android.deskclock", "AlarmClock")); //android默认时钟
		mList.add(new AlarmClockNameBean("com.sec.android.app.clockpackage", "ClockPackage"));//三星 s4 时间
		mList.add(new AlarmClockNameBean("com.htc.android.worldclock", "WorldClockTabControl"));//HTC
		//拼凑出来的，用来匹配各种名字的。
		mList.add(new AlarmClockNameBean("com.android.alarmclock", "AlarmClock",true)); 
		mList.add(new AlarmClockNameBean("com.android.clock", "Clock",true)); 
		mList.add(new AlarmClockNameBean("com.android.deskclock", "DeskClock",true)); 
		mList.add(new AlarmClockNameBean("zte.com.cn.alarmclock", "AlarmClock",true)); //中兴
		// With isFullName false the class string alone is the total name, so it already carries
		// the full dotted path.
		mList.add(new AlarmClockNameBean("com.google.android.deskclock", "com.android.deskclock.AlarmClock",false,false)); 
		mList.add(new AlarmClockNameBean("com.motorola.blur.alarmclock", "AlarmClock"));
		mList.add(new AlarmClockNameBean("com.lge.clock", "Clock",true)); 
		mList.add(new AlarmClockNameBean("com.baidu.baiduclock", "BaiduClock",true)); 
		mList.add(new AlarmClockNameBean("com.better.alarm", "presenter.AlarmsListActivity",true));
		mList.add(new AlarmClockNameBean("com.sonyericsson.organizer", "Organizer",true)); 
		mList.add(new AlarmClockNameBean("com.lenovo.deskclock", "com.lenovo.clock.Clock",false,false)); 
		mList.add(new AlarmClockNameBean("com.google.android.deskclock", "com.android.deskclock.DeskClock",false,false)); 
	}

}
