package ahr.ice.Pilot;

/**
 * A way of moving the bot.
 */
public interface Movement {
	/**
	 * Moves the bot for this turn.
	 */
	void move();
}
