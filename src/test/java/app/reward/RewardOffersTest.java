/*
 * Checks the video and big-win reward offers against the saved high score, starting from a
 * launched game with its first screen backed out. Each tap is followed by one run step so the UI
 * reacts before the next assertion, and scores are read as the parsed HighScore preference.
 */
package app.reward;

import static app.screens.MenuRewardsTest.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.LauncherBridge;
import app.poker.PokerTable;
import app.storage.Preferences;
import game.screen.GameController;
import start.GameStart;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RewardOffersTest {

    final GameStart game = new GameStart();
    GameController c;

    @Before
    public void launch() throws Exception {
        game.launch();
        game.run(3);
        game.back();
        c = GameController.instance;
    }

    long score() {
        return Long.parseLong(Preferences.instance.prefs.g("HighScore"));
    }

    void tap(l3.b_2 actor) throws Exception {
        game.tap(actor);
        game.run(1);
    }

    @Test
    public void outOfMoneyPaysFiveMillionAfterAVideoAndBigWinPaysFiveTimes() throws Exception {
        // With HighScore at 100000 and ScoreBet at 3, starting a round opens the hint panel offer;
        // its reward button adds 5000000, giving 5100000.
        Preferences.instance.prefs.putString("HighScore", "100000").e("ScoreBet", 3).flush();
        tap(c.scoreboard.startButton);
        tap(c.playerSetup.beginButton);
        assertTrue(c.hintPanel.P());
        tapAt(game, c.hintPanel.N0(5), 0.1f);
        assertEquals(5100000, score());
        for (String button : new String[] {"NO", "hintPanel.exitButton"}) {
            c.hintPanel.show();
            tap(GameStart.actor(button));
            assertFalse(c.hintPanel.P());
        }
        tap(c.playerSetup.beginButton);
        c.handEvaluator.showWithReward(1000);
        tap(GameStart.actor("NO"));
        // After NO the offer is shown again, and watching pays five times 1000, so the score ends
        // at 5105000; seat 0's score record must match the saved value.
        c.handEvaluator.showWithReward(1000);
        tap(c.handEvaluator.watchButton);
        assertEquals(5105000, score());
        assertEquals(5105000, PokerTable.instance.players.get(0).scoreRecord.score);
    }

    @Test
    public void theVideoOfferPaysTheAmountOrFiveTimesItAfterAVideo() throws Exception {
        // From the starting 1000000 the reward button pays 5 * 1000 = 5000, then NO and the exit
        // button each pay the plain 1000, giving 1007000.
        c.dealerHelper.showWithReward(1000);
        tapAt(game, c.dealerHelper.N0(5), 0.1f);
        assertEquals(1005000, score());
        for (String button : new String[] {"NO", "dealerHelper.exitButton"}) {
            c.dealerHelper.showWithReward(1000);
            tap(GameStart.actor(button));
        }
        assertEquals(1007000, score());
        // Called directly with false, the two callbacks together add 1000, ending at 1008000.
        new VideoRewardCallback(new VideoReward(null, 1000)).onRewardResult(false);
        new BigWinRewardCallback(new BigWinReward(null, 1000)).onRewardResult(false);
        assertEquals(1008000, score());
    }

    @Test
    public void withNoRewardedInterstitialReadyTheCountdownOfferNeitherShowsNorCountsDown() throws Exception {
        tap(c.scoreboard.startButton);
        tap(c.playerSetup.beginButton);
        long before = score();
        AdManager ads = ((LauncherBridge) AppState.bridge).ads;
        RewardedInterstitialAd ready = ads.interRewardAd;
        // With the ad field cleared the countdown offer must not open; the loaded ad is kept in
        // ready so the second half can put it back.
        ads.interRewardAd = null;
        c.ruleChecker.showWithCountdown(1000);
        game.run(1);
        assertFalse(c.ruleChecker.P());
        // The next offer counts down once and pays once.
        ads.interRewardAd = ready;
        c.ruleChecker.showWithCountdown(1000);
        game.run(8);
        assertFalse(c.ruleChecker.P());
        assertEquals(before + 5000, score());
    }
}
