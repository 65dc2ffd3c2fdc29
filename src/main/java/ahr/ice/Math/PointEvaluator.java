/*
 * Inverse-square weighting lets near enemies dominate the risk. The sum runs over every record in
 * AHRBot.targets.
 */
package ahr.ice.Math;

import ahr.Math.Enemy;
import ahr.ice.AHRBot;

import java.awt.geom.Point2D;
import java.util.Enumeration;

/**
 * Rates the risk of standing at a point: each live enemy adds its energy and the danger it has
 * shown, divided by the squared distance to it.
 */
public class PointEvaluator {
	AHRBot r;

	public PointEvaluator(AHRBot r) {
		this.r = r;
	}

	public double evaluate(Point2D.Double p) {
		double risk = 0;
		for(Enumeration enu = AHRBot.targets.elements(); enu.hasMoreElements();) {
			Enemy en = (Enemy) enu.nextElement();
			if(en.live) {
				// AHRBotTest: energy 50 plus danger 10 at distance 10 gives 60 / 100 = 0.6.
				risk += (en.energy + en.danger) / p.distanceSq(en.coords);
			}
		}
		return risk;
	}
}
