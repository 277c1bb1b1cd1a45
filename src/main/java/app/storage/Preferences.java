/*
 * Wraps the single preferences store named "ChinesePoker". Building it publishes instance, fills
 * in missing defaults and then runs the daily reset. Callers use add for counters and flush
 * themselves, and reset returns everything to a first-run state by repeating the same two steps
 * after clearing.
 */
package app.storage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.config.Constants;
import config.GameConfig;

/**
 * The game's one preferences file. Values read before anything writes them get their defaults on
 * the first run, and each new day brings back the daily gift, missions and hourly slots.
 */
public class Preferences {

    public static Preferences instance;

    public l2.p_2 prefs;

    public Preferences() {
        // instance is set before anything else, so the rest of the game reaches this object
        // through the static field.
        instance = this;
        prefs = l2.i_2.a.getPreferences("ChinesePoker");
        setDefaults();
        startNewDay();
    }

    public void setDefaults() {
        // Each default is written only when its key is missing, so the player's own choices
        // survive. HighScore is kept as text because ScoreRecord parses it with Long.parseLong.
        if (!prefs.contains("HighScore")) prefs.putString("HighScore", "1000000");
        if (!prefs.contains("PlayerName")) prefs.putString("PlayerName", "Player");
        // The default of 4 players matches the four zones that GameScreen builds.
        if (!prefs.contains("NumberPlayer")) prefs.e("NumberPlayer", 4);
        if (!prefs.contains("IsSound")) prefs.putBoolean("IsSound", true);
        if (!prefs.contains("IsShowConversation")) prefs.putBoolean("IsShowConversation", true);
        if (!prefs.contains("IsShowGuide")) prefs.putBoolean("IsShowGuide", true);
        prefs.flush();
    }

    // The daily box, the day's mission counters and claimed flags and the hourly slots start again.
    public void startNewDay() {
        // Uses the device's default time zone. The value is plain year-month-day text, so the day
        // changes at local midnight.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Runs once per calendar day. On a first run, no stored LastDay can equal today's text.
        if (today.equals(prefs.g("LastDay"))) return;
        prefs.putString("LastDay", today);
        // The box count is added to, not set, so unclaimed daily boxes build up across days.
        add(Constants.boxCountKey, 1);
        prefs.e(Constants.giftResetKey, 1);
        prefs.e(Constants.playedGamesKey, 0);
        prefs.e(Constants.wonGamesKey, 0);
        prefs.e(Constants.gainedTodayKey, 0);
        prefs.putBoolean(Constants.mission1ClaimedKey, false);
        prefs.putBoolean(Constants.mission2ClaimedKey, false);
        prefs.putBoolean(Constants.mission3ClaimedKey, false);
        // Setting this to 2 puts the hourly gift back to waiting for its first hour, as GameConfig
        // describes.
        prefs.e(GameConfig.REWARD_PREF_KEY, 2);
        prefs.flush();
    }

    // Adds to a counter; the caller flushes.
    public void add(String key, int amount) {
        prefs.e(key, prefs.h(key) + amount);
    }

    // Everything back to a first run.
    public void reset() {
        // Clearing removes LastDay as well, so the startNewDay call that follows always runs and
        // grants a fresh day.
        prefs.clear();
        prefs.flush();
        setDefaults();
        startNewDay();
    }
}
