/*
 * Lists three calculator apps as package and class pairs; the public constructor loads them into
 * mList through AppNameBean.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

public class CalculatorNameBean extends AppNameBean{

	protected CalculatorNameBean(String packageName, String className,
			boolean isFullName, boolean isHasCat) {
		super(packageName, className, isFullName, isHasCat);
	}

	public CalculatorNameBean() {
		super();
	}

	protected CalculatorNameBean(String packageName, String className,
			boolean isHasCat) {
		super(packageName, className, isHasCat);
	}

	protected CalculatorNameBean(String packageName, String className) {
		super(packageName, className);
	}

	@Override
	protected void loadIntents() {
		// Every entry uses the two-argument form, so each total name is the package followed by
		// ".Calculator" and mHasCat is false.
		mList.add(new CalculatorNameBean("com.android.calculator2", "Calculator"));
		mList.add(new CalculatorNameBean("com.sec.android.app.calculator", "Calculator"));
		mList.add(new CalculatorNameBean("com.sec.android.app.popupcalculator", "Calculator"));
	}

}
