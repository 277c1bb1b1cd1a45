/*
 * Runs the menu panels of a game started under Robolectric: settings, help, profile, the
 * new-player form, the leaderboard and the daily gift boxes. Each test starts with the opening
 * screen backed out, taps actors found by path, and runs one step after each tap. It then checks
 * preferences, label text and drawn regions.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.mygdx.catte.AndroidLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assets.Assets;
import app.config.Constants;
import app.settings.GameSettings;
import app.storage.Preferences;
import backend.Backend;
import game.screen.GameController;
import start.GameStart;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuPanelsTest {

    final GameStart game = new GameStart();
    GameController panels;
    l2.p_2 prefs;

    @Before
    public void launch() throws Exception {
        game.launch();
        game.run(2);
        game.back();
        panels = GameController.instance;
        prefs = Preferences.instance.prefs;
    }

    // The first board built keeps LeaderboardScreen.instance; each test builds its own.
    @After
    public void forgetTheBoard() {
        LeaderboardScreen.instance = null;
    }

    void tap(String path) throws Exception {
        game.tap(GameStart.actor(path));
        game.run(1);
    }

    String text(n3.g_2 label) {
        return label.H0().toString();
    }

    @Test
    public void settingsTogglesPersistTheCardBackIsChosenAndSoundOffIsSilent() throws Exception {
        // The click sound's play counter shows whether sounds are heard. Turning sound off still
        // plays one click, made while sound was on, and the later taps add none.
        p2.b_2 click = Assets.manager.u("Sounds/buttonClick.mp3", p2.b_2.class);
        tap("scoreboard.settingsButton");
        assertTrue(panels.cardSelector.P());
        tap("cardSelector.botsChatToggle");
        tap("cardSelector.guideToggle");
        tap("cardSelector.cardTypeButtons.2");
        assertFalse(prefs.d("IsShowConversation"));
        assertFalse(prefs.d("IsShowGuide"));
        assertSame(Assets.findRegion("btnUnActive"), panels.cardSelector.guideToggle.style.a.region);
        assertEquals(2, prefs.h("TypeCard"));
        assertSame(Assets.findRegion(Assets.backName(2)), GameSettings.instance.cardBack);
        // Only the chosen card-back button, index 2, has the value 1; the other three stay at 0.4.
        for (int i = 0; i < 4; i++) assertEquals(i == 2 ? 1f : 0.4f, panels.cardSelector.cardTypeButtons[i].x().d, 0);
        int plays = click.plays;
        tap("cardSelector.soundToggle");
        assertFalse(prefs.d("IsSound"));
        assertSame(Assets.findRegion("btnUnActive"), panels.cardSelector.soundToggle.style.a.region);
        assertEquals(plays + 1, click.plays);
        // Choosing back 1 before SAVE shows the choice is kept when the panel closes. Reopening
        // settings and toggling sound again turns it back on and restores the active region.
        tap("cardSelector.cardTypeButtons.1");
        tap("SAVE");
        assertFalse(panels.cardSelector.P());
        assertEquals(plays + 1, click.plays);
        tap("scoreboard.settingsButton");
        tap("cardSelector.soundToggle");
        assertTrue(prefs.d("IsSound"));
        assertSame(Assets.findRegion("btnActive"), panels.cardSelector.soundToggle.style.a.region);
        assertEquals(1, prefs.h("TypeCard"));
    }

    @Test
    public void helpOpensTheRulesAndCloses() throws Exception {
        tap("scoreboard.guideButton");
        assertTrue(panels.bettingPanel.P());
        assertTrue(GameStart.screens().contains("HelpScreen: "));
        tap("bettingPanel.closeButton");
        assertFalse(panels.bettingPanel.P());
    }

    @Test
    public void profileShowsTheStatsFromPrefsAndEditOpensTheNewPlayerScreen() throws Exception {
        // 8 rounds with 3 wins give 3 / 8 = 37.50%, and 2500000 is shown with dots between the
        // thousands.
        prefs.e("TotalRounds", 8).e("TotalWins", 3).putString("HighScore", "2500000").flush();
        tap("scoreboard.avatarImage");
        assertTrue(panels.settingsPanel.P());
        assertEquals("8", text(panels.settingsPanel.roundsLabel));
        assertEquals("37.50%", text(panels.settingsPanel.winRateLabel));
        assertEquals("$2.500.000", text(panels.settingsPanel.moneyLabel));
        tap("settingsPanel.editButton");
        assertTrue(panels.tutorialPanel.P());
    }

    @Test
    public void newPlayerTakesTheTypedNameAndAvatarSavesRefreshesAndSignsUp() throws Exception {
        tap("scoreboard.avatarImage");
        tap("settingsPanel.editButton");
        tap("tutorialPanel.nameField");
        game.type("Ann");
        // Child 3 of the grid gives avatar 3. Saving must store the name and avatar, refresh the
        // scoreboard label and the profile image, sign up with the backend, and update the
        // player's leaderboard row.
        tap("tutorialPanel.avatarGrid.children.3");
        tap("tutorialPanel.saveButton");
        assertFalse(panels.tutorialPanel.P());
        assertEquals("Ann", prefs.g("PlayerName"));
        assertEquals(3, prefs.h("PlayerAvatar"));
        assertEquals("Ann", text(panels.scoreboard.playerNameLabel));
        assertSame(Assets.findRegion(Assets.avatarName(3)), ((o3.l_2) panels.settingsPanel.avatarImage.drawable).region);
        assertEquals("Ann", Backend.signedUpName);
        assertEquals(3, Backend.signedUpAvatar);
        assertEquals("Ann", text(LeaderboardScreen.instance.myRankRow.nameLabel));

        // Reloading the form and saving an empty name shows that an empty name is stored as it is.
        panels.tutorialPanel.loadAvatarSelection();
        tap("tutorialPanel.nameField");
        game.type("");
        tap("tutorialPanel.saveButton");
        assertEquals("", prefs.g("PlayerName"));
    }

    @Test
    public void leaderboardShowsHundredRowsWhileOnlineAndTheLoadingCircleWhileNot() throws Exception {
        LeaderboardScreen board = LeaderboardScreen.instance;
        // The board holds 100 saved scores with one row each, and the player's score is outside
        // them, so the rank reads "99+".
        assertEquals(100, prefs.g("listMoneyString").split(",").length);
        assertEquals(100, board.leaderboardBox.O0().b);
        assertEquals("99+", text(board.myRankRow.rankLabel));
        assertTrue(board.listBox.T());
        ConnectivityManager network = (ConnectivityManager) game.controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network cleared the device looks offline; one step later the list hides
        // and the loading group shows.
        shadowOf(network).setActiveNetworkInfo(null);
        game.run(1);
        assertFalse(board.listBox.T());
        assertTrue(board.loadingGroup.T());
    }

    @Test
    public void thePlayersBestTakesItsRankInTheSavedList() {
        StringBuilder list = new StringBuilder();
        // Builds the list from 200000000 down to 2000000 in steps of 2000000, with no comma before
        // the first entry; the player's score is below the lowest, so the rank stays "99+".
        for (int i = 100; i >= 1; i--) list.append(i == 100 ? "" : ",").append(i * 2000000L);
        prefs.putString("listMoneyString", list.toString()).flush();
        LeaderboardScreen board = LeaderboardScreen.instance;
        board.refreshScores();
        assertEquals("99+", text(board.myRankRow.rankLabel));
        prefs.putString("HighScore", "101000000").flush();
        board.refreshScores();
        // The lowest score leaves the list; 50 scores (200M to 102M) stay above the player.
        assertEquals("51", text(board.myRankRow.rankLabel));
        // Row index 50 is the 51st row, and it now holds the player under the name Player.
        assertEquals("51", text(board.rows[50].rankLabel));
        assertEquals("Player", text(board.rows[50].nameLabel));
    }

    @Test
    public void aDailyBoxIsClaimedOnceAndOffersTheVideoRewardForThatDay() throws Exception {
        // A freshly built launcher activity brings the daily gift dialog up again.
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(2);
        panels = GameController.instance;
        assertTrue(panels.infoDialog.P());
        l3.e_2 first = (l3.e_2) panels.infoDialog.giftList.O0().get(0);
        // Tapping the first box claims it: one box opened, the box count back to 0 and the video
        // offer open; after NO the score is 1010000.
        game.tap(first.O0().get(0));
        game.run(1);
        assertEquals(1, prefs.h(Constants.boxesOpenedKey));
        assertEquals(0, prefs.h(Constants.boxCountKey));
        assertTrue(panels.dealerHelper.P());
        tap("NO");
        assertEquals("1010000", prefs.g("HighScore"));
        // A second tap on the same box changes neither the opened count nor the score.
        game.tap(first.O0().get(0));
        game.run(1);
        assertEquals(1, prefs.h(Constants.boxesOpenedKey));
        assertEquals("1010000", prefs.g("HighScore"));
    }

    @Test
    public void aNewDayBringsABoxAndAfterSevenTheRowStartsAgain() {
        DailyGiftsDialog gifts = panels.infoDialog;
        assertTrue(gifts.canClaim);
        gifts.claimGift(Constants.boxRewards[0]);
        assertFalse(gifts.canClaim);
        // Starting a new day on the same date leaves no box to claim; moving LastDay back makes
        // the next call offer one.
        Preferences.instance.startNewDay();
        assertFalse(gifts.isGiftClaimable());
        prefs.putString("LastDay", "2000-01-01").flush();
        Preferences.instance.startNewDay();
        assertTrue(gifts.isGiftClaimable());
        // With six boxes opened, claiming the seventh reward sets the opened count back to 0, so
        // the row starts again.
        prefs.e(Constants.boxesOpenedKey, 6).flush();
        gifts.claimGift(Constants.boxRewards[6]);
        assertEquals(0, prefs.h(Constants.boxesOpenedKey));
    }
}
