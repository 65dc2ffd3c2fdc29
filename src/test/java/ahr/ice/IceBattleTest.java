/*
 * Runs a real three-round battle of the packaged Ice against sample.SittingDuck on an 800 by 600
 * field, with robocode.home naming the engine folder. A listener gathers Ice's output, the
 * distance it drives and its bullet-ticks, and keeps the final results. The asserts demand that
 * Ice leads, prints no exception or skipped-turn warning, drives over 100, fires, deals damage and
 * wins every round.
 */
package ahr.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.BattleErrorEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IBulletSnapshot;
import robocode.control.snapshot.IRobotSnapshot;

/**
 * Ice in the real engine, from the robots folder the build lays out.
 */
public class IceBattleTest {
	StringBuilder output = new StringBuilder();
	double distanceDriven;
	int bulletTurns;
	BattleResults[] results;

	@Test
	public void iceMovesFiresHitsAndOutlastsSittingDuck() {
		RobocodeEngine engine = new RobocodeEngine(new File(System.getProperty("robocode.home")));
		engine.addBattleListener(new BattleAdaptor() {
			public void onTurnEnded(TurnEndedEvent e) {
				IRobotSnapshot[] robots = e.getTurnSnapshot().getRobots();
				// Index 0 is taken as Ice and 1 as the duck, the order the selection string lists
				// them.
				output.append(robots[0].getOutputStreamSnapshot());
				// Only while the duck lives: after a win Ice circles slowly on the spot
				if(robots[1].getState().isAlive()) {
					distanceDriven += Math.abs(robots[0].getVelocity());
				}
				for(IBulletSnapshot bullet : e.getTurnSnapshot().getBullets()) {
					if(bullet.getOwnerIndex() == 0) {
						// Counts one per Ice bullet in flight per turn, not per shot; any positive
						// count shows Ice fired.
						bulletTurns++;
					}
				}
			}
			public void onBattleCompleted(BattleCompletedEvent e) {
				results = e.getIndexedResults();
			}
			public void onBattleError(BattleErrorEvent e) {
				output.append(e.getError());
			}
		});
		engine.runBattle(new BattleSpecification(3, new BattlefieldSpecification(800, 600),
			engine.getLocalRepository("ahr.ice.Ice*,sample.SittingDuck")), true);
		engine.close();

		assertEquals("ahr.ice.Ice*", results[0].getTeamLeaderName());
		// The message is the whole output, so a failure shows what Ice printed.
		assertFalse(output.toString(), output.toString().matches("(?s).*(Exception|too many turns|stopped).*"));
		assertTrue(distanceDriven > 100);
		assertTrue(bulletTurns > 0);
		assertTrue(results[0].getBulletDamage() > 0);
		assertEquals(3, results[0].getFirsts());
	}
}
