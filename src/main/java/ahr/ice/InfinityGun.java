/*
 * Projects the target along its direction of travel to where that line first meets the walls
 * brought in by 18, and aims there. A stopped target is aimed at directly.
 */
package ahr.ice;

import ahr.ice.Math.math;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Fires at the point where the target's straight course meets the walls, 18 units inside them:
 * where it ends up if it keeps going for ever.
 */
public class InfinityGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		if(target.velocity == 0) {
			return math.absbearing(shooter.x, shooter.y, target.x, target.y);
		}
		// A negative velocity drives backwards, so the course is the heading plus pi. GunTest's
		// target at x 400 heading east at -8 is aimed at x 18.
		double heading = target.velocity < 0 ? target.heading + Math.PI : target.heading;
		double dx = Math.sin(heading), dy = Math.cos(heading);
		// The distance along the course to the nearer of the walls it heads for
		double toX = dx > 0 ? (battlefield.getMaxX() - 18 - target.x) / dx : dx < 0 ? (battlefield.x + 18 - target.x) / dx : Double.POSITIVE_INFINITY;
		double toY = dy > 0 ? (battlefield.getMaxY() - 18 - target.y) / dy : dy < 0 ? (battlefield.y + 18 - target.y) / dy : Double.POSITIVE_INFINITY;
		// The smaller distance is the wall reached first. The max with 0 keeps a target already
		// inside the margin where it is.
		Point2D.Double p = target.project(heading, Math.max(0, Math.min(toX, toY)));
		return math.absbearing(shooter.x, shooter.y, p.x, p.y);
	}
}
