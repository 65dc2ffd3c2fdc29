/*
 * Samples 16 points 150 away around AHRBot.me and keeps those at least 40 inside the walls. It
 * calls goTo for the one of lowest risk. If no point qualifies, no new order is given.
 */
package ahr.ice.Pilot;

import ahr.ice.AHRBot;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Each turn drives to the least risky of the points around the bot, as rated by the bot's
 * PointEvaluator.
 */
public class MinimumRiskMover implements Movement {
	static final int DIRECTIONS = 16;
	static final double DISTANCE = 150;
	static final double WALL_MARGIN = 40;
	AHRBot r;

	public MinimumRiskMover(AHRBot r) {
		this.r = r;
	}

	public void move() {
		Rectangle2D.Double field = AHRBot.battlefield;
		Rectangle2D.Double inside = new Rectangle2D.Double(field.x + WALL_MARGIN, field.y + WALL_MARGIN,
			field.width - 2 * WALL_MARGIN, field.height - 2 * WALL_MARGIN);
		Point2D.Double best = null;
		double bestRisk = Double.POSITIVE_INFINITY;
		for(int i = 0; i < DIRECTIONS; i++) {
			// Direction i is i/16 of a full turn: index 4 is east.
			Point2D.Double p = AHRBot.me.project(2 * Math.PI * i / DIRECTIONS, DISTANCE);
			double risk = r.PE.evaluate(p);
			// Strict less-than keeps the first of equal risks, so ties go to the lowest index,
			// north first.
			if(inside.contains(p) && risk < bestRisk) {
				best = p;
				bestRisk = risk;
			}
		}
		if(best != null) {
			r.goTo(best.x, best.y);
		}
	}
}
