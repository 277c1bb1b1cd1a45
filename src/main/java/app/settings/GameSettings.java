/*
 * Holds the current settings as fields, which stay at their Java defaults until the settings are
 * first applied.
 */
package app.settings;

/**
 * The settings in force, as GameController.applySettings last read them from preferences.
 */
public class GameSettings {

    public static final GameSettings instance = new GameSettings();

    /**
     * All four flags are false until the first apply.
     */
    public boolean soundEnabled;
    public boolean showConversation;
    public boolean showGuide;
    public boolean guiBai;

    // The chosen card back; null until the settings are first applied.
    public u2.h_2 cardBack;

    // Card tints by index; a card starts on tint 0, untinted.
    public t2.b_2[] tints = {t2.b_2.e};
}
