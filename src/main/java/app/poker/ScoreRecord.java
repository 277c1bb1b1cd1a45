/*
 * Holds one seat's id, name, avatar and money, with the money loaded from the preferences when the
 * record is built. GameScreen.startBet makes a new record for every seat each round, so the money
 * is always read again from storage.
 */
package app.poker;

import app.storage.Preferences;

/**
 * A seat's identity and money: id 0 is the person, whose money is the high score; a bot's is kept
 * under ScoreOfPlayer plus its id.
 */
public class ScoreRecord {

    public int id;
    public String name;
    public u2.h_2 avatar;
    public long score;

    public ScoreRecord(int id, String name, u2.h_2 avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        // The score always starts from the stored value, never from a parameter.
        reset();
    }

    // Reads the saved money back.
    public void reset() {
        l2.p_2 prefs = Preferences.instance.prefs;
        // Id 0 reads "HighScore", which Preferences.setDefaults fills in. Any other id reads
        // "ScoreOfPlayer<id>" with "1000000" as its default; for example, id 2 reads
        // "ScoreOfPlayer2". The text must be a decimal number, otherwise parseLong throws
        // NumberFormatException.
        score = Long.parseLong(id == 0 ? prefs.g("HighScore") : prefs.f("ScoreOfPlayer" + id, "1000000"));
    }

    public void setScore(long score) {
        // Only the field changes; nothing is written to the preferences here.
        this.score = score;
    }
}
