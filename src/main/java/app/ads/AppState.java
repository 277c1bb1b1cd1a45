/*
 * Static settings read across the game, plus one shared instance that holds the pause flag.
 */
package app.ads;

/**
 * The world size that every screen lays out in, the host bridge, and whether a full-screen ad has
 * paused the game.
 */
public class AppState {

    public static final AppState instance = new AppState();

    public static float WIDTH = 1920;

    public static float HEIGHT = 1080;

    public static GameBridge bridge;

    public Boolean isPaused = Boolean.FALSE;
}
