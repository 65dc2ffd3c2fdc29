/*
 * Solves the lead in closed form by the sine rule and ignores walls: the target's speed across the
 * line of fire over bullet speed. A target due north driving east at 8, at power 2, gives
 * asin(8/14).
 */
package ahr.ice;

import ahr.ice.Math.math;

import java.awt.geom.Rectangle2D;

/**
 * Leads a target that keeps its heading and velocity.
 */
public class LinearGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		double bearing = math.absbearing(shooter.x, shooter.y, target.x, target.y);
		return bearing + Math.asin(target.velocity * Math.sin(target.heading - bearing) / bulletSpeed(firepower));
	}
}
