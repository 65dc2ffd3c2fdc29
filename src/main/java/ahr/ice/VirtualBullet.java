package ahr.ice;

import ahr.Math.Enemy;

/**
 * This is a simulated bullet, used to score the guns that would have fired it.
 */

public class VirtualBullet extends MotionState {
    /**
     * this is the gun that has been used to shoot with
     */
    public Gun gunUsed;
    /**
     * this is the target that the robot has been aiming for
     */
    public Enemy target;
    /**
     * this is the name of the robot that shot the virtual bullet
     */
    public String shooter;
}
