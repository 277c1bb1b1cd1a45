/*
 * Plays rounds of the card game through its UI. Each test starts from a launched game; begin seeds
 * the deal and starts a round, give overwrites a seat's 13 cards, drag sends real touch events
 * between two actors, and winWithThreeFlushes hands the person a special hand and collects the
 * pay. Results are read from the singletons GameController, PokerTable, GameScreen, SavedGame and
 * the preferences store, so tests that rebuild the activity read from the newly built instances.
 * The @After hook resets the static RewardedAd.failLoads, which one test raises.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mygdx.catte.AndroidLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.GameMain;
import app.assets.Assets;
import app.config.Constants;
import app.poker.Card;
import app.poker.Player;
import app.poker.PokerTable;
import app.poker.SavedGame;
import app.scene.GameUtils;
import app.settings.GameSettings;
import app.table.CardPile;
import app.storage.Preferences;
import start.GameStart;
import stats.StatKeys;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RoundTest {

    final GameStart game = new GameStart();

    @Before
    public void launch() throws Exception {
        game.launch();
        game.run(2);
        game.back();
    }

    @After
    public void videosLoadAgain() {
        // failLoads is static, so without this reset later tests would keep failing their video
        // loads.
        RewardedAd.failLoads = 0;
    }

    GameController panels() {
        return GameController.instance;
    }

    l2.p_2 prefs() {
        return Preferences.instance.prefs;
    }

    Player person() {
        return PokerTable.instance.getDealer();
    }

    // The deal is the same each run: no seat is dealt a hand that the round settles at once.
    void begin() throws Exception {
        // The seed must be set before the start tap, because the deal happens once the round
        // begins.
        i3.f_2.random.setSeed(7);
        game.tap(panels().scoreboard.startButton);
        game.tap(panels().playerSetup.beginButton);
        game.run(1);

    }

    // The seat's hands become "back / middle / front" as given, and the seat sets them again.
    void give(int seat, String hands) {
        Player player = PokerTable.instance.players.get(seat);
        player.clearColumns();
        // Removing "/ " leaves 13 space-separated tokens in back, middle, front order, e.g. "9H /
        // KS" becomes "9H KS".
        for (String c : hands.replace("/ ", "").split(" ")) {
            // Rank comes from the position in "A23456789TJQK" plus one, so A is 1, T is 10 and K
            // is 13; a character not in that string gives 0.
            int rank = "A23456789TJQK".indexOf(c.charAt(0)) + 1;
            // The catalog index is suit position in "SCDH" times 13 plus rank minus 1; e.g. "TD"
            // is 2 * 13 + 10 - 1 = 35.
            player.addSlot(app.poker.CatalogHolder.instance.cards.get("SCDH".indexOf(c.charAt(1)) * 13 + rank - 1));
        }
        player.refreshBoard();
    }

    static String cards(Player player) {
        StringBuilder out = new StringBuilder();
        // Each card is written as rank, suit and a space, so two seats' strings can be compared
        // for equal cards in equal order.
        for (Card card : player.allSlots()) out.append(card.rank).append(card.suit).append(' ');
        return out.toString();
    }

    // The seat's emoticon badge is up, showing one of the given kind ("smile" or "cry").
    static boolean showsEmoticon(int seat, String kind) {
        n3.d_2 badge = GameScreen.instance.zones[seat].info.badge;
        for (int look = 0; look < 3; look++) {
            String name = kind.equals("smile") ? Assets.smileEmoticonName(look) : Assets.cryEmoticonName(look);
            // Checks all three looks of the kind, and compares regions by identity, so the badge
            // must use the very region the atlas returns for that name.
            if (badge.T() && badge.drawable.region == Assets.findRegion(name)) return true;
        }
        return false;
    }

    // The person holds three flushes against three bots, presses the special button and is paid.
    void winWithThreeFlushes() throws Exception {
        give(1, "AS AH 7C 8D 9H / KS KH 5C 7D JH / QS QH 3C");
        give(2, "7S 7H 8C TD JS / 5S 5H 9D JC KC / 6H 8H 2D");
        give(3, "TS TH 2H 3H AC / 4H 4D QC 9S 6D / JD QD KD");
        give(0, "2S 3S 4S 6S 8S / 9C TC 2C 4C 6C / AD 3D 5D");
        assertTrue(panels().popupPanel.mauBinhButton.T());
        game.tap(panels().popupPanel.mauBinhButton);
        // Six seconds lets the settlement and its pay run through before callers read the results.
        game.run(6);
    }

    void drag(l3.b_2 from, l3.b_2 to) {
        View view = game.gameView();
        long now = SystemClock.uptimeMillis();
        float[][] points = new float[2][];
        l3.b_2[] actors = {from, to};
        for (int i = 0; i < 2; i++) {
            // Each actor's local point (J()/2, z()/2) is taken through the actor and the stage
            // into view space; the second coordinate is then flipped against the view height to
            // get Android's top-down touch y.
            i3.l_2 p = GameMain.instance.stage.f0().W(actors[i].X(new i3.l_2(actors[i].J() / 2, actors[i].z() / 2)));
            points[i] = new float[] {p.a, view.getHeight() - p.b};
        }
        // All three events share one timestamp, and the move jumps straight to the target in a
        // single step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, points[1][0], points[1][1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, points[1][0], points[1][1], 0));
        // Half a second of frames lets the drop take effect before callers read the new order.
        game.run(0.5f);
    }

    @Test
    public void gameModeKeepsBetPlayersAndAcesAndRefusesALowBalance() throws Exception {
        game.tap(panels().scoreboard.startButton);
        assertTrue(panels().playerSetup.P());
        l3.e_2 tile = (l3.e_2) panels().playerSetup.betGroup.getChildren().get(3);
        // Tapping the second child of the fourth bet tile stores bet 3.
        game.tap(tile.O0().get(1));
        assertEquals(3, prefs().h("ScoreBet"));
        assertTrue(tile.O0().get(0).T());
        game.tap(panels().playerSetup.O0().get(7));
        assertEquals(3, prefs().h("NumberPlayer"));
        assertEquals("3", panels().playerSetup.playerCountLabel.H0().toString());
        game.tap(panels().playerSetup.activeButton);
        assertTrue(prefs().d("IsGuiBai"));
        // A 100000 balance is set below what the chosen bet needs, so begin must be refused.
        prefs().putString("HighScore", "100000").flush();
        game.tap(panels().playerSetup.beginButton);
        assertTrue(panels().playerSetup.warningLabel.T());
        // The message formats amounts with dots as thousands separators.
        assertEquals("You need to have $500.000 to play this bet!", panels().playerSetup.warningLabel.H0().toString());
        assertFalse(panels().popupPanel.P());
        assertTrue(panels().hintPanel.P());
    }

    @Test
    public void aRoundDealsArrangesComparesAndPays() throws Exception {
        begin();
        assertTrue(panels().popupPanel.P());
        for (Player player : PokerTable.instance.players) assertEquals(13, player.allSlots().b);
        assertEquals(3, person().columns.get(2).b);
        // A seat's three front cards are spread around the middle one, which sits on the pile centre.
        CardPile front = GameScreen.instance.zones[1].piles[2];
        assertEquals(front.K() - front.cardWidth / 2, front.cards.get(1).sprite.K(), 0.01f);
        Card first = person().allSlots().get(0), second = person().allSlots().get(7);
        // Dragging card 0 onto card 7 swaps the two, as the next two asserts show.
        drag(panels().popupPanel.cards[0], panels().popupPanel.cards[7]);
        assertEquals(second, person().allSlots().get(0));
        assertEquals(first, person().allSlots().get(7));
        Card back = person().columns.get(0).get(0);
        // The swap button moves the back column's first card to the first place of column 1.
        game.tap(panels().popupPanel.swapButton);
        assertEquals(back, person().columns.get(1).get(0));
        for (int i = 0; i < 3; i++) {
            // Each column's label must equal the hand name the table computes for that column's
            // rank.
            assertEquals(PokerTable.instance.describeHand(PokerTable.instance.rankOf(person().columns.get(i))),
                    panels().popupPanel.cardLabels[i].H0().toString());
        }
        winWithThreeFlushes();
        game.run(1);
        // 18 * 5000 * 3 = 270000, the amount the result label shows. The stored balance 1270000 is
        // that on top of 1000000, the same base used below for seat 1's saved score.
        assertEquals(18 * 5000 * 3, person().roundPoints);
        assertEquals("You win $270.000", panels().menu.resultLabel.H0().toString());
        assertEquals("1270000", prefs().g("HighScore"));
        // Seat 1's saved score moves by its own round points, which are its loss here.
        assertEquals(1000000 + PokerTable.instance.players.get(1).roundPoints, Long.parseLong(prefs().g("ScoreOfPlayer1")));
        assertEquals(1, prefs().h(Constants.playedGamesKey));
        assertEquals(1, prefs().h(StatKeys.WINS));
        assertEquals(1, prefs().h(config.WheelConfig.spinChancesKey));
        assertTrue(panels().fireworksScreen.P());
        assertTrue(panels().handEvaluator.P());
        assertFalse(panels().menu.sortButton.isVisible());
        assertTrue(GameScreen.instance.zones[0].info.specialMark.T());
        assertFalse(GameScreen.instance.zones[0].info.badge.T());
        for (int seat = 1; seat < 4; seat++) assertTrue(showsEmoticon(seat, "cry"));
    }

    @Test
    public void withNoVideoToShowAWonRoundOffersTheRewardedInterstitialWithACountdown() throws Exception {
        // With every video load failing, the relaunch that follows sets the game up with no video
        // available.
        RewardedAd.failLoads = 1000;
        game.controller.pause();
        game.launch();
        game.run(2);
        game.back();
        begin();
        // Each answer plays its own won round: "NO" declines, "count" lets the 5 s countdown run
        // out, and the third taps the watch button.
        for (String answer : new String[] {"NO", "count", "ruleChecker.watchButton"}) {
            winWithThreeFlushes();
            assertTrue(panels().ruleChecker.P());
            assertFalse(panels().handEvaluator.P());
            assertEquals(answer, "Ad later 5s", panels().ruleChecker.countdownLabel.H0().toString());
            long won = Long.parseLong(prefs().g("HighScore"));
            if (answer.equals("count")) game.run(5.5f);
            else game.tap(GameStart.actor(answer));
            game.run(3);
            GameStart.waitForInput();
            assertFalse(panels().ruleChecker.P());
            // Declining leaves the balance as paid; the other two answers add 5 times the 270000
            // win on top.
            assertEquals(answer.equals("NO") ? won : won + 5 * 270000, Long.parseLong(prefs().g("HighScore")));
            // A new game opens the next round, whose cards winWithThreeFlushes then overwrites.
            game.tap(panels().menu.newGameButton);
            game.run(1);
        }
    }

    @Test
    public void theArrangingTimeRunningOutFinishesTheHands() throws Exception {
        begin();
        // One second past the arranging limit forces the round to settle without the person
        // finishing.
        game.run(GameScreen.ARRANGE_SECONDS + 1);
        assertFalse(panels().popupPanel.P());
        assertTrue(PokerTable.instance.roundOver);
    }

    @Test
    public void afterARoundNewRoundReviewAndTheOutOfMoneyOffer() throws Exception {
        // Balance and bet are stored before begin so the round is played with them.
        prefs().putString("HighScore", "200000").flush();
        prefs().e("ScoreBet", 1).flush();
        begin();
        assertTrue(panels().menu.sortButton.isVisible() && panels().menu.sortButton.P());
        GameSettings.instance.showConversation = false;
        // The person's back row is a plain high card while the middle holds four aces; the round
        // then leaves the person's points negative.
        give(0, "2S 3H 4D 6C 8C / AS AH AD AC KC / 7S 7H 8D");
        game.tap(panels().popupPanel.finishButton);
        game.run(7);
        assertTrue(person().roundPoints < 0);
        assertTrue(GameScreen.instance.zones[0].banner.T());
        for (int seat = 1; seat < 4; seat++) assertFalse(GameScreen.instance.zones[seat].info.badge.T());
        assertTrue(panels().hintPanel.P());
        game.tap(panels().hintPanel.exitButton);
        String paid = prefs().g("HighScore");
        // Review replays the round without paying it again, so the balance stays as already paid.
        game.tap(panels().menu.reviewButton);
        game.run(7);
        assertEquals(paid, prefs().g("HighScore"));
        assertTrue(panels().menu.newGameButton.T());
        game.tap(panels().menu.newGameButton);
        game.run(1);
        assertTrue(panels().popupPanel.P());
        assertFalse(PokerTable.instance.roundOver);
        assertFalse(GameScreen.instance.zones[0].banner.T());
    }

    @Test
    public void aDragonSettlesTheRoundWithoutArranging() throws Exception {
        begin();
        // Seat 1 holds one card of every rank from A to K, which settles the round before anyone
        // arranges.
        give(1, "AS 2H 3D 4C 5S / 6H 7D 8C 9S TH / JD QC KS");
        // The other seats hold ordinary hands, so the dragon alone is paid.
        give(0, "AC AD AH 2S 3S / KC KD 4S 5C 6S / QS JS 9C");
        give(2, "8S 8D 8H 4D 5D / TS TC 9D 9H 2D / QD JC 7C");
        give(3, "3C 3H 6C 6D KH / 7S 7H 2C 4H 5H / TD JH QH");
        // Saving and then rebuilding the activity makes the next start restore this table, given
        // hands included, through CONTINUE.
        SavedGame.instance.save(PokerTable.instance);
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(2);
        game.tap(panels().scoreboard.startButton);
        game.tap(GameStart.actor("CONTINUE"));
        game.run(1);
        assertFalse(panels().popupPanel.P());
        assertTrue(PokerTable.instance.roundOver);
        game.run(7);
        assertTrue(GameScreen.instance.zones[1].info.specialMark.T());
        // 36 * 5000 * 3 = 540000, paid to seat 1 from the three other seats.
        assertEquals(36 * 5000 * 3, PokerTable.instance.players.get(1).roundPoints);
    }

    @Test
    public void pauseMenuAbandonsTheRoundWhileContinueAndCloseGoBack() throws Exception {
        begin();
        game.tap(panels().popupPanel.finishButton);
        game.run(0.5f);
        // CONTINUE and the replay panel's exit both return to the in-round menu; MENU leaves the
        // round for the scoreboard.
        for (String button : new String[] {"CONTINUE", "replayPanel.exitButton", "MENU"}) {
            game.tap(panels().menu.menuButton);
            assertTrue(panels().replayPanel.P());
            game.tap(GameStart.actor(button));
            game.run(1);
            assertFalse(panels().replayPanel.P());
            assertEquals(!button.equals("MENU"), panels().menu.P());
        }
        assertTrue(panels().scoreboard.P());
        game.run(8);
        // An abandoned round shows no result, and the scoreboard shows the stored balance
        // formatted as currency.
        assertEquals("", panels().menu.resultLabel.H0().toString());
        assertEquals(GameUtils.formatCurrency(Long.parseLong(prefs().g("HighScore"))),
                panels().scoreboard.highScoreLabel.H0().toString());
    }

    @Test
    public void anUnfinishedRoundCanBeContinuedOrChargedForANewGame() throws Exception {
        begin();
        String hands = cards(person());
        // Rebuilding the activity mid-round leaves a saved round, so the start button then offers
        // to continue it.
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(2);
        game.tap(panels().scoreboard.startButton);
        assertTrue(panels().resultPanel.P());
        game.tap(GameStart.actor("CONTINUE"));
        game.run(1);
        assertTrue(panels().popupPanel.P());
        // The continued round restores the person's exact cards in the same order.
        assertEquals(hands, cards(person()));

        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(2);
        prefs().putString("HighScore", "80000").flush();
        game.tap(panels().scoreboard.startButton);
        game.tap(GameStart.actor("NEW GAME"));
        game.run(1);
        // Starting a new game over a saved round takes 30000 from the 80000 balance and discards
        // the save.
        assertEquals("50000", prefs().g("HighScore"));
        assertTrue(panels().playerSetup.P());
        assertNotEquals(true, app.poker.SavedGame.instance.hasSavedGame());
    }
}
