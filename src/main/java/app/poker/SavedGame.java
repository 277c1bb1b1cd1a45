/*
 * Keeps one unfinished round in the preferences so that it can be dealt again later.
 * GameScreen.startBet calls save right after a fresh deal, or restore when resuming, and
 * compareRound calls clear once the round is settled. Each seat's three hands are stored under
 * "SavedGame<seat>_<column>", and the seat count under SEATS_KEY. hasSavedGame and restore both
 * depend on that seat count being above zero.
 */
package app.poker;

import app.scene.GameUtils;
import app.storage.Preferences;

/**
 * A round left unfinished: how many seats played and each seat's three hands, as dealt.
 */
public class SavedGame {

    public static final SavedGame instance = new SavedGame();

    /**
     * The seat count of the saved round. clear sets it back to 0, and that is what marks "no saved
     * round".
     */
    public static final String SEATS_KEY = "SavedGameSeats";

    public boolean hasSavedGame() {
        return Preferences.instance.prefs.h(SEATS_KEY) > 0;
    }

    public void save(PokerTable table) {
        // Seats run from 0 to players.b - 1, with three columns each. For example, seat 2's column
        // 1 goes under "SavedGame2_1".
        for (int i = 0; i < table.players.b; i++) {
            for (int column = 0; column < 3; column++) {
                GameUtils.saveItemList(table.players.get(i).columns.get(column), "SavedGame" + i + "_" + column);
            }
        }
        // The seat count is written after every hand list and then flushed. hasSavedGame can
        // therefore only turn true once all the hands are stored.
        Preferences.instance.prefs.e(SEATS_KEY, table.players.b);
        Preferences.instance.prefs.flush();
    }

    // Seats the saved round again with the same hands.
    public void restore(PokerTable table) {
        // The table is seated with the stored count first, so that players.get(i) exists for every
        // saved seat read below.
        table.seat(Preferences.instance.prefs.h(SEATS_KEY));
        for (int i = 0; i < table.players.b; i++) {
            Player player = table.players.get(i);
            // Clears the seat's previous round before its cards are added back, column 0 first.
            player.resetRound();
            for (int column = 0; column < 3; column++) {
                p3.a_2<Card> hand = new p3.a_2<>();
                GameUtils.parseItemList(Preferences.instance.prefs.g("SavedGame" + i + "_" + column), hand);
                for (Card card : hand) player.addSlot(card);
            }
        }
    }

    public void clear() {
        Preferences.instance.prefs.e(SEATS_KEY, 0);
        Preferences.instance.prefs.flush();
    }
}
