/*
 * Overrides the robot methods that AHRBot's logic calls in the tests, so it runs with no engine.
 * The fields are package-visible, so tests set state and read orders directly. It starts at (400,
 * 100) facing north with energy 100, never moves, and setFireBullet returns null.
 */
package ahr.ice;

import robocode.Bullet;

/**
 * Ice outside a battle: the robot's getters read these fields, and its setters record into them.
 */
public class TestBot extends Ice {
	double x = 400, y = 100, headingRadians, gunHeadingRadians, radarHeadingRadians, energy = 100;
	long time;
	int roundNum;
	double turnLeft, turnRight, gunTurnRight, radarTurnRight;

	public double getX() {return x;}
	public double getY() {return y;}
	public double getHeadingRadians() {return headingRadians;}
	/**
	 * Degrees come from the same field, so both forms agree.
	 */
	public double getHeading() {return Math.toDegrees(headingRadians);}
	public double getGunHeadingRadians() {return gunHeadingRadians;}
	public double getRadarHeadingRadians() {return radarHeadingRadians;}
	public double getVelocity() {return 0;}
	public double getEnergy() {return energy;}
	public long getTime() {return time;}
	public int getRoundNum() {return roundNum;}
	public void setTurnLeft(double degrees) {turnLeft = degrees;}
	public void turnRightRadians(double radians) {turnRight = radians;}
	public void setTurnGunRightRadians(double radians) {gunTurnRight = radians;}
	public void setTurnRadarRightRadians(double radians) {radarTurnRight = radians;}
	public Bullet setFireBullet(double power) {return null;}
}
