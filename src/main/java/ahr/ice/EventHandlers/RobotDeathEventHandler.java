/*
 * Clears the live flag on the record kept under the dead robot's name. PointEvaluator skips
 * records that are not live.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

import robocode.RobotDeathEvent;

/**
 * Marks a dead enemy, so that it is no longer targeted or feared.
 */
public class RobotDeathEventHandler {
	AHRBot r;

	public RobotDeathEventHandler(AHRBot r) {
		this.r = r;
	}

	public void execute(RobotDeathEvent e) {
		AHRBot.setupEnemy(e.getName()).live = false;
	}
}
