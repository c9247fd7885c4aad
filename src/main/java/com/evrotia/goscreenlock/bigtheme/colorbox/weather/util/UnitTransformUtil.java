/*
 * Converts Fahrenheit readings to Celsius with decimal rounding.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Temperature units. The weather comes in °F.
 */
public class UnitTransformUtil {

	/** °F in °C, rounded half up to the given number of decimals. */
	public static float getTempValueInCelsius(float fahrenheit, int decimals) {
		// Example: 71 °F gives 21.666…, which rounds to 21.7 with 1 decimal and to 22 with 0.
		return new BigDecimal((fahrenheit - 32) * 5 / 9.0).setScale(decimals, RoundingMode.HALF_UP).floatValue();
	}
}
