/*
 * Moves the target straight at meanVelocity from its record, so a target standing now is still
 * led.
 */
package ahr.ice;

import java.awt.geom.Rectangle2D;

/**
 * Steps the target on its course at its mean velocity until the bullet can reach it.
 */
public class MeanIterativeGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		return iterate(shooter, target, firepower, battlefield, 0, enemy(target).meanVelocity);
	}
}
