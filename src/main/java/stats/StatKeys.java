package stats;

/**
 * Preference keys of the lifetime counters that the profile shows.
 */
public final class StatKeys {

    public static final String WINS = "TotalWins";

    public static final String TOTAL_ROUNDS = "TotalRounds";
}
