/*
 * Plays the game through GameStart's helpers, with a fresh launch before each test. Each test
 * alternates presses with run() intervals, then checks which panels report P() and what their
 * labels show. The tests cover loading progress and the first-run screens. They also cover the
 * back key opening and closing the info panel while an input lock swallows a quick second press,
 * and which dialog buttons finish the activity.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.mygdx.catte.AndroidLauncher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.GameMain;
import game.screen.GameController;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

    final GameStart game = new GameStart();

    @Before
    public void launch() {
        game.launch();
    }

    GameController panels() {
        return GameController.instance;
    }

    /**
     * GameStart.tapAt has already run 0.1 s and waited out the input lock. The extra 0.5 s gives
     * the result time to show before the asserts.
     */
    void tapAt(float x, float y) throws InterruptedException {
        game.tapAt(x, y);
        game.run(0.5f);
    }

    @Test
    public void startLoadsThenShowsTheMenuAndTheNewPlayerScreenOnlyOnTheFirstRun() {
        List<String> percents = new ArrayList<>();
        // Takes up to 40 steps of 20 ms (0.8 s of clock) and stops once loaded. A percent text is
        // recorded only when it differs from the last one, so 0%, 0%, 35% is kept as 0%, 35%.
        for (int frame = 0; frame < 40 && !GameMain.instance.loaded; frame++) {
            game.run(0.02f);
            String text = GameMain.instance.loadingScreen.percentLabel.H0().toString();
            if (percents.isEmpty() || !percents.get(percents.size() - 1).equals(text)) percents.add(text);
        }
        assertTrue(GameMain.instance.loaded);
        // More than three distinct values means loading was spread over several frames.
        assertTrue(percents.size() > 3);
        assertEquals("100%", percents.get(percents.size() - 1));
        game.run(1);
        assertTrue(panels().scoreboard.P());
        assertEquals("Player", panels().scoreboard.playerNameLabel.H0().toString());
        assertEquals("$1.000.000", panels().scoreboard.highScoreLabel.H0().toString());
        // screens() joins label texts with " | ", so this means a "100" label sits between the
        // name and a text starting with "$".
        assertTrue(GameStart.screens().contains("Player 100 | $"));
        assertTrue(panels().tutorialPanel.P());

        // A second activity in the same test. The tutorial panel stays shut, so the first run left
        // behind whatever marks it as done.
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(2);
        assertTrue(panels().scoreboard.P());
        assertFalse(panels().tutorialPanel.P());
    }

    @Test
    public void backClosesTheTopPanelOpensTheQuitDialogAndIgnoresAQuickSecondPress() throws Exception {
        game.run(2);
        game.back();
        assertFalse(panels().tutorialPanel.P());
        // Two presses with no wait between them. The second falls inside the lock the first one
        // set, so the panel opens and stays open.
        game.controller.get().onBackPressed();
        game.controller.get().onBackPressed();
        game.run(1);
        assertTrue(panels().infoPanel.P());
        // Waits out the lock so that the next back press counts and closes the panel.
        GameStart.waitForInput();
        game.back();
        game.run(1);
        assertFalse(panels().infoPanel.P());
        game.back();
        game.run(1);
        assertTrue(panels().infoPanel.P());
        tapAt(-900, 500);
        assertFalse(panels().infoPanel.P());
        assertTrue(panels().scoreboard.P());
    }

    @Test
    public void quitEndsTheActivityWhileContinueAndCloseOnlyCloseTheDialog() throws Exception {
        game.run(2);
        game.back();
        // The same dialog is closed once by a label text and once by a field path, and neither may
        // finish the activity.
        for (String button : new String[] {"CONTINUE", "infoPanel.exitButton"}) {
            game.back();
            game.run(1);
            assertTrue(panels().infoPanel.P());
            game.tap(GameStart.actor(button));
            game.run(1);
            assertFalse(panels().infoPanel.P());
            assertFalse(game.controller.get().isFinishing());
        }
        game.back();
        game.run(1);
        game.tap(GameStart.actor("QUIT"));
        // Checked with no extra frames: the tap's own 0.1 s run is already enough for the activity
        // to be finishing.
        assertTrue(game.controller.get().isFinishing());
    }
}
