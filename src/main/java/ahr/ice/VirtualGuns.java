/*
 * Runs simulated guns for one owning bot. Every tick, moveBullets advances each virtual bullet,
 * and gun fires the real gun that has the most hits, then adds virtual bullets for every gun.
 * enemyFire adds bullets for guns assumed for an enemy. A bullet of ours that comes within 25 of
 * its target's recorded coords adds a hit to the gun that made it, which feeds the next choice in
 * gun. All state is static, and every method reads r.
 */
package ahr.ice;

import ahr.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Vector;

import robocode.Bullet;
import robocode.annotation.SafeStatic;

/**
 * This is a class of  code  to hold the virtual guns. This allows them all to be controlled as one, instead of messing
 * up all the code.
 */
public class VirtualGuns {
    public VirtualGuns() {

    }
    /*
     the robot that owns the virtual guns
     */
    @SafeStatic public static AHRBot r;
    public static double lastEnemyVelocity = 0;
    public static double lateralDirection = 1;
    public static Vector enemyGuns = new Vector();
        /**
         * Must run before gun, enemyFire or moveBullets, since each of them dereferences r.
         */
        public static void owner(AHRBot ar) {
                r = ar;
        }
    public static int counter = 0;
    public static int enemyShootCounter = 0;
    static boolean b;

    /**
     * Rebuilds enemyGuns on every call, so enemyFire uses these five guns. Until gun has run once,
     * the list is empty and enemyFire adds nothing.
     */
    public static void gun() {
        // Guns assumed for the enemies' virtual bullets
        enemyGuns = new Vector();
        enemyGuns.add(new LinearGun());
        enemyGuns.add(new CircularGun());
        enemyGuns.add(new HeadOnGun());
        enemyGuns.add(new InfinityGun());
        enemyGuns.add(new LinearIterativeGun());
        double firepower = r.firepower;
        // Find the best gun
        long bestScore = -1;
        Gun bestGun = null;
        for(Iterator i = r.guns.iterator(); i.hasNext();) {
            Gun gun = (Gun) i.next();
            if(gun.hits > bestScore) {
                bestScore = gun.hits;
                bestGun = gun;
                r.bestGun = r.guns.indexOf(bestGun);
            }
        }
        r.bullet = new Color(0,143,255);

        // Now we just aim the gun, and fire!
        r.setTurnGunRightRadians(
            math.normalizeRelativeAngle(
                bestGun.getFiringAngle(r.me, r.target, firepower, r.battlefield) - r.getGunHeadingRadians()
            )
        );
        counter ++;
        // Robocode returns null here when the gun did not fire, for example while it is still hot.
        Bullet b = r.setFireBullet(firepower);
        Enemy en = r.setupEnemy(r.target.name);
        if(counter % 1 == 0 || b != null) {
            // Each gun in r.guns gets five bullets per call, so one scored shot can add up to five
            // hits to that gun.
            for(int j = 0; j < 5; j++) {
                for(Iterator i = r.guns.iterator(); i.hasNext();) {
                    Gun gun = (Gun) i.next();
                    VirtualBullet newVirtualBullet = new VirtualBullet();
                    newVirtualBullet.heading = gun.getFiringAngle(r.myState(), r.target, firepower, r.battlefield);
                    newVirtualBullet.setLocation(r.position());
                    newVirtualBullet.velocity = Gun.bulletSpeed(firepower);
                    newVirtualBullet.gunUsed = gun;
                    newVirtualBullet.shooter = "me";
                    newVirtualBullet.target = en;
                    r.virtualBullets.add(newVirtualBullet);
                }
            }
        }
    }

    public static void enemyFire(double power, Enemy enem) {
        enemyShootCounter++;
        if(enemyShootCounter % 1 == 0) {
            // Add a bullet for the enemy
            RobotState t = new RobotState();
            t.setLocation(enem.x, enem.y);
            t.heading = enem.heading;
            t.velocity = enem.speed;
            t.name = enem.name;
            for(Iterator i = enemyGuns.iterator(); i.hasNext();) {
                Gun gun = (Gun) i.next();
                VirtualBullet newVirtualBullet = new VirtualBullet();
                newVirtualBullet.heading = gun.getFiringAngle(t, r.myState(), power, r.battlefield);
                newVirtualBullet.setLocation(t);
                newVirtualBullet.velocity = Gun.bulletSpeed(power);
                newVirtualBullet.gunUsed = gun;
                newVirtualBullet.shooter = enem.name;
                // Our own position is kept as an Enemy stored under "me" in targets. Its coords
                // are refreshed on each bullet so that enemy shots are aimed at where we are now.
                Enemy enm = r.setupEnemy("me");
                enm.coords = r.position();
                enm.name = "me";
                newVirtualBullet.target = enm;
                r.virtualBullets.add(newVirtualBullet);
            }
        }
    }

    public static void moveBullets(Rectangle2D.Double battlefield) {
        for(Iterator i = r.virtualBullets.iterator(); i.hasNext();) {
            VirtualBullet virtualBullet = (VirtualBullet) i.next();
            // Robocode headings run clockwise from north, so x uses sin and y uses cos. For
            // example, heading 0 at velocity 11 moves the bullet 11 along y.
            virtualBullet.setLocation(virtualBullet.x + (Math.sin(virtualBullet.heading)) * virtualBullet.velocity,
                                      virtualBullet.y + (Math.cos(virtualBullet.heading)) * virtualBullet.velocity);
            Enemy en = virtualBullet.target;
            Point2D.Double t = en.coords;
            // Only our own bullets can score. Enemy bullets fly until they leave the battlefield.
            if(virtualBullet.distance(t) < 25 && virtualBullet.shooter.equals("me")) {
                virtualBullet.gunUsed.hits ++;
                // Removing through the iterator lets the Vector shrink while it is being looped
                // over.
                i.remove();
            } else {
                if(!battlefield.contains(virtualBullet)) {
                    i.remove();
                }
            }
        }
    }
}
