/*
 * Leads the target with Gun.iterate, turning it each tick by its last heading change while it
 * keeps its present velocity.
 */
package ahr.ice;

import ahr.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.geom.Rectangle2D;

/**
 * Steps a target that keeps turning by its last heading change until the bullet can reach it.
 */
public class CircularGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		Enemy en = enemy(target);
		// Normalising keeps a turn across north small. With no enemy record the course is
		// straight.
		double headingChange = en == null ? 0 : math.normalizeRelativeAngle(en.heading - en.oldHeading);
		return iterate(shooter, target, firepower, battlefield, headingChange, target.velocity);
	}
}
