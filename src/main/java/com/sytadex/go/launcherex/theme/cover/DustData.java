/*
 * Read in config order into CoverInfo.dustItems. Unset values keep their defaults: alpha 255,
 * scale and size 1, and 0 for speeds, life, gravity and rotation. frameNames, here and in shape,
 * comes from a comma-separated attribute.
 */
package com.sytadex.go.launcherex.theme.cover;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of dust a scroll leaves (flags bit 1: of the trail): frames frameInterval ms each with
 * shape's frames behind them; speed (px a frame), scale at birth, size (scale) at death, alpha,
 * life (ms) and rotation (degrees a frame) each drawn between its min and max; gravity adds to the
 * fall each frame; fade: fades out over its life.
 */
public class DustData {
	public List<String> frameNames = new ArrayList<String>();
	public Shape shape = new Shape();
	public int flags;
	public int frameInterval;
	public float minSpeedX;
	public float maxSpeedX;
	public float minSpeedY;
	public float maxSpeedY;
	public float minScale = 1f;
	public float maxScale = 1f;
	public float minAlpha = 255f;
	public float maxAlpha = 255f;
	public float minLife;
	public float maxLife;
	public float gravity;
	public float minRotate;
	public float maxRotate;
	public float minSize = 1f;
	public float maxSize = 1f;
	public boolean fade;

	public static class Shape {
		public List<String> frameNames = new ArrayList<String>();
	}
}
