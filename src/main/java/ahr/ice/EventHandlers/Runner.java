/*
 * Starts the round once, then loops for ever: refresh the shared AHRBot.me, move, run the virtual
 * guns, then commit the turn's orders with execute.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

/**
 * The bot's main loop: starts the round, then moves, aims and fires each turn.
 */
public class Runner {
	AHRBot r;

	public Runner(AHRBot r) {
		this.r = r;
	}

	public void execute() {
		r.onStartUp();
		for(;;) {
			AHRBot.me = r.myState();
			r.doMRMovement();
			r.virtualGun();
			r.execute();
		}
	}
}
