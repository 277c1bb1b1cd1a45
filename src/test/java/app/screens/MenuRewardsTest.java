/*
 * Checks the menu's reward sources: daily missions, the gift hub, the hourly reward slots, the
 * spin wheel and the rate dialog. The game reads the wall clock in the default time zone, so tests
 * pin the time by choosing a zone, launch at 10:00 and reset the zone afterwards. Scores start at
 * 1000000 and are read from the HighScore preference.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        // The offset moves UTC time of day to the target. If UTC is 15:00 and 10:00 is wanted,
        // floorMod(36000000 - 54000000, day) = 68400000; that exceeds half a day, so it becomes
        // -18000000, five hours behind. Keeping offsets within twelve hours also keeps them in int
        // range.
        long offset = Math.floorMod(hour * 3600000L + minute * 60000L - now % day, day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    @Before
    public void launch() throws Exception {
        clockAt(10, 0);
        game.launch();
        game.run(3);
        game.back();
        c = GameController.instance;
        prefs = Preferences.instance.prefs;
    }

    @After
    public void clock() {
        // Passing null drops the pinned zone, so the chosen clock does not carry over into other
        // test classes.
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
    public static void tapAt(GameStart game, l3.b_2 actor, float fx) throws Exception {
        i3.l_2 p = actor.X(new i3.l_2(actor.J() * fx, actor.z() / 2));
        game.tapAt(p.a, p.b);
        game.run(1);
    }

    @Test
    public void missionsShowTheDayCountersPayOnceAndTheRoundsMissionStartsAgain() throws Exception {
        // Five of five games and ten of ten rounds make two missions complete, so the counter
        // shows 2; the win mission at 1/3 shows no claim button.
        prefs.e("PlayedGamesToday", 5);
        prefs.e("WonGamesToday", 1);
        prefs.e("RoundsPlayed", 10).flush();
        tap("scoreboard.missionButton");
        assertTrue(GameStart.screens().contains("MissionDialog: QUETS: | Play 5 games a day | 5/5 | Get Rewards | Win 3 games a day | 1/3 | Gain $1.000.000 a day | 0/1000000 | Play 10 rounds | 10/10 | Get Rewards"));
        assertEquals("2", ((n3.g_2) c.scoreboard.scoreGroup.O0().get(1)).H0().toString());
        assertFalse(c.confirmPanel.claimButtons[1].T());
        // Claiming the first mission and taking NO pays 50000. Calling claimReward again on it, or
        // on the unfinished win mission, must not open the video offer.
        game.tap(c.confirmPanel.claimButtons[0]);
        tap("NO");
        assertEquals(1050000, score());
        assertEquals("Completed", c.confirmPanel.claimButtons[0].I1().toString());
        c.confirmPanel.claimReward(0);
        c.confirmPanel.claimReward(1);
        game.run(1);
        assertFalse(c.dealerHelper.P());
        // The rounds mission pays 100000 and resets RoundsPlayed to 0 so it can start again. Its
        // button hides, and with nothing left to claim the counter group hides too.
        game.tap(c.confirmPanel.claimButtons[3]);
        tap("NO");
        assertEquals(1150000, score());
        assertEquals(0, prefs.h("RoundsPlayed"));
        assertFalse(c.confirmPanel.claimButtons[3].T());
        assertFalse(c.scoreboard.scoreGroup.P());
    }

    @Test
    public void theGiftButtonMarksEachReadySourceAndEachMarkClaimsItsGift() throws Exception {
        tap("scoreboard.giftButton");
        GiftScene gifts = c.betPanel;
        assertTrue(gifts.P());
        assertTrue(gifts.circleBoxes[0].T() && !gifts.circleBoxes[1].T() && gifts.circleBoxes[2].T());
        // A tap at 0.75 of the width stays clear of the mark on the left half. At 10:00 no hourly
        // slot is marked; child 5 pays 50000, and child 1 opens the daily gift dialog, which back
        // then closes.
        tapAt(game, gifts.content.N0(5), 0.75f);
        assertEquals(1050000, score());
        game.run(3);
        tapAt(game, gifts.content.N0(1), 0.75f);
        assertTrue(c.infoDialog.P());
        game.back();
        game.run(1);
        assertFalse(c.infoDialog.P());
        tapAt(game, gifts.topBox, 0.1f);
        assertFalse(gifts.P());
    }

    @Test
    public void anHourlySlotIsClaimedOnceWithinItsHour() throws Exception {
        // 12:10 falls inside a slot, so its mark shows. Claiming pays 100000, stores 1 under the
        // reward key and points to the 8pm slot; two steps later the claim button is gone.
        clockAt(12, 10);
        tap("scoreboard.giftButton");
        assertTrue(c.betPanel.circleBoxes[1].T());
        tapAt(game, c.betPanel.content.N0(3), 0.75f);
        RewardTimerScene hourly = c.startPanel;
        assertTrue(hourly.P() && hourly.claimButton.T());
        assertEquals("Tap the button to get the reward!", hourly.messageLabel.H0().toString());
        tap("startPanel.claimButton");
        tap("NO");
        assertEquals(1100000, score());
        assertEquals(1, prefs.h(GameConfig.REWARD_PREF_KEY));
        assertEquals("Get more rewards at 8pm!", hourly.messageLabel.H0().toString());
        game.run(2);
        assertFalse(hourly.claimButton.T());
    }

    @Test
    public void outsideTheSlotsTheCountdownShowsAndMissedSlotsAreForfeited() {
        RewardTimerScene hourly = c.startPanel;
        clockAt(9, 50);
        hourly.refresh();
        game.run(1.5f);
        // At 9:50 the next slot is 12:00, 2:10 away, so after run(1.5f) the timer reads 02:09:5x,
        // or 02:10:00 if it has not ticked yet.
        assertTrue(hourly.timerLabel.H0().toString().matches("02:(09:5.|10:00)"));
        assertFalse(hourly.isRewardTime() || hourly.claimButton.T());
        clockAt(12, 45);
        hourly.refreshState();
        // At 12:45 the key reads 2 and the slot is open; at 13:05 that slot is missed and the key
        // drops to 1.
        assertEquals(2, prefs.h(GameConfig.REWARD_PREF_KEY));
        assertTrue(hourly.isRewardTime());
        clockAt(13, 5);
        hourly.refreshState();
        assertEquals(1, prefs.h(GameConfig.REWARD_PREF_KEY));
        assertFalse(hourly.isRewardTime());
        clockAt(19, 20);
        assertTrue(hourly.isRewardTime());
        clockAt(20, 50);
        hourly.refreshState();
        // At 20:50 the evening slot has passed as well, so the key is 0 and the timer counts the
        // 15:10 left until 12:00 the next day.
        assertEquals(0, prefs.h(GameConfig.REWARD_PREF_KEY));
        assertEquals("Time out, wait for tomorrow!", hourly.messageLabel.H0().toString());
        assertFalse(hourly.isRewardTime());
        assertTrue(hourly.timerLabel.H0().toString().matches("15:(09:5.|10:00)"));
    }

    @Test
    public void aSpinUsesAChanceStoresTheSegmentAndPaysItWhileWithoutChancesThePopupTellsHow() throws Exception {
        prefs.e(WheelConfig.spinChancesKey, 1).flush();
        tap("scoreboard.spinButton");
        SpinWheelScreen wheel = c.winPanel;
        assertTrue(wheel.P());
        assertEquals("Chances: 1", wheel.chancesLabel.H0().toString());
        tap("winPanel.spinButton");
        game.run(10);
        // The segment comes from the wheel's final angle; the spin must use the only chance, store
        // that segment and pay its reward.
        int segment = wheel.angleToSegment(wheel.wheelImage.E());
        assertEquals(0, prefs.h(WheelConfig.spinChancesKey));
        assertEquals(segment, prefs.h(WheelConfig.lastSegmentKey));
        assertEquals(1000000 + WheelConfig.rewards[segment], score());
        // With no chances left the popup opens instead, and CLAIM NOW only closes it, so the score
        // does not change.
        tap("winPanel.spinButton");
        assertTrue(c.tablePanel.P());
        assertTrue(GameStart.screens().contains("You just got rewarded!!! Play game to get it."));
        tap("CLAIM NOW");
        assertFalse(c.tablePanel.P());
        assertEquals(1000000 + WheelConfig.rewards[segment], score());
        assertEquals(3, wheel.angleToSegment(126.4f));
        assertEquals(9, wheel.angleToSegment(719));
    }

    @Test
    public void rateOpensTheStorePageAndTheRateDialogOnlyDoesSoOnFiveStars() throws Exception {
        tap("scoreboard.rateButton");
        // getNextStartedActivity removes the intent it returns, so the store launch is taken here
        // and each loop pass sees only what its own button started; only 5 STARS starts an
        // activity.
        Intent store = shadowOf(game.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=game.chinesepoker", store.getDataString());
        for (String button : new String[] {"LEAVE", "coinPanel.exitButton", "5 STARS"}) {
            SceneUtils.showAndFadeIn(c.coinPanel);
            game.run(1);
            tap(button);
            assertFalse(c.coinPanel.P());
            assertEquals(button.equals("5 STARS"), shadowOf(game.controller.get()).getNextStartedActivity() != null);
        }
    }
}
