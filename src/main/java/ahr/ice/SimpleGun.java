/*
 * Computes the flight time once, from the present distance rather than the predicted one, then
 * projects the target along its heading. At 300 away and power 2 that is 300/14 ticks; driving
 * east at 8 gives atan(8/14).
 */
package ahr.ice;

import ahr.ice.Math.math;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Fires where the target will be after the time a bullet takes to cover the present distance.
 */
public class SimpleGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		double time = shooter.distance(target) / bulletSpeed(firepower);
		Point2D.Double p = target.project(target.heading, target.velocity * time);
		return math.absbearing(shooter.x, shooter.y, p.x, p.y);
	}
}
