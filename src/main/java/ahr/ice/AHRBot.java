package ahr.ice;

import ahr.ice.Gunner.GFTWave;
import ahr.Math.Enemy;
import ahr.ice.Math.PointEvaluator;
import ahr.ice.Math.math;
import ahr.ice.Pilot.Movement;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import robocode.AdvancedRobot;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.CustomEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.WinEvent;

/**
 * This is the parent class for all other bots. It contains fields, such as a
 * Hashtable for enemy robots; constants, such as PI; helper methods, such as
 * turnAwayFrom; and event methods, such as onScannedRobot. Also, it contains
 * many common method calls.
 */
public abstract class AHRBot extends AdvancedRobot {

	/**
	 * Robocode keeps static fields across rounds and builds a new robot each round. So these
	 * statics (targets, guns, stats) carry over, while instance fields start fresh.
	 */
	public static RobotState me;
	public static RobotState target;
	public static Vector guns;
	public static Vector virtualBullets = new Vector();
	public GFTWave wave;
	public static Rectangle2D.Double battlefield;
	/*******************************************************************************************************
	   Interface Methods
	 *****************************************************************************************************/
	public abstract void run();
	public abstract void onScannedRobot(ScannedRobotEvent e);
	public abstract void onStartUp();
	public abstract void onCustomEvent(CustomEvent e);
	public abstract void onRoundEnded(RoundEndedEvent e);
	public abstract void onRobotDeath(RobotDeathEvent e);
	/*******************************************************************************************************
	   Class-Wide Variables
	 *****************************************************************************************************/
	public static int lastTargetNumber = 1;
	public static int bestGun;
	public static Hashtable targets = new Hashtable();

	/*******************************************************************************************************
	   Math
	 *****************************************************************************************************/
	public final double PI = Math.PI;
	public final double infinit = Double.POSITIVE_INFINITY;
	public final double radarLockFactor = 2.0;

	/*******************************************************************************************************
	   Enemy Variables
	 *****************************************************************************************************/
    public double deltaBearing;

	/*******************************************************************************************************
	   Movement
	 *****************************************************************************************************/
        public static Point2D location = new Point2D.Double();
	public static Point2D oldLocation = new Point2D.Double();
        public static Point2D enemyLocation = new Point2D.Double();
        public static Point2D oldEnemyLocation = new Point2D.Double();
	public Movement movement;

	/*******************************************************************************************************
	   Regular Methods
	 *****************************************************************************************************/
	/**
	 * This method is used to set up the adjusting of the gun and radar.
	 * It is preferred over the set[Gun/Radar]AdjustRobotForTurn methods
	 * because you only have to set the preference once per run.
	 *
	 * **/
	public void adjust() {
		// With all three set, body, gun and radar turn independently, so turning the body does not
		// drag the aim or the radar sweep.
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		setAdjustRadarForRobotTurn(true);
	}


        /**
         * Gets the battle field of the robot
         * Uses getBattleFieldWidth() and getBattleFieldHeight().
         * **/
        public Rectangle2D.Double getBattleField() {
            return new Rectangle2D.Double(0,0,getBattleFieldWidth(),getBattleFieldHeight());
        }

        /**
         * Returns the middle of the field in a Point2D
         * **/
        public Point2D.Double getMiddle() {
            return new Point2D.Double(getBattleFieldWidth()/2, getBattleFieldHeight()/2);
        }

	/**
	 * When we win a round, this event is automatically called
	 * once all enemies are dead.
	 *
	 * @param e event data sent by the game
	 */

        public void onWin(WinEvent e) {
            // This loop never returns. Each execute() ends one turn, so the bot keeps spinning
            // slowly until the round ends.
            for(;;) {
                setTurnRadarRight(360);
                setTurnGunLeft(360);
                setTurnRight(360);
                setMaxVelocity(2);
                setAhead(10);
                execute();
            }
        }

	// Robot colors
	Color body = new Color(100,224,255);
	Color gun = new Color(0,134,255);
	Color radar = new Color(200,220,255);
	Color bullet = new Color(0,143,255);
	public void setColors() {
		//body,gun,radar color, scan arc, bullets
		setBodyColor(body);
		setRadarColor(radar);
		setBulletColor(bullet);
		setScanColor(bullet);
		setGunColor(gun);
        }

	/*******************************************************************************************************
	   Event Methods
	 *****************************************************************************************************/
	int hitMoveD = 1;

