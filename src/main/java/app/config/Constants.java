/*
 * Compile-time constants only, in three groups: the daily gift box (count, opened and reset keys,
 * and seven rewards); the daily counters with their targets; and the three mission claim flags
 * with four reward amounts.
 */
package app.config;

/**
 * Preference keys, targets and rewards of the daily gifts and the daily missions.
 */
public final class Constants {

    /**
     * Each key names a stored value, so renaming one leaves whatever was saved under the old name
     * unreachable.
     */
    public static final String boxCountKey = "BoxCount";
    public static final String boxesOpenedKey = "BoxesOpened";
    public static final String giftResetKey = "GiftReset";
    /**
     * Seven entries; reading past the last one throws.
     */
    public static final int[] boxRewards = {10000, 20000, 30000, 50000, 80000, 100000, 200000};

    public static final String playedGamesKey = "PlayedGamesToday";
    public static final String wonGamesKey = "WonGamesToday";
    public static final String gainedTodayKey = "GainedToday";
    public static final String roundsPlayedKey = "RoundsPlayed";

    public static final String mission1ClaimedKey = "Mission1Claimed";
    public static final String mission2ClaimedKey = "Mission2Claimed";
    public static final String mission3ClaimedKey = "Mission3Claimed";

    public static final int playTarget = 5;
    public static final int winTarget = 3;
    public static final int gainTarget = 1000000;
    public static final int roundsTarget = 10;

    public static final int missionReward1 = 50000;
    public static final int missionReward2 = 100000;
    public static final int missionReward3 = 200000;
    public static final int missionReward4 = 100000;
}
