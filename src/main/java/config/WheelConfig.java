/*
 * Lists the spin wheel's preference keys and the reward of each of its ten segments.
 */
package config;

/**
 * The spin wheel's preference keys and the reward of each of its ten segments.
 */
public final class WheelConfig {

    /**
     * GameScreen.countRound adds one chance here for every settled round.
     */
    public static final String spinChancesKey = "SpinChances";

    public static final String lastSegmentKey = "LastSpinSegment";

    /**
     * The index is the segment number, from 0 to 9. Several amounts repeat across segments.
     */
    public static final int[] rewards = {10000, 20000, 50000, 100000, 20000, 200000, 50000, 500000, 10000, 1000000};
}