	 /**
	  * onHitRobot method called when our robot collides with another robot.
	  */
	public void onHitRobot(HitRobotEvent e) {
		Enemy en = setupEnemy(e.getName());
		// Only collisions the enemy caused add danger.
		if(e.isMyFault() == false) en.danger += 50;
	}
	/**
	 * When our robot has been hit by a bullet
	 * @param e
	 */
	public void onHitByBullet(HitByBulletEvent e) {
		Enemy en = setupEnemy(e.getName());
		en.hasMovedEver = true;
		en.danger += 10;
	}
	int bulletMisses = 0;
	int wallHits = 0;
	int robotHits = 0;
	public void onBulletMissed(BulletMissedEvent e) {bulletMisses++;}
	public void onHitWall(HitWallEvent e) {wallHits++;}

	public void onBulletHit(BulletHitEvent e) {
		// Danger is halved only while the target survives the hit, for example 40 becomes 20.
		if(e.getEnergy() > 0) {
			Enemy en = setupEnemy(e.getName());
			en.danger /= 2;
		}
	}

        public void doMRMovement() {
            movement.move();
        }

	/*******************************************************************************************************
	   Regular Methods
	 *****************************************************************************************************/
        public Point2D.Double position() {
            return new Point2D.Double(getX(),getY());
        }

	/**
	 * Creates the list of guns; the linear gun starts with one hit.
	 */
	public static void addGuns(AHRBot r) {
        // This replaces the list, so earlier hit counts are dropped. The linear gun starts at 1,
        // so it is picked while every other gun is still at 0.
        guns = new Vector();
        LinearGun lg = new LinearGun();
        lg.hits = 1;
        guns.add(lg);
        guns.add(new HeadOnGun());
        guns.add(new CircularGun());
        guns.add(new InfinityGun());
        guns.add(new LinearIterativeGun());
        guns.add(new MeanCircularGun());
        guns.add(new MeanIterativeGun());
        guns.add(new SimpleGun());
	}

    /**
     * doInfo extracts the information from the scanned robot and records it in the enemy.
     */
    public void doInfo(ScannedRobotEvent e, Enemy en) {
    // Absolute bearing is our heading plus the relative bearing. Robocode angles run clockwise
    // from north, so x uses sin and y uses cos. From (50,50) with heading 0, bearing PI/2 and
    // distance 100, the enemy is at (150,50).
    double eAbsBearing = getHeadingRadians() + e.getBearingRadians();
        double rX = getX();
        double rY = getY();
        double eX = rX + e.getDistance() * Math.sin(eAbsBearing);
        double eY = rY + e.getDistance() * Math.cos(eAbsBearing);
	en.name = e.getName();
        en.bearing = e.getBearingRadians();
        
        en.x = eX;
        en.y = eY;
        en.energy = e.getEnergy();
        Point2D.Double coordinates = new Point2D.Double(eX, eY);

        en.coords = coordinates;
        // Has the enemy ever moved?
        	if (e.getVelocity() > 0 && en.hasMovedEver == false) {
		en.hasMovedEver = true;
	}
	en.scans += 1;
	// The ring advances one slot per scan; the enemy's first scan fills all of it.
	if(en.scans == 1) {
		for(int i = 0; i < 50; i++) {
			en.headings[i] = e.getHeadingRadians();
			en.velocities[i] = e.getVelocity();
		}
	} else {
		en.headings[en.scans%50] = e.getHeadingRadians();
		en.velocities[en.scans%50] = e.getVelocity();
	}
	double meanHeadingChange, meanVelocity;
	meanHeadingChange = meanVelocity = 0;
	for (int i = 0; i < 50; i++) {
		// Each slot's successor holds the next scan, except after the newest slot, which is skipped.
		meanHeadingChange += (i != en.scans % 50 ? math.normalizeRelativeAngle(en.headings[(i + 1) % 50] - en.headings[i]) : 0);
		meanVelocity += en.velocities[i];
	}
	meanHeadingChange /= 49;
	meanVelocity /= 50;
	en.meanHeadingChange = meanHeadingChange;
	en.meanVelocity = meanVelocity;
        // On the first scan lastCoords is null and equals returns false, so the enemy counts as
        // moved.
        if (en.coords.equals(en.lastCoords) && e.getVelocity() <= 0) {en.movedSinceLastScan = false;}
	else {en.movedSinceLastScan = true;}
        en.bearing = e.getBearingRadians();
        en.oldHeading = en.heading;
        en.heading = e.getHeadingRadians();
        en.ctime = getTime();
        en.speed = e.getVelocity();
	en.distance = e.getDistance();
        // This must come after the comparison above. Afterwards lastCoords and coords are the same
        // object until the next scan.
        en.lastCoords = en.coords;
        en.live = true;
        // This stores the enemy under the scanned name and replaces any object already kept under
        // it.
        targets.remove(e.getName());
        targets.put(e.getName(), en);
    }

