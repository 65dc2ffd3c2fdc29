/*
 * Base of the aiming strategies. Subclasses return a firing angle and share bulletSpeed, the
 * enemy-record lookup and iterate, a tick-by-tick predictor that the iterative and circular guns
 * feed with a turn rate and a velocity.
 */
package ahr.ice;

import ahr.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.geom.Rectangle2D;

/**
 * A way of aiming. Each gun counts the hits of its virtual bullets, and the gun with the most
 * hits aims the real one.
 */
public abstract class Gun {
	public int hits;

	/**
	 * The absolute angle in radians along which the shooter fires at the target.
	 */
	public abstract double getFiringAngle(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield);

	public static double bulletSpeed(double firepower) {
		// Robocode's bullet speed: power 2 gives 14, power 3 gives 11, power 0.1 gives 19.7.
		return 20 - 3 * firepower;
	}

	/**
	 * The enemy record of the target, or null when there is none.
	 */
	public static Enemy enemy(RobotState target) {
		return (Enemy) AHRBot.targets.get(target.name);
	}

	/**
	 * Steps the target tick by tick, turning by headingChange and moving at velocity, held 18
	 * units inside the walls, until a bullet fired now could reach it; returns the angle to there.
	 */
	public static double iterate(RobotState shooter, RobotState target, double firepower, Rectangle2D.Double battlefield,
			double headingChange, double velocity) {
		double x = target.x, y = target.y, heading = target.heading;
		// Ends at the first tick at which the bullet covers the distance to the predicted point. A
		// target within one tick's flight is aimed at where it stands.
		for(int time = 1; time * bulletSpeed(firepower) < shooter.distance(x, y); time++) {
			heading += headingChange;
			// Clamping makes a target driving into a wall wait there. GunTest's target at x 770,
			// heading east, stops at 782.
			x = Math.max(battlefield.x + 18, Math.min(battlefield.getMaxX() - 18, x + Math.sin(heading) * velocity));
			y = Math.max(battlefield.y + 18, Math.min(battlefield.getMaxY() - 18, y + Math.cos(heading) * velocity));
		}
		return math.absbearing(shooter.x, shooter.y, x, y);
	}
}
