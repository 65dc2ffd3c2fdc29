/*
 * At each round's end calls adjustGunHits, which AHRBotTest shows cutting the guns' hit counts on
 * every fifth round.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

import robocode.RoundEndedEvent;

/**
 * Weighs the guns' hits down at the end of a round.
 */
public class RoundEndedEventHandler {
	AHRBot r;

	public RoundEndedEventHandler(AHRBot r) {
		this.r = r;
	}

	public void execute(RoundEndedEvent e) {
		r.adjustGunHits();
	}
}