    /**
     * doEInfo extracts the information from the scanned robot, records it in the enemy
     * and returns that enemy.
     */
    public Enemy doEInfo(ScannedRobotEvent e, Enemy en) {
    // This runs the same steps as doInfo and then returns the updated enemy.
    double eAbsBearing = getHeadingRadians() + e.getBearingRadians();
        double rX = getX();
        double rY = getY();
        double eX = rX + e.getDistance() * Math.sin(eAbsBearing);
        double eY = rY + e.getDistance() * Math.cos(eAbsBearing);
	en.name = e.getName();
        en.bearing = e.getBearingRadians();
        
        en.x = eX;
        en.y = eY;
        en.energy = e.getEnergy();
        Point2D.Double coordinates = new Point2D.Double(eX, eY);

        en.coords = coordinates;
        // Has the enemy ever moved?
        	if (e.getVelocity() > 0 && en.hasMovedEver == false) {
		en.hasMovedEver = true;
	}
	en.scans += 1;
	if(en.scans == 1) {
		for(int i = 0; i < 50; i++) {
			en.headings[i] = e.getHeadingRadians();
			en.velocities[i] = e.getVelocity();
		}
	} else {
		en.headings[en.scans%50] = e.getHeadingRadians();
		en.velocities[en.scans%50] = e.getVelocity();
	}
	double meanHeadingChange, meanVelocity;
	meanHeadingChange = meanVelocity = 0;
	for (int i = 0; i < 50; i++) {
		meanHeadingChange += (i != en.scans % 50 ? math.normalizeRelativeAngle(en.headings[(i + 1) % 50] - en.headings[i]) : 0);
		meanVelocity += en.velocities[i];
	}
	meanHeadingChange /= 49;
	meanVelocity /= 50;
	en.meanHeadingChange = meanHeadingChange;
	en.meanVelocity = meanVelocity;
        if (en.coords.equals(en.lastCoords) && e.getVelocity() <= 0) {en.movedSinceLastScan = false;}
	else {en.movedSinceLastScan = true;}
        en.bearing = e.getBearingRadians();
        en.oldHeading = en.heading;
        en.heading = e.getHeadingRadians();
        en.ctime = getTime();
        en.speed = e.getVelocity();
	en.distance = e.getDistance();
        en.lastCoords = en.coords;
        en.live = true;
        targets.remove(e.getName());
        targets.put(e.getName(), en);
        return en;
        
    }
	
	
	public void turnAwayFrom(Point2D.Double p) {
		// This uses the stored me position, not getX/getY, so me must be current. The turn is
		// blocking and uses up turns until it finishes.
		double angleToPoint = math.calculateBearingToXYRadians(me.x, me.y, getHeadingRadians(), p.x, p.y);

		double angleFromPoint = angleToPoint + Math.toRadians(180);

		turnRightRadians(math.normalizeRelativeAngle(angleFromPoint));
	}

    /**
     * setupEnemy makes sure that enemy exists, and if not, makes it exist
     * @param name name of enemy to set up
     */
    public static Enemy setupEnemy(String name) {
	// A new enemy keeps a null name until a scan fills it in, and bestTarget skips enemies with no
	// name.
	Enemy e;
	if (targets.containsKey(name)) {
		e = (Enemy) targets.get(name);
	} else {
		e = new Enemy();
		targets.put(name, e);
	}
	return e;
    }


    /**
     * This method sets up the target from the scan.
     * @param e the scan event
     * @return the new target state
     */
    public RobotState setupTarget(ScannedRobotEvent e) {
        RobotState t = new RobotState();
	    // The position is projected from me, so me must already hold this turn's location.
	    t.setLocation(me.project(e.getBearingRadians() + getHeadingRadians(), e.getDistance()));
        t.heading = e.getHeadingRadians();
        t.velocity = e.getVelocity();
        t.name = e.getName();
        return t;
    }

