/*
 * Lists the hourly gift constants. Preferences.startNewDay sets REWARD_PREF_KEY back to 2 every
 * new day.
 */
package config;

/**
 * The hourly gift: its two hours, the grace minutes after each, the slot state key (2 waits for the
 * first hour, 1 for the second) and what a gift pays.
 */
public final class GameConfig {

    public static final String REWARD_PREF_KEY = "HourlyRewardState";

    /**
     * The two hours are on the 24-hour clock: 12 and 19.
     */
    public static final int FIRST_REWARD_HOUR = 12;

    public static final int SECOND_REWARD_HOUR = 19;

    public static final int REWARD_GRACE_MINUTES = 60;

    public static final int HOURLY_REWARD = 100000;

    /**
     * A separate amount from HOURLY_REWARD.
     */
    public static final int GIFT_SCORE = 50000;
}
