/*
 * Unit tests for AHRBot's logic, driven through TestBot, which records orders instead of sending
 * them. setUp resets targets, virtual bullets, battlefield and target, because AHRBot keeps them
 * in static fields that would carry over between tests. VirtualGuns.owner points the guns at this
 * bot. Helpers build scan events and register enemies by name.
 */
package ahr.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ahr.Math.Enemy;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;

public class AHRBotTest {
	static final double EPS = 1e-9;
	TestBot bot = new TestBot();

	@Before
	public void setUp() {
		AHRBot.targets = new Hashtable();
		AHRBot.virtualBullets = new Vector();
		AHRBot.battlefield = new Rectangle2D.Double(0, 0, 800, 600);
		AHRBot.target = null;
		VirtualGuns.owner(bot);
	}

	static ScannedRobotEvent scan(String name, double energy, double heading, double velocity) {
		// Bearing 0 and distance 200 put the enemy straight ahead. With TestBot at (400, 100)
		// facing north, that is (400, 300), as the scan test checks.
		return new ScannedRobotEvent(name, energy, 0, 200, heading, velocity, false);
	}

	static Enemy enemy(String name, double x, double y, boolean live) {
		// The helper fills in the position both as fields and as the coords point that the risk
		// sum reads.
		Enemy en = AHRBot.setupEnemy(name);
		en.name = name;
		en.x = x;
		en.y = y;
		en.coords = new Point2D.Double(x, y);
		en.live = live;
		return en;
	}

	@Test
	public void scanHistoryGivesTheMeanTurnAndVelocityInScanOrder() {
		Enemy turning = new Enemy(), turning2 = new Enemy(), shuttling = new Enemy(), shuttling2 = new Enemy();
		for(int i = 0; i < 120; i++) {
			// Turning right 0.05 a scan, through north, and the ring wrapping twice
			double heading = (5.5 + 0.05 * i) % (2 * Math.PI);
			bot.doEInfo(scan("turning", 100, heading, 8), turning);
			bot.doInfo(scan("turning", 100, heading, 8), turning2);
			// Alternating 8 and -8 averages to 0, so the mean must keep the sign of velocity.
			double velocity = i % 2 == 0 ? 8 : -8;
			bot.doEInfo(scan("shuttling", 100, 1, velocity), shuttling);
			bot.doInfo(scan("shuttling", 100, 1, velocity), shuttling2);
		}
		// doEInfo and doInfo must give the same means.
		assertEquals(0.05, turning.meanHeadingChange, EPS);
		assertEquals(0.05, turning2.meanHeadingChange, EPS);
		assertEquals(0, shuttling.meanVelocity, EPS);
		assertEquals(0, shuttling2.meanVelocity, EPS);
	}

	@Test
	public void bestTargetIsTheNearestLiveNamedEnemy() {
		Enemy dead = enemy("dead", 400, 150, false);
		Enemy far = enemy("far", 400, 500, true);
		// The dead enemy is 50 away and the live one 400, yet the live one wins.
		assertSame(far, bot.bestTarget(dead));
		far.live = false;
		// With no live enemy left, the enemy passed in comes back.
		assertSame(dead, bot.bestTarget(dead));
	}

	@Test
	public void turnToReversesBeyondNinetyDegreesAndTurnAwayFromFacesAway() {
		// turnTo takes a relative bearing in degrees, sets a left turn of its negation and returns
		// the drive direction. Beyond 90 it turns the other end round: 120 becomes -60, giving
		// left 60 and -1.
		assertEquals(1, bot.turnTo(30));
		assertEquals(-30, bot.turnLeft, EPS);
		assertEquals(-1, bot.turnTo(120));
		assertEquals(60, bot.turnLeft, EPS);
		assertEquals(-1, bot.turnTo(-120));
		assertEquals(-60, bot.turnLeft, EPS);
		// Heading north with the point to the right, turning away is a quarter turn left.
		AHRBot.me = new RobotState();
		AHRBot.me.setLocation(400, 100);
		bot.turnAwayFrom(new Point2D.Double(500, 100));
		assertEquals(-Math.PI / 2, bot.turnRight, EPS);
	}

	@Test
	public void firepowerIsWhatKillsCappedAtThreeAndKeepingATenth() {
		// A Robocode bullet of power 2 does exactly 10 damage, so 2.1 is a little over what an
		// enemy at energy 10 needs. Energy 100 is capped at 3, and the bot at energy 1 gets 0.9.
		bot.setFirepower(new ScannedRobotEvent("e", 10, 0, 300, 0, 0, false));
		assertEquals(2.1, AHRBot.firepower, EPS);
		bot.setFirepower(new ScannedRobotEvent("e", 100, 0, 300, 0, 0, false));
		assertEquals(3, AHRBot.firepower, EPS);
		bot.energy = 1;
		bot.setFirepower(new ScannedRobotEvent("e", 100, 0, 300, 0, 0, false));
		assertEquals(0.9, AHRBot.firepower, EPS);
	}

	@Test
	public void gunHitsDecayEveryFifthRound() {
		AHRBot.addGuns(bot);
		// Index 1 is the HeadOnGun, as GunTest checks.
		Gun gun = (Gun) AHRBot.guns.get(1);
		gun.hits = 120;
		bot.roundNum = 6;
		bot.adjustGunHits();
		// Round 6 leaves the hits alone; round 5, a multiple of five, cuts 120 to 2.
		assertEquals(120, gun.hits);
		bot.roundNum = 5;
		bot.adjustGunHits();
		assertEquals(2, gun.hits);
	}

	@Test
	public void riskIsLiveEnemiesEnergyAndDangerOverSquaredDistance() {
		Enemy near = enemy("near", 400, 110, true);
		near.energy = 50;
		near.danger = 10;
		enemy("dead", 400, 101, false).energy = 100;
		// The dead enemy 1 away with energy 100 would dwarf the sum if counted. Only the live
		// one's 60 / 10 squared is added.
		assertEquals(0.6, bot.PE.evaluate(new Point2D.Double(400, 100)), EPS);
	}

	@Test
	public void scansTargetTheBestEnemyAndNoteItsFireUntilItDies() {
		// The first scan makes a fresh record. As the only enemy, it becomes the target, placed
		// 200 ahead.
		bot.onScannedRobot(scan("enemy", 100, 0, 8));
		assertEquals("enemy", AHRBot.target.name);
		assertEquals(300, AHRBot.target.y, EPS);
		// A turn of the runner's fires our 40 virtual bullets and sets up the enemy's guns
		AHRBot.addGuns(bot);
		bot.virtualGun();
		// The radar is 0.5 past the enemy: it turns back twice that
		bot.radarHeadingRadians = 0.5;
		// The drop from 100 to 97 is 3, inside the fire range, so five virtual bullets join the
		// 40.
		bot.onScannedRobot(scan("enemy", 97, 0, 8));
		assertEquals(-1, bot.radarTurnRight, EPS);
		assertEquals(45, AHRBot.virtualBullets.size());
		bot.onRobotDeath(new RobotDeathEvent("enemy"));
		assertFalse(AHRBot.setupEnemy("enemy").live);
		// With its only enemy dead and null passed in, bestTarget gives null.
		assertTrue(bot.bestTarget(null) == null);
	}
}
