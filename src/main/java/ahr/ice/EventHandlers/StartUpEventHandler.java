/*
 * Readies each round: colours, adjust, the battlefield, the virtual guns' owner and the radar's
 * custom event. Guns are built only while AHRBot.guns is still null.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;
import ahr.ice.VirtualGuns;

import robocode.RadarTurnCompleteCondition;

/**
 * Sets the bot up at the start of each round.
 */
public class StartUpEventHandler {
	AHRBot r;

	public StartUpEventHandler(AHRBot r) {
		this.r = r;
	}

	public void execute() {
		r.setColors();
		r.adjust();
		AHRBot.battlefield = r.getBattleField();
		// Robocode builds a new robot each round, while the guns and their hits are kept.
		VirtualGuns.owner(r);
		if(AHRBot.guns == null) {
			AHRBot.addGuns(r);
		}
		r.addCustomEvent(new RadarTurnCompleteCondition(r));
	}
}
