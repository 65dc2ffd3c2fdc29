/*
 * Handles a scan: refreshes AHRBot.me and measures the energy drop against the stored energy
 * before doEInfo takes in the scan. If this enemy is bestTarget, it then sets firepower and the
 * target and locks the radar.
 */
package ahr.ice.EventHandlers;

import ahr.Math.Enemy;
import ahr.ice.AHRBot;
import ahr.ice.VirtualGuns;
import ahr.ice.Math.math;

import robocode.ScannedRobotEvent;

/**
 * Records each scan, notes enemy fire, and targets and locks the radar on the best enemy.
 */
public class ScannedRobotEventHandler {
	AHRBot r;

	public ScannedRobotEventHandler(AHRBot r) {
		this.r = r;
	}

	public void execute(ScannedRobotEvent e) {
		AHRBot.me = r.myState();
		Enemy en = AHRBot.setupEnemy(e.getName());
		// An energy drop of 0.1 to 3 is taken as a bullet fired.
		double drop = en.energy - e.getEnergy();
		if(drop >= 0.1 && drop <= 3) {
			VirtualGuns.enemyFire(drop, en);
		}
		r.doEInfo(e, en);
		if(r.bestTarget(en) == en) {
			r.setFirepower(e);
			AHRBot.target = r.setupTarget(e);
			// The radar turns radarLockFactor times its normalised gap to the enemy, so it passes
			// the enemy. AHRBotTest sees a radar 0.5 past the enemy turned by -1.
			r.setTurnRadarRightRadians(r.radarLockFactor
				* math.normalizeRelativeAngle(r.getHeadingRadians() + e.getBearingRadians() - r.getRadarHeadingRadians()));
		}
	}
}
