/*
 * Geometry for curved flights: it picks random end points, places control points off to the side
 * of the straight line, and evaluates quadratic and cubic Bezier curves at t. A caller builds the
 * point array from start, control points and end, then steps t from 0 to 1. All results are int
 * Points, with fractions truncated.
 */
package com.sytadex.go.launcherex.theme.cover.util;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

/** Points of the curved flights on the cover. */
public class BezierUtil {
	private static final Random sRandom = new Random();

	/** A random point inside bounds, where a flight from start ends. */
	public static Point pickEndPoint(Point start, Rect bounds) {
		// max(1, ...) keeps nextInt from throwing on an empty rect; a zero-width bounds always
		// gives x = left.
		return new Point(bounds.left + sRandom.nextInt(Math.max(1, bounds.width())),
				bounds.top + sRandom.nextInt(Math.max(1, bounds.height())));
	}

	/** The control point of an arc from start to end: half the distance off the middle, to the left of the way. */
	public static Point controlPoint(Point start, Point end) {
		return offLine(start, end, 0.5f, 0.5f);
	}

	/** The two control points of an S-shaped flight from start to end. */
	public static Point[] controlPoints(Point start, Point end) {
		// Control points at a third and two thirds of the way, pushed to opposite sides, which
		// bends the path into an S.
		return new Point[] { offLine(start, end, 0.33f, 0.5f), offLine(start, end, 0.67f, -0.5f) };
	}

	/**
	 * p holds start, control point and end; t = 0 returns the start and t = 1 the end.
	 */
	public static Point pointOnQuadratic(Point[] p, float t) {
		float u = 1 - t;
		return new Point((int) (u * u * p[0].x + 2 * u * t * p[1].x + t * t * p[2].x),
				(int) (u * u * p[0].y + 2 * u * t * p[1].y + t * t * p[2].y));
	}

	public static Point pointOnCubic(Point[] p, float t) {
		float u = 1 - t;
		// Bernstein weights that sum to 1; at t = 0.5 they are 1/8, 3/8, 3/8, 1/8.
		float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
		return new Point((int) (a * p[0].x + b * p[1].x + c * p[2].x + d * p[3].x),
				(int) (a * p[0].y + b * p[1].y + c * p[2].y + d * p[3].y));
	}

	/** The point at fraction along of the way, moved side times the way's length across it. */
	private static Point offLine(Point start, Point end, float along, float side) {
		int dx = end.x - start.x, dy = end.y - start.y;
		// (dy, -dx) is the way turned a quarter. E.g. start (0,0), end (100,0), along 0.5, side
		// 0.5 gives (50, -50).
		return new Point((int) (start.x + dx * along + dy * side), (int) (start.y + dy * along - dx * side));
	}
}
