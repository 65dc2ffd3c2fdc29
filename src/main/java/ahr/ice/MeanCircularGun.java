/*
 * Like CircularGun, but with the record's meanHeadingChange and meanVelocity. It needs a record in
 * AHRBot.targets under the target's name.
 */
package ahr.ice;

import ahr.Math.Enemy;

import java.awt.geom.Rectangle2D;

/**
 * Steps the target turning by its mean heading change at its mean velocity until the bullet can
 * reach it.
 */
public class MeanCircularGun extends Gun {
	public double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield) {
		Enemy en = enemy(target);
		return iterate(shooter, target, firepower, battlefield, en.meanHeadingChange, en.meanVelocity);
	}
}
