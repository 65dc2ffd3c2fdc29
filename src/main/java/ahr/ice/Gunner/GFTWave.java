package ahr.ice.Gunner;

/**
 * A wave of a guess-factor gun. The bot only holds the type so far.
 */
public class GFTWave {
}
