/*
 * Holds what the scanning code has learned about one enemy robot: position, energy, motion, a
 * danger rating and running means. The headings and velocities arrays form a 50-slot ring that
 * doInfo writes at scan count modulo 50, filling every slot on the first scan.
 */
package ahr.Math;

import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * A single enemy tank
 */
public class Enemy {
    static final int MY_VELOCITIES = 17;
	static final int ENEMY_VELOCITIES = 17;
	static final int HEADING_DIFFERENCES = 10;
	/**
	 * Also sizes the headings and velocities rings.
	 */
	static final int DISTANCES = 50;
	static final int SECTOR_INDEXES = 3;

    public String name;
    public int number;
    public int scans;
    public Point2D.Double coords;
    public Point2D.Double lastCoords;
    public boolean movedSinceLastScan;
    public boolean hasMovedEver;
    public double bearing;
    /**
     * Raised by 50 when the enemy rams us and by 10 when it hits us; halved when our bullet hits
     * it and it survives.
     */
    public double danger = 0;
    public double energy;
    public double meanHeadingChange;
    public double meanVelocity;
    public double oldHeading;
	public double heading;
    public double speed;
    public double x; 
    public double y;
	public double distance;
	public double changehead;
	public double score;
	/**
	 * Every entry starts null; the table holds 17*17*10*50*3*3 = 1,300,500 references.
	 */
	public Vector [][][][][][] situations = new Vector[MY_VELOCITIES]
		[ENEMY_VELOCITIES][HEADING_DIFFERENCES][DISTANCES]
		[SECTOR_INDEXES][SECTOR_INDEXES];
	public double [] headings = new double[DISTANCES];
	public double [] velocities = new double[DISTANCES];

    public long ctime;
    public boolean live;
}
