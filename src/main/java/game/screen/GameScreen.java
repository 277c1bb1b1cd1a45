/*
 * Runs one round at the table. startBet deals or restores the hands, fills the four zones and
 * starts a 60-second arrange countdown. compareRound settles and counts the round once, then
 * reveals the columns on a timer and calls showResults. The instance is shared with
 * GameController, which calls these methods and owns the menu and panels used here. revealEnabled
 * gates the timed reveal steps, and the roundOver value captured at compare time tells a first
 * showing apart from a review.
 */
package game.screen;

import app.assets.Assets;
import app.ads.AppState;
import app.config.Constants;
import app.poker.Card;
import app.poker.Player;
import app.poker.PokerTable;
import app.poker.SavedGame;
import app.poker.ScoreRecord;
import app.scene.GameUtils;
import app.scene.SceneUtils;
import app.settings.GameSettings;
import app.storage.Preferences;
import app.table.CardPile;
import app.table.PlayerZone;
import config.WheelConfig;
import java.util.EnumSet;
import stats.StatKeys;

/**
 * The table screen: the seats with their cards, the arranging time, the column-by-column
 * comparison and what each seat was paid.
 */
public class GameScreen extends l3.e_2 {

    /**
     * Set by the constructor, so it points to the most recently built screen.
     */
    public static GameScreen instance;

    // Seconds the person has to arrange the cards.
    public static final int ARRANGE_SECONDS = 60;

    public PokerTable table;
    public PlayerZone[] zones = new PlayerZone[4];
    public n3.d_2 background;
    public n3.g_2 timerLabel;
    /**
     * Counts down from ARRANGE_SECONDS, one step per second, while arranging.
     */
    public int secondsLeft;
    public p3.c0_2.a_2 countdown;

