/*
 * Handles a custom event, such as the one from the RadarTurnCompleteCondition added at start-up,
 * by setting a fresh radar turn of infinit radians.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

import robocode.CustomEvent;

/**
 * The radar has stopped turning: spin it again until a scan locks it.
 */
public class CustomEventHandler {
	AHRBot r;

	public CustomEventHandler(AHRBot r) {
		this.r = r;
	}

	public void execute(CustomEvent e) {
		r.setTurnRadarRightRadians(r.infinit);
	}
}
