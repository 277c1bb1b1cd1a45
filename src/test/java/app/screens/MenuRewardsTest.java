package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mygdx.catte.AndroidLauncher;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.GameMain;
import app.scene.SceneUtils;
import app.storage.Preferences;
import config.GameConfig;
import config.WheelConfig;
import game.screen.GameController;
import start.GameStart;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuRewardsTest {

    final GameStart game = new GameStart();
    GameController c;
    l2.p_2 prefs;

    // The game reads the wall clock in the default time zone: a zone is picked that makes it hh:mm now.
    static void clockAt(int hour, int minute) {
        long day = 86400000L, now = new Date().getTime();
        long offset = Math.floorMod(hour * 3600000L + minute * 60000L - now % day, day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    @Before
    public void launch() throws Exception {
        p3.c0_2.instance().clear();
        clockAt(10, 0);
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(3);
        game.back();
        c = GameController.instance;
        prefs = Preferences.instance.prefs;
    }

    @After
    public void clock() {
        TimeZone.setDefault(null);
    }

    long score() {
        return Long.parseLong(prefs.g("HighScore"));
    }

    void tap(String path) throws Exception {
        game.tap(GameStart.actor(path));
        game.run(1);
    }

    // A tap at a fraction of the actor's width (a gift box's left half lies under its mark).
    void tapAt(l3.b_2 actor, float fx) throws Exception {
        i3.l_2 p = GameMain.instance.stage.f0().W(actor.X(new i3.l_2(actor.J() * fx, actor.z() / 2)));
        View view = game.gameView();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.a, view.getHeight() - p.b, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.a, view.getHeight() - p.b, 0));
        game.run(1);
        Thread.sleep(150);
    }

    @Test
    public void missionsShowTheDayCountersPayOnceAndTheRoundsMissionStartsAgain() throws Exception {
        prefs.e("PlayedGamesToday", 5);
        prefs.e("WonGamesToday", 1);
        prefs.e("RoundsPlayed", 10).flush();
        tap("scoreboard.missionButton");
        assertTrue(GameStart.screens().contains("MissionDialog: QUETS: | Play 5 games a day | 5/5 | Get Rewards | Win 3 games a day | 1/3 | Gain $1.000.000 a day | 0/1000000 | Play 10 rounds | 10/10 | Get Rewards"));
        assertEquals("2", ((n3.g_2) c.scoreboard.scoreGroup.O0().get(1)).H0().toString());
        assertFalse(c.confirmPanel.claimButtons[1].T());
        game.tap(c.confirmPanel.claimButtons[0]);
        tap("NO");
        assertEquals(1050000, score());
        assertEquals("Completed", c.confirmPanel.claimButtons[0].I1().toString());
        c.confirmPanel.claimReward(0);
        c.confirmPanel.claimReward(1);
        game.run(1);
        assertFalse(c.dealerHelper.P());
        game.tap(c.confirmPanel.claimButtons[3]);
        tap("NO");
        assertEquals(1150000, score());
        assertEquals(0, prefs.h("RoundsPlayed"));
        assertFalse(c.confirmPanel.claimButtons[3].T());
        assertFalse(c.scoreboard.scoreGroup.P());
    }
}
