/*
 * Read in config order into CoverInfo.sequenceItems. Unset values keep their defaults: no speed,
 * acceleration or turn, scale 1 throughout, and alpha fading from 255 to 0.
 */
package com.sytadex.go.launcherex.theme.cover;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of particle a drag leaves: weight (percent) is its chance; speeds and accelerations in px
 * a frame, scale and alpha from and to over its life, rotation in degrees over its life, its
 * frames frameInterval ms each.
 */
public class SequenceData {
	public List<String> frameNames = new ArrayList<String>();
	public int weight;
	public float speedX;
	public float speedY;
	public float accelX;
	public float accelY;
	public float scaleFrom = 1f;
	public float scaleTo = 1f;
	public float alphaFrom = 255f;
	public float alphaTo;
	public float rotation;
	public int frameInterval;
}
