/*
 * Unit tests for the aiming guns and the virtual-bullet bookkeeping. Each uses an 800 by 600 field
 * and a shooter at (400, 100) facing north. One record is registered in AHRBot.targets under
 * "enemy", the name state() gives every target, so Gun.enemy finds it. aim fires at power 2, speed
 * 14.
 */
package ahr.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ahr.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class GunTest {
	static final double EPS = 1e-9;
	Rectangle2D.Double field = new Rectangle2D.Double(0, 0, 800, 600);
	RobotState shooter = state(400, 100, 0, 0);
	/**
	 * The record that the mean and circular guns read through Gun.enemy; tests set its fields
	 * before aiming.
	 */
	Enemy record = new Enemy();

	static RobotState state(double x, double y, double heading, double velocity) {
		RobotState s = new RobotState();
		s.setLocation(x, y);
		s.heading = heading;
		s.velocity = velocity;
		s.name = "enemy";
		return s;
	}

	@Before
	public void setUp() {
		AHRBot.targets = new Hashtable();
		AHRBot.targets.put("enemy", record);
	}

	double aim(Gun gun, RobotState target) {
		return gun.getFiringAngle(shooter, target, 2, field);
	}

	@Test
	public void directGunsAimAtTheTargetOrLeadItOnItsCourse() {
		// 300 units north of the shooter, driving east at 8; power 2 flies at 14
		RobotState target = state(400, 400, Math.PI / 2, 8);
		assertEquals(0, aim(new HeadOnGun(), target), EPS);
		// LinearGun: all 8 is across the line of fire, giving asin(8/14). SimpleGun: the target
		// moves 8 * 300/14 east against 300 north, giving atan(8/14).
		assertEquals(Math.asin(8.0 / 14), aim(new LinearGun(), target), EPS);
		assertEquals(Math.atan(8.0 / 14), aim(new SimpleGun(), target), EPS);
	}

	@Test
	public void iterativeGunsStepTheTargetAndHoldItInsideTheWalls() {
		// The east limit is 800 - 18 = 782. A target at 770 reaches it in two ticks and waits
		// there, while the bullet needs about 35.
		double eastWall = math.absbearing(400, 100, 782, 400);
		assertEquals(eastWall, aim(new LinearIterativeGun(), state(770, 400, Math.PI / 2, 8)), EPS);
		// A target standing now that has driven at 8 on average
		record.meanVelocity = 8;
		assertEquals(eastWall, aim(new MeanIterativeGun(), state(770, 400, Math.PI / 2, 0)), EPS);
	}

	@Test
	public void circularGunsTurnTheTargetByItsHeadingChange() {
		RobotState target = state(400, 400, Math.PI / 2, 8);
		double straight = aim(new LinearIterativeGun(), target);
		// The fresh record gives no heading change, so CircularGun matches the straight course.
		assertEquals(straight, aim(new CircularGun(), target), EPS);
		// The last change crosses north: 2 pi - 0.05 to 0.05 is a turn of 0.1
		record.oldHeading = 2 * Math.PI - 0.05;
		record.heading = 0.05;
		// The means match the last change and the present speed, so MeanCircularGun must agree
		// exactly.
		record.meanHeadingChange = 0.1;
		record.meanVelocity = 8;
		double circular = aim(new CircularGun(), target);
		// Turning 0.1 a tick bends the path enough to move the aim by more than 0.01.
		assertNotEquals(straight, circular, 0.01);
		assertEquals(circular, aim(new MeanCircularGun(), target), EPS);
	}

	@Test
	public void infinityGunAimsWhereTheCourseMeetsTheWalls() {
		// Forward east meets x 782, reversing meets x 18, and standing still aims straight at the
		// target, bearing 0.
		assertEquals(math.absbearing(400, 100, 782, 400), aim(new InfinityGun(), state(400, 400, Math.PI / 2, 8)), EPS);
		assertEquals(math.absbearing(400, 100, 18, 400), aim(new InfinityGun(), state(400, 400, Math.PI / 2, -8)), EPS);
		assertEquals(0, aim(new InfinityGun(), state(400, 400, Math.PI / 2, 0)), EPS);
	}

	@Test
	public void theGunWithMostHitsAimsAndEveryGunFiresFiveVirtualBullets() {
		TestBot bot = new TestBot();
		// Gun 1 aims head-on at a target due north, angle 0, so from 0.25 the gun turns -0.25.
		bot.gunHeadingRadians = 0.25;
		VirtualGuns.owner(bot);
		AHRBot.addGuns(bot);
		((Gun) AHRBot.guns.get(1)).hits = 5;
		AHRBot.virtualBullets = new Vector();
		AHRBot.me = bot.myState();
		AHRBot.target = state(400, 400, Math.PI / 2, 8);
		AHRBot.battlefield = field;
		AHRBot.firepower = 2;
		VirtualGuns.gun();
		assertEquals(1, AHRBot.bestGun);
		assertTrue(AHRBot.guns.get(1) instanceof HeadOnGun);
		assertEquals(-0.25, bot.gunTurnRight, EPS);
		// Eight guns firing five virtual bullets each make 40.
		assertEquals(40, AHRBot.virtualBullets.size());
	}

	@Test
	public void virtualBulletsScoreOnlyOurHitsAndLeaveTheField() {
		VirtualGuns.owner(new TestBot());
		AHRBot.virtualBullets = new Vector();
		// The target stands 30 north of the bullets' start at (400, 100).
		record.coords = new java.awt.geom.Point2D.Double(400, 130);
		Gun gun = new HeadOnGun();
		VirtualBullet ours = bullet(gun, "me", 400, 100);
		// Fired by the enemy, this one must not score for the gun, and it stays.
		VirtualBullet theirs = bullet(gun, "enemy", 400, 100);
		// Starting 10 below the north edge, one 14-unit step takes it off the field.
		VirtualBullet away = bullet(gun, "me", 400, 590);
		VirtualGuns.moveBullets(field);
		// Ours is now 16 from the target: one hit, and it is gone; the one past the wall is gone too
		assertEquals(1, gun.hits);
		assertEquals(1, AHRBot.virtualBullets.size());
		assertTrue(AHRBot.virtualBullets.contains(theirs));
	}

	VirtualBullet bullet(Gun gun, String shooter, double x, double y) {
		VirtualBullet b = new VirtualBullet();
		b.setLocation(x, y);
		// 14 is the speed of a power 2 bullet; the heading is not set here.
		b.velocity = 14;
		b.gunUsed = gun;
		b.shooter = shooter;
		b.target = record;
		AHRBot.virtualBullets.add(b);
		return b;
	}
}
