/*
 * Pairs a picked city with a code for how it was picked, so both travel together.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;

/**
 * A city picked on AddChinaCityActivity, with where it was picked.
 */
class CityBeanContainer {
	CityBean mCityBean;
	// 1 the province grid or the bundled list, 2 a location result, 3 the web search
	int mType;
}
