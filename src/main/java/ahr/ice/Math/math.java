/*
 * Thin wrappers over robocode.util.Utils plus a bearing formula. The guns turn a predicted point
 * into a firing angle with absbearing.
 */
package ahr.ice.Math;

import robocode.util.Utils;

/**
 * Angle helpers. Robocode's angles run clockwise from north, so a bearing is atan2(dx, dy).
 */
public class math {
	/**
	 * An angle in radians, brought into [-PI, PI).
	 */
	public static double normalizeRelativeAngle(double angle) {
		return Utils.normalRelativeAngle(angle);
	}

	/**
	 * An angle in degrees, brought into [-180, 180).
	 */
	public static double normaliseBearing(double angle) {
		return Utils.normalRelativeAngleDegrees(angle);
	}

	/**
	 * The absolute bearing in radians from (x1, y1) to (x2, y2).
	 */
	public static double absbearing(double x1, double y1, double x2, double y2) {
		// From (400, 100) this gives 0 to (400, 400) and atan2(382, 300) to (782, 400).
		return Math.atan2(x2 - x1, y2 - y1);
	}

	/**
	 * The bearing in radians from (x, y) to (px, py), relative to the heading.
	 */
	public static double calculateBearingToXYRadians(double x, double y, double heading, double px, double py) {
		// Normalising picks the shorter way round.
		return normalizeRelativeAngle(absbearing(x, y, px, py) - heading);
	}
}
