/*
 * Returns the absolute bearing to the target's present position, ignoring motion and firepower.
 * GunTest expects 0 for a target due north.
 */
package ahr.ice;

import ahr.ice.Math.math;

import java.awt.geom.Rectangle2D;

/**
 * Fires straight at the target.
 */
public class HeadOnGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		return math.absbearing(shooter.x, shooter.y, target.x, target.y);
	}
}