    public GameScreen() {
        instance = this;
        table = new PokerTable();
        background = new n3.d_2(Assets.loadTextureRegion("UI/backgroundGamePlay.jpg"));
        background.s0(AppState.WIDTH, AppState.HEIGHT);
        background.o0(0, 0, 1);
        D0(background);
        // Every zone, from 0 to 3, is built even if fewer seats play. startBet later passes true
        // to v0 only for the seated zones.
        for (int i = 0; i < zones.length; i++) {
            zones[i] = new PlayerZone(i);
            zones[i].placeInfo();
            placePiles(zones[i]);
            zones[i].v0(false);
            D0(zones[i]);
            final PlayerZone zone = zones[i];
            // A mis-set seat shows the banner, a seat paid by a special hand its special mark.
            table.seats[i].setRefreshListener(() -> zone.showBanner(Assets.findRegion("img_binhlung")));
            table.seats[i].setMoveListener(special -> zone.info.setSpecialMarkVisible(true));
            // With Bots Chat on, a bot smiles at a gain and cries at a loss.
            if (i > 0) table.seats[i].setPointsListener(points -> {
                if (!GameSettings.instance.showConversation || points == 0) return;
                // Picks a random emoticon variant from i3.f_2.n(0, 2), cast to int.
                int look = (int) i3.f_2.n(0, 2);
                zone.info.showEmoticon(Assets.findRegion(points > 0 ? Assets.smileEmoticonName(look) : Assets.cryEmoticonName(look)));
            });
        }
        timerLabel = SceneUtils.createLabelFromAtlas("", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(timerLabel, 2);
        timerLabel.o0(0, AppState.HEIGHT / 2 - 60, 1);
        timerLabel.v0(false);
        D0(timerLabel);
    }

    // The bet chosen in game mode.
    public static int getBetScore() {
        // "ScoreBet" holds an index into the bet options list, not the bet amount itself.
        return GameController.instance.buildBetOptions().get(Preferences.instance.prefs.h("ScoreBet"));
    }

    // The back hand lowest, the front hand on top, around the seat's place.
    public void placePiles(PlayerZone zone) {
        // One position per seat index: 0 below, 1 right, 2 above, 3 left. The zone index must be
        // between 0 and 3.
        float[][] places = {{0, -260}, {560, 0}, {0, 300}, {-560, 0}};
        for (int column = 0; column < 3; column++) {
            // Columns sit 70 apart around the seat's position: column 0 at -70, 1 at 0 and 2 at
            // +70. For example, seat 1's column 2 goes to (560, 70).
            zone.piles[column].n0(places[zone.index][0], places[zone.index][1] + (column - 1) * 70);
        }
    }

    // Deals a round, or brings back the saved one, and opens the arrange screen.
    public void startBet(boolean resume) {
        table.multiplier = getBetScore();
        table.roundOver = false;
        // With revealEnabled false, any reveal or result task still pending from an earlier
        // compareRound returns without acting.
        table.revealEnabled = false;
        // A resume with no saved round deals a new one instead.
        if (resume && SavedGame.instance.hasSavedGame()) {
            SavedGame.instance.restore(table);
        } else {
            table.seat(Preferences.instance.prefs.h("NumberPlayer"));
            table.deal();
            // Saved straight after dealing, so a round left before compareRound can be restored.
            SavedGame.instance.save(table);
        }
        for (int i = 0; i < zones.length; i++) {
            zones[i].resetAll();
            // The seat count must not go above 4, because zones[i] is read for every seat.
            zones[i].v0(i < table.players.b);
        }
        for (int i = 0; i < table.players.b; i++) {
            Player player = table.players.get(i);
            String name = i == 0 ? Preferences.instance.prefs.g("PlayerName") : "Bot " + i;
            // Bots use avatar 9 + seat, so seat 3 uses avatar 12.
            int avatar = i == 0 ? Preferences.instance.prefs.h("PlayerAvatar") : 9 + i;
            // A fresh record per round reloads each seat's money from the preferences.
            player.scoreRecord = new ScoreRecord(i, name, Assets.findRegion(Assets.avatarName(avatar)));
            zones[i].info.applyInfo(player.scoreRecord);
            // Bots with a mode other than 0 have their hands arranged by the table before being
            // shown face down.
            if (player.mode != 0) table.arrangeBot(player);
            showCards(i, false);
        }
        GameController.instance.menu.updateBetText();
        GameController.instance.menu.setResultText("");
        GameController.instance.menu.hideChip(true);
        GameController.instance.menu.newGameButton.setVisible(false);
        GameController.instance.menu.reviewButton.setVisible(false);
        GameController.instance.menu.sortButton.setVisible(true);
        startCountdown();
        GameController.instance.onDealt();
        // A Super Dragon, Dragon or Same Color hand is announced at once and the cards finish.
        EnumSet<PokerTable.SpecialHand> atOnce = EnumSet.of(PokerTable.SpecialHand.RONGLOC,
                PokerTable.SpecialHand.SANHRONG, PokerTable.SpecialHand.CUNGMAU13, PokerTable.SpecialHand.CUNGMAU12);
        // The first matching seat, person or bot, ends arranging. The break makes sure
        // finishArrange is called only once.
        for (Player player : table.players) {
            if (atOnce.contains(table.specialOf(player))) {
                GameController.instance.popupPanel.finishArrange();
                break;
            }
        }
    }

    // The seat's cards in its three piles, face down or face up.
    public void showCards(int seat, boolean faceUp) {
        // Each pile is cleared and rebuilt, one view per model card and in the same order.
        // revealColumn depends on this when it pairs pile card k with hand card k.
        Player player = table.players.get(seat);
        for (int column = 0; column < 3; column++) {
            CardPile pile = zones[seat].piles[column];
            pile.clearPile();
            for (Card card : player.columns.get(column)) {
                app.table.Card view = new app.table.Card();
                pile.addCard(view);
                view.setFaceUp(faceUp, card);
            }
            pile.fanOut(0.5f);
        }
    }

    public void startCountdown() {
        // Ticks once per second: the last tick, 60 seconds after start, takes secondsLeft to 0 and
        // ends arranging.
        secondsLeft = ARRANGE_SECONDS;
        timerLabel.O0("" + secondsLeft);
        timerLabel.v0(true);
        countdown = p3.c0_2.d(new p3.c0_2.a_2() {
            @Override
            public void run() {
                secondsLeft--;
                timerLabel.O0("" + secondsLeft);
                // Time is up: the hands stand as they are.
                if (secondsLeft <= 0) GameController.instance.popupPanel.finishArrange();
                else p3.c0_2.d(this, 1);
            }
        }, 1);
    }

    // The person has set the hands.
    public void finishCurrent() {
        // The finished check stops the person's hands from being finished twice, whether from the
        // timer or from the player.
        if (!table.getDealer().finished) table.getDealer().finish();
    }

    public void hideRoundEnd() {
        // The null check covers a call made before any countdown has started.
        if (countdown != null) countdown.a();
        timerLabel.v0(false);
        GameController.instance.menu.sortButton.setVisible(false);
    }

    // Settles the round once, then turns the columns face up one by one and shows the results.
    public void compareRound() {
        // roundOver is read before anything changes. When it is true, settling, clearing and
        // counting are skipped, so a review only replays the showing.
        final boolean replay = table.roundOver;
        // Once settled the round is no longer unfinished, and it counts at once.
        if (!replay) {
            table.settle();
            // After settling, the saved round is cleared, so a restart cannot restore a round that
            // has already been paid.
            SavedGame.instance.clear();
            countRound(table.getDealer().roundPoints);
            GameController.instance.scoreboard.loadHighScore();
        }
        table.revealEnabled = true;
        // Rebuilds every pile face down from the current hands, so that the piles match the hands
        // before the reveal.
        for (int i = 0; i < table.players.b; i++) showCards(i, false);
        for (int column = 0; column < 3; column++) {
            final int shown = column;
            // Columns turn at 1 + 1.5 × column seconds: 1, 2.5 and 4.
            p3.c0_2.d(new p3.c0_2.a_2() {
                @Override
                public void run() {
                    revealColumn(shown);
                }
            }, 1 + 1.5f * column);
        }
        // Results come 1.5 seconds after the last column.
        p3.c0_2.d(new p3.c0_2.a_2() {
            @Override
            public void run() {
                showResults(replay);
            }
        }, 5.5f);
    }

    public void revealColumn(int column) {
        // A new startBet in the meantime turns reveals off, so a stale timed reveal does nothing.
        if (!table.revealEnabled) return;
        for (int i = 0; i < table.players.b; i++) {
            p3.a_2<Card> hand = table.players.get(i).columns.get(column);
            CardPile pile = zones[i].piles[column];
            for (int k = 0; k < pile.cards.b; k++) pile.cards.get(k).setFaceUp(true, hand.get(k));
            // The label describes the hand's rank for this column, using the rank of the kicker's
            // first card.
            pile.reportLabel.O0(table.describeHandAt(table.rankOf(hand), column, table.getKicker(hand).first().rank));
            pile.reportLabel.v0(true);
            pile.D0(pile.reportLabel);
        }
        // Chi images are numbered from 1 to 3.
        GameController.instance.menu.showResult(Assets.findRegion(Assets.chiImageName(column + 1)));
        SoundManager.instance.playPlayCard();
    }

    // Every seat's gain; on a round's first showing, the counters, the saved game and the offers.
    public void showResults(boolean replay) {
        // A stale timed result is skipped for the same reason as a stale reveal.
        if (!table.revealEnabled) return;
        for (int i = 0; i < table.players.b; i++) {
            Player player = table.players.get(i);
            zones[i].info.setAmount(player.scoreRecord.score);
            // The sign is chosen first, then the absolute value is formatted. For example, -25000
            // becomes "-" followed by the formatted 25000.
            zones[i].piles[0].reportLabel.O0((player.roundPoints >= 0 ? "+" : "-") + GameUtils.formatCurrency(Math.abs(player.roundPoints)));
        }
        int gain = table.getDealer().roundPoints;
        // A gain of 0 reads as a win of 0, but the sound below is still the losing one.
        GameController.instance.menu.setResultText(gain >= 0 ? "You win " + GameUtils.formatCurrency(gain) : "You lose " + GameUtils.formatCurrency(-gain));
        GameController.instance.menu.newGameButton.setVisible(true);
        GameController.instance.menu.reviewButton.setVisible(true);
        // A review stops here: no emoticons, sounds, offers or hints a second time.
        if (replay) return;
        // Lets each seat's points listener react; bots may show an emoticon.
        for (Player player : table.players) player.notifyPointsListener();
        if (gain > 0) {
            SoundManager.instance.playWin();
            GameController.instance.menu.showParticles();
            GameController.instance.fireworksScreen.startFireworks();
            // With no rewarded video to offer, a ready rewarded interstitial is offered with a countdown.
            if (!AppState.bridge.isVideoRewardReady() && AppState.bridge.isInterRewardReady()) {
                GameController.instance.ruleChecker.showWithCountdown(gain);
            } else {
                GameController.instance.handEvaluator.showWithReward(gain);
            }
        } else {
            SoundManager.instance.playLose();
        }
        // Checked after every first showing, whether the round was won or lost.
        if (!GameController.instance.hasEnoughScore()) GameController.instance.hintPanel.show();
    }

    // A finished round counts for the day's missions and the lifetime stats, and earns a spin of
    // the wheel ("Play game to get it").
    public void countRound(int gain) {
        // add does not flush, so all counters are written together by the flush below.
        Preferences counters = Preferences.instance;
        counters.add(WheelConfig.spinChancesKey, 1);
        counters.add(Constants.playedGamesKey, 1);
        counters.add(Constants.roundsPlayedKey, 1);
        counters.add(StatKeys.TOTAL_ROUNDS, 1);
        // Wins and the daily gain count only a gain above 0. A loss or a draw still counts as a
        // played round.
        if (gain > 0) {
            counters.add(Constants.wonGamesKey, 1);
            counters.add(StatKeys.WINS, 1);
            counters.add(Constants.gainedTodayKey, gain);
        }
        counters.prefs.flush();
        // Logs the lifetime round total. For example, the twelfth round logs "level_completed_12".
        AppState.bridge.logLevelCompleted(counters.prefs.h(StatKeys.TOTAL_ROUNDS));
        GameController.instance.confirmPanel.refreshAll();
    }
}
