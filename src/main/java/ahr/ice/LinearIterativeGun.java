/*
 * Calls iterate with no turn and the present velocity, so unlike LinearGun the walls stop the
 * target.
 */
package ahr.ice;

import java.awt.geom.Rectangle2D;

/**
 * Steps a target that keeps its heading and velocity until the bullet can reach it.
 */
public class LinearIterativeGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		return iterate(shooter, target, firepower, battlefield, 0, target.velocity);
	}
}
