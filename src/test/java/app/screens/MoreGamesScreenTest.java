/*
 * Exercises the More games screen against a cross-promo server. Each test launches the game and
 * runs frames while background fetches finish, then openMoreGames reaches the screen from the
 * menu. games() collects the buttons nested in the help panel's n3.o_2 children, and iconsArrived
 * reads their textures, so both are only meaningful after frames have run. The @After hook stops
 * the server, restores the crosspromo.url property read when the test object was built, and clears
 * the static LeaderboardScreen.instance so one test's screen does not carry into the next.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import crosspromo.CrossPromoServer;
import game.screen.GameController;
import start.GameStart;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MoreGamesScreenTest {

    final GameStart game = new GameStart();
    /**
     * Read once per test object, before any test overwrites the property, so stop() can put the
     * earlier value back.
     */
    final String closedPort = System.getProperty("crosspromo.url");

    @After
    public void stop() {
        CrossPromoServer.stop();
        System.setProperty("crosspromo.url", closedPort);
        // This static outlives the test object, so it is reset here rather than left pointing at
        // this test's screen.
        LeaderboardScreen.instance = null;
    }

    // Runs the launched game's start-up frames and opens More games from the menu.
    void openMoreGames() throws Exception {
        game.run(4);
        game.back();
        game.tap(GameStart.actor("scoreboard.moreGamesButton"));
        game.run(1);
        assertTrue(GameController.instance.helpPanel.P());
    }

    List<com.badlogic.gdx.scenes.scene2d.ui.TextButton> games() {
        List<com.badlogic.gdx.scenes.scene2d.ui.TextButton> games = new ArrayList<>();
        // Only n3.o_2 children contribute, and every cell inside one is cast to TextButton, so any
        // other cell type there throws ClassCastException.
        for (l3.b_2 child : GameController.instance.helpPanel.children) {
            if (child instanceof n3.o_2) for (l3.b_2 cell : ((n3.o_2) child).children) games.add((com.badlogic.gdx.scenes.scene2d.ui.TextButton) cell);
        }
        return games;
    }

    boolean iconsArrived() {
        // A texture 128 wide counts as the arrived icon; any other width means the button still
        // shows something else. An empty list passes, which is why the wait loop also demands
        // exactly 8 games.
        for (com.badlogic.gdx.scenes.scene2d.ui.TextButton button : games()) if (button.style.a.region.texture.getWidth() != 128) return false;
        return true;
    }

    @Test
    public void atMostEightGamesWithTheirIconsAndATapOpensTheStorePage() throws Exception {
        CrossPromoServer.start();
        game.launch();
        openMoreGames();
        // The list and the icons arrive on their own threads: frames run until all are in (at most 30 s).
        for (int i = 0; i < 300 && !(games().size() == 8 && iconsArrived()); i++) {
            game.run(0.1f);
            // The real sleep gives the fetch and icon threads wall-clock time between frames.
            Thread.sleep(100);
        }
        List<com.badlogic.gdx.scenes.scene2d.ui.TextButton> games = games();
        assertEquals(8, games.size());
        // The badge count must match the 8 buttons found in the list.
        assertEquals("8", GameController.instance.scoreboard.scoreBadgeLabel.H0().toString());
        for (com.badlogic.gdx.scenes.scene2d.ui.TextButton button : games) assertEquals(128, button.style.a.region.texture.getWidth());
        game.tap(games.get(3));
        Intent store = shadowOf(game.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The pattern accepts any numbered com.example.game package, so the check does not depend
        // on which game sits at index 3.
        assertTrue(store.getDataString().matches("market://details\\?id=com\\.example\\.game\\d+"));
    }

    @Test
    public void withTheServerDownTheScreenOpensEmpty() throws Exception {
        // A listener that takes the list request and closes it unanswered, as a server going down
        // does; the fetch thread, found while it waits, is then waited for until it has ended.
        List<Thread> fetches = new ArrayList<>();
        List<Throwable> thrown = new ArrayList<>();
        // Port 0 lets the system pick a free port; a backlog of 1 and the loopback address keep
        // the listener local to this test.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("crosspromo.url", "http://127.0.0.1:" + server.getLocalPort() + "/list");
            // With a 100 ms accept timeout, each missed accept runs 0.1 of a frame step so the
            // game can reach its fetch; 300 tries bound the wait.
            server.setSoTimeout(100);
            game.launch();
            Socket request = null;
            for (int i = 0; i < 300 && request == null; i++) {
                try {
                    request = server.accept();
                } catch (SocketTimeoutException e) {
                    game.run(0.1f);
                }
            }
            assertNotNull(request);
            // The fetch thread is found by a stack frame in an inner class of app.scene.GameUtils.
            // Its handler is set before the socket is closed, so an exception raised by the
            // dropped connection lands in thrown instead of going unseen.
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().startsWith("app.scene.GameUtils$")) {
                        fetches.add(thread.getKey());
                        thread.getKey().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
                        break;
                    }
                }
            }
            // Closing without writing anything is the unanswered request the fetch must survive.
            request.close();
        }
        assertEquals(1, fetches.size());
        fetches.get(0).join(30000);
        assertFalse(fetches.get(0).isAlive());
        // An empty list here means the fetch thread ended without an uncaught exception.
        assertEquals(new ArrayList<Throwable>(), thrown);
        openMoreGames();
        assertTrue(games().isEmpty());
        assertEquals("0", GameController.instance.scoreboard.scoreBadgeLabel.H0().toString());
        // The screen text is only the heading, with no game lines after it.
        assertTrue(GameStart.screens().contains("MoreGamesScreen: MORE GAMES FROM US:\n"));
        // With no buttons to tap, no store activity may have been started.
        assertNull(shadowOf(game.controller.get()).getNextStartedActivity());
    }
}