	public PointEvaluator PE = new PointEvaluator(this);

	public void virtualGun() {
		// Bullets move before new ones are added, so fresh bullets are not advanced in the turn
		// they are fired. Without a target nothing is fired.
		VirtualGuns.moveBullets(battlefield);

		if(target != null) {
		    VirtualGuns.gun();
		}
	}
    public void goTo(double x, double y) {
        double angle = Math.toDegrees(math.absbearing(getX(), getY(), x, y));
        int dir = turnTo(angle);

        // The distance is multiplied by the direction from turnTo, so a negative value drives
        // backwards instead of turning around.
        setAhead(me.distance(new Point2D.Double(x, y)) * dir);
    }

    /**
     * turns the shortest angle possible to come to a heading, driving backwards when
     * the heading is more than 90 degrees away, then returns the direction we need
     * to move in.
     */
    public int turnTo(double angle) {
        // If the difference is over 90 degrees either way, the bot turns the other 180 and
        // reverses. A difference of 120 becomes -60 with a direction of -1.
        double ang = math.normaliseBearing(getHeading() - angle);
        int dir;
        if (ang > 90) {
            ang -= 180;
            dir = -1;}
        else if(ang < -90) {
            ang += 180;
            dir = -1;}
        else {dir = 1;}

        setTurnLeft(ang);
        return dir;
    }

    public void adjustGunHits() {
        // Every fifth round, starting with round 0, each gun's hits are divided by 50 so that
        // older rounds weigh less. 120 hits fall to about 2.
        if(getRoundNum() % 5 == 0) {
            for(Iterator i = guns.iterator(); i.hasNext();) {
                Gun gun = (Gun) i.next();
                gun.hits /= 50;
            }
        }
    }

    /**
     * A target's rating is the sum of its distances to every known target plus its distance to us,
     * and the lowest rating wins. Only live, named targets rated under 100000 qualify, and if none
     * does the argument is returned unchanged.
     */
    public Enemy bestTarget(Enemy en) {
        Enemy enem;
        double targetRating, bestTargetRating;
        targetRating = 0;
        enem = en;
        bestTargetRating = 100000;
        for(Enumeration enu = targets.elements(); enu.hasMoreElements();) {
            targetRating = 0;
            enem = (Enemy) enu.nextElement();
            Point2D.Double enP = new Point2D.Double(enem.x, enem.y);
            for(Enumeration i = targets.elements(); i.hasMoreElements();) {
                Enemy j = (Enemy) i.nextElement();
                Point2D.Double jP = new Point2D.Double(j.x, j.y);
                targetRating += jP.distance(enP);
            }
            targetRating += enP.distance(position());
            if(targetRating < bestTargetRating && enem.name != null && enem.live) {
                en = enem;
                bestTargetRating = targetRating;
            }
        }
        return en;
    }

    static String lastEnemyName;
    static double lastEnemyVelocity;
    static double lateralDirection;
    static double firepower;

    public void setFirepower(ScannedRobotEvent e) {
        // With 100 energy, 300 distance and an enemy on 10 energy: bestP = 4.53 and pToKill = 2.1,
        // so the firepower is 2.1. The cap of 3 is the largest bullet power, and 0.1 of our energy
        // is always held back.
        double bestP = 1.5 + getEnergy()/33 * (300/e.getDistance());
        double pToKill = (e.getEnergy() + 2) / 6 + .1;

        firepower = Math.min(bestP, Math.min(getEnergy()-.1, Math.min(3, pToKill)));
    }

    public RobotState myState() {
        RobotState m = new RobotState();
        // The name "me" is also the key VirtualGuns uses for enemy bullets aimed at us.
        m.name = "me";
        m.velocity = getVelocity();
        m.heading = this.getHeadingRadians();
        m.x = this.getX();
        m.y = this.getY();
        m.gunHeading = this.getGunHeadingRadians();
        return m;
    }

    static int [] stats = new int[31];

    public long mrTime;

    public long mrTimeToNextSpot;

    public long timeSinceLastHRE = 5000;

    public long timeSinceScan = 0;

    public Point2D.Double origin = new Point2D.Double(0,0);

    public Point2D.Double middle;

    public Point2D.Double lastCoords = origin;

    public Point2D.Double averagePosition = origin;
}
