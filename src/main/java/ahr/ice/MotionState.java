/*
 * Base of RobotState. project steps along a Robocode angle with sin for x and cos for y, so angle
 * 0 goes north.
 */
package ahr.ice;

import java.awt.geom.Point2D;

/**
 * A point with a heading (radians) and a velocity.
 */
public class MotionState extends Point2D.Double {
	public double heading;
	public double velocity;

	/**
	 * The point at that distance from this one along the absolute angle.
	 */
	public Point2D.Double project(double angle, double distance) {
		return new Point2D.Double(x + Math.sin(angle) * distance, y + Math.cos(angle) * distance);
	}
}
