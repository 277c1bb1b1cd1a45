/*
 * Exercises the poker table's hand ranking, column bonuses, special hands, settlement between
 * seats and bot arrangement on a game started under Robolectric. Hands are built from short text
 * codes through the card catalog and seated straight onto the table, with a score of 1000000 each.
 * settle then leaves each seat's result in roundPoints, which the tests read back. The multiplier
 * is fixed at 1000, and every expected amount is stated for that value.
 */
package app.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.Preferences;
import start.GameStart;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PokerTableTest {

    PokerTable table;

    @Before
    public void launch() {
        GameStart game = new GameStart();
        game.launch();
        game.run(2);
        table = PokerTable.instance;
        table.multiplier = 1000;
    }

    // "AS KH TD 2C": rank A, 2..9, T, J, Q, K and suit S, C, D, H.
    static p3.a_2<Card> hand(String cards) {
        p3.a_2<Card> hand = new p3.a_2<>();
        for (String c : cards.split(" ")) {
            // The card index is suit * 13 + rank - 1, with an ace as rank 1: "TD" gives rank 10
            // and suit 2, so the index is 2 * 13 + 10 - 1 = 35. Each code must be two characters
            // from these alphabets, or indexOf returns -1 and picks another card or none.
            int rank = "A23456789TJQK".indexOf(c.charAt(0)) + 1;
            int suit = "SCDH".indexOf(c.charAt(1));
            hand.b(CatalogHolder.instance.cards.get(suit * 13 + rank - 1));
        }
        return hand;
    }

    // Seats the players with back, middle and front hands, all set and scored from 1000000.
    void seat(String... hands) {
        table.seat(hands.length);
        for (int i = 0; i < hands.length; i++) {
            Player player = table.players.get(i);
            player.resetRound();
            player.scoreRecord = new ScoreRecord(i, "P" + i, null);
            player.scoreRecord.score = 1000000;
            for (String part : hands[i].split("/")) for (Card c : hand(part.trim())) player.addSlot(c);
            player.finished = true;
        }
        table.roundOver = false;
    }

    int paid(int seat) {
        return table.players.get(seat).roundPoints;
    }

    @Test
    public void handsRankAndCompareByValueNeverBySuit() {
        String[] ranked = {"AS KH 9D 7C 3S", "7D 7C TS QC AS", "JD JC 9S 9H KC", "KH KD KC AC 2S", "JH TD 9C 8S 7D",
                "7D QD TD KD AD", "QH QD QS 9C 9S", "QH QD QC QS KS", "QH JH TH 9H 8H"};
        // The array follows the order of HandRank.values(), so hand i must rank as the i-th
        // constant and beat the hand before it; compareHands gives 1 when the first hand wins, -1
        // when it loses and 0 on a tie.
        for (int i = 0; i < ranked.length; i++) {
            assertEquals(PokerTable.HandRank.values()[i], table.rankOf(hand(ranked[i])));
            if (i > 0) assertEquals(1, table.compareHands(hand(ranked[i]), hand(ranked[i - 1])));
        }
        // An ace-low straight loses to the six-high one, a change of suits alone ties, and with
        // equal kings the ace kicker wins. A five-card pair of fives beats a three-card pair of
        // fours, and a high card loses to a pair of twos.
        assertEquals(-1, table.compareHands(hand("AS 2C 3D 4H 5S"), hand("2S 3C 4D 5H 6S")));
        assertEquals(0, table.compareHands(hand("AS KH 9D 7C 3S"), hand("AH KS 9C 7D 3H")));
        assertEquals(1, table.compareHands(hand("KS KH AD 7C 3S"), hand("KC KD QD 7H 3H")));
        assertEquals(1, table.compareHands(hand("5S 5H 2D 3C 4S"), hand("4C 4D AD")));
        assertEquals(-1, table.compareHands(hand("AS KH 9D 7C 3S"), hand("2C 2D 3D")));
        assertEquals(2, table.getKicker(hand("7D 7C TS QC AS")).b);
        assertEquals(1, table.getKicker(hand("AS KH 9D 7C 3S")).first().rank);
        assertEquals(5, table.getKicker(hand("QH QD QS 9C 9S")).b);
    }

    @Test
    public void columnBonusesFollowTheRuleBook() {
        // The bonus depends on the hand and on the column index, and index 2 takes three-card
        // hands. The same queen full house pays 4000 at index 1 but 1000 at index 0, and the
        // straight flush pays 20000 at index 1 against 10000 at index 0.
        assertEquals(6000, table.getBonus(hand("5S 5H 5D"), 2));
        assertEquals(20000, table.getBonus(hand("AS AH AD"), 2));
        assertEquals(4000, table.getBonus(hand("QH QD QS 9C 9S"), 1));
        assertEquals(16000, table.getBonus(hand("QH QD QC QS KS"), 1));
        assertEquals(20000, table.getBonus(hand("AH AD AC AS KS"), 1));
        assertEquals(8000, table.getBonus(hand("QH QD QC QS KS"), 0));
        assertEquals(10000, table.getBonus(hand("QH JH TH 9H 8H"), 0));
        assertEquals(20000, table.getBonus(hand("QH JH TH 9H 8H"), 1));
        assertEquals(1000, table.getBonus(hand("QH QD QS 9C 9S"), 0));
        assertEquals("Full House x4", table.describeHandAt(PokerTable.HandRank.CULU, 1, 12));
    }

    @Test
    public void specialHandsAreFound() {
        String[][] cases = {
                {"AS 2S 3S 4S 5S / 6S 7S 8S 9S TS / JS QS KS", "RONGLOC", "72"},
                {"AS 2C 3S 4S 5S / 6S 7S 8S 9S TS / JS QS KS", "SANHRONG", "36"},
                {"AS AC 3S 3C 5S / 5C 7S 7C 9S 9C / JS JC JD", "NAMDOIMOTSAM", "36"},
                {"AS AC 3S 3C 5S / 5C 7S 7C 9S 9C / JS JC QD", "LUCPHEBON", "18"},
                {"AS 2S 3S 4S 6S / 6C 7C 8C 9C JC / 2D 5D KD", "BATHUNG", "18"},
                {"AS 2C 3S 4S 5S / 6S 7S 8H 9S TS / 2D 3H 4C", "BASANH", "18"},
                {"AS 2C 3S 5S 7C / 9S JS KC 2S 4C / 6S 8C TS", "CUNGMAU13", "30"},
                {"AS 2C 3S 5S 7C / 9S JS KC 2S 4C / 6S 8C TD", "CUNGMAU12", "24"},
                {"AS 2C 3S 5S 7C / 9S JS KC 2S 4C / 6D 8C TD", "KHONGANTRANG", "0"}};
        for (String[] c : cases) {
            // Seat 0 takes the case's thirteen cards in three parts, while seat 1 keeps the same
            // fixed hand each time; specialOf must name the expected special for seat 0.
            seat(c[0], "2H 3H 4H 5D 6D / 7H 8H 9H TH JH / QH KH 2D");
            assertEquals(c[1], table.specialOf(table.players.get(0)).name());
        }
    }

    @Test
    public void columnsPayAgainstEverySeatWithDoublesForThreeLossesAndMisSetHands() {
        seat("KS KH KD 2C 3C / QS QH 4D 5C 6C / 7S 7H 8D",
                "JS JH 9D 2D 3D / TS TH 4H 5H 6H / 2H 3H 5D",
                "AS AH AD 2S 3S / JC JD 4S 5S 6D / 7C 7D TD");
        table.settle();
        // Seat 1 loses all three columns to both others, so it pays each of them twice.
        assertEquals(5000, paid(0));
        assertEquals(-12000, paid(1));
        assertEquals(7000, paid(2));
        // A mis-set hand pays every column of every rival twice its bonus.
        seat("2S 3H 4D 6C 8C / AS AH AD AC KC / 7S 7H 8D", "JS JH 9D 2D 3D / TS TH 4H 5H 6H / 8S 8H 9C");
        table.settle();
        assertEquals(-6000, paid(0));
        assertEquals(6000, paid(1));
    }

    @Test
    public void beatingEveryoneDoublesTheAcesPayAndTheBalanceStaysAtLeast50000() {
        Preferences.instance.prefs.putBoolean("IsGuiBai", true);
        Preferences.instance.prefs.flush();
        seat("JS JH 9D 2D 3D / TS TH 4H 5H 6H / 8S 8H 9C", "AS AH AD 2S 3S / KS KH 4S 4C 6S / QS QH 9S");
        // Seat 0's score drops to 60000, so the 12000 loss would leave 48000; the saved high score
        // of 50000 shows the balance is held at that floor.
        table.players.get(0).scoreRecord.score = 60000;
        table.settle();
        // Three columns, doubled for losing them all, doubled again for the sweep, plus three aces.
        assertEquals(12000, paid(1));
        assertEquals(-12000, paid(0));
        assertEquals("50000", Preferences.instance.prefs.g("HighScore"));
    }

    @Test
    public void aBotNeverSetsEqualHandsWhereACorrectSettingExists() {
        // The only seat holds two nine-high straights. After arrangeBot, the dealer's first column
        // must rank as SANH and the computeIndicators check must come out false.
        seat("9S 8S 7S 6S 5D / 9H 8H 7H 6H 5C / KD 2C 3D");
        table.arrangeBot(table.getDealer());
        assertEquals(PokerTable.HandRank.SANH, table.rankOf(table.getDealer().columns.get(0)));
        assertFalse(table.getDealer().computeIndicators().t(-1, false));
    }
}
