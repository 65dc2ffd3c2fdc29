/*
 * The guns take both shooter and target as this type. name keys Gun.enemy's lookup.
 */
package ahr.ice;

/**
 * A robot's position, heading and velocity at one moment, with its name and gun heading.
 */
public class RobotState extends MotionState {
	public String name;
	public double gunHeading;
}
