package ahr.ice;

import ahr.ice.EventHandlers.CustomEventHandler;
import ahr.ice.EventHandlers.RobotDeathEventHandler;
import ahr.ice.EventHandlers.RoundEndedEventHandler;
import ahr.ice.EventHandlers.Runner;
import ahr.ice.EventHandlers.ScannedRobotEventHandler;
import ahr.ice.EventHandlers.StartUpEventHandler;
import ahr.ice.Pilot.MinimumRiskMover;

import robocode.CustomEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;

/**
 * Ice is a bot of the ahr bot family; it passes each event on to its handler.
*/
public class Ice extends AHRBot {
	/**
	 * Each handler is built during construction and receives this bot. Every event method below
	 * only forwards to one of them.
	 */
	public CustomEventHandler CustomHandler = new CustomEventHandler(this);
	public ScannedRobotEventHandler ScannedRobotHandler = new ScannedRobotEventHandler(this);
	public RobotDeathEventHandler RobotDeathHandler = new RobotDeathEventHandler(this);
	public RoundEndedEventHandler RoundEndedHandler = new RoundEndedEventHandler(this);
	public StartUpEventHandler StartUpHandler = new StartUpEventHandler(this);
	public Runner runner = new Runner(this);

	/**
	 * Our main run loop
	 */
	public void run() {
		// The mover is set before the runner starts, so the handlers find it in place from the
		// first turn of each round.
		movement = new MinimumRiskMover(this);
		runner.execute();
	}

	/**
	 * General On Scanned Robot Method
	 *
	 * @param e data from scan event
	 */
	public void onScannedRobot(ScannedRobotEvent e) {
		ScannedRobotHandler.execute(e);
	}

	/**
	 * This can be used to initialize variables which rely on
	 * getRoundNum to be correct, etc.
	 */
	public void onStartUp() {
		StartUpHandler.execute();
	}

	/**
	 * Catch a custom event
	 * @param e data put into the custom event
	 */
	public void onCustomEvent(CustomEvent e) {
		CustomHandler.execute(e);
	}

	/**
	 * On Round Ending
	 */
	public void onRoundEnded(RoundEndedEvent e) {
		RoundEndedHandler.execute(e);
	}

	/**
	 * On somebody dying
	 * @param e data on who died
	 */
	public void onRobotDeath(RobotDeathEvent e) {
		RobotDeathHandler.execute(e);
	}
}
