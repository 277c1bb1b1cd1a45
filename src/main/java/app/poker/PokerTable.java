/*
 * Holds the table's state and does all of its scoring. The constructor fills the deck from
 * CatalogHolder, builds four seats and seats as many as the NumberPlayer preference says; deal
 * then shuffles and hands out 13 cards per seat. rankOf, strength and compareHands order hands.
 * They drive both the bots' arrangeBot search and settle, which pays columns through bonusUnits
 * and getBonus and special hands through getPayout. Every paid amount scales with multiplier.
 */
package app.poker;

import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

import app.storage.Preferences;
import game.screen.GameController;
import game.screen.GameScreen;

/**
 * The table's rules and its round: the deck, the seats, hand ranks, column bonuses, special hands
 * and the settling of a round. All amounts are money: a unit is one bet (multiplier).
 */
public class PokerTable {

    // Weakest first.
    public enum HandRank { MAUTHAU, DOI, THU, SAMCO, SANH, THUNG, CULU, TUQUY, THUNGPHASANH }

    public enum SpecialHand { KHONGANTRANG, RONGLOC, SANHRONG, NAMDOIMOTSAM, LUCPHEBON, BATHUNG, BASANH, CUNGMAU13, CUNGMAU12 }

    /**
     * Set by the constructor, so the table built last is the one reachable here.
     */
    public static PokerTable instance;

    public p3.a_2<Player> players = new p3.a_2<>();
    /**
     * Rebuilt from players by seat; settle scores these seats and checkAllDone waits on them.
     */
    public p3.a_2<Player> roundPlayers = new p3.a_2<>();
    // Worker threads of the round, stopped when the round is abandoned.
    public Array<Thread> threads = new Array<>();
    // The deck, shuffled at each deal.
    public Array<Card> cards = new Array<>();
    // The bet of the round.
    public int multiplier;
    public boolean dealing;
    public boolean roundOver;
    // While set, the seats' cards turn face up as they are compared.
    public boolean revealEnabled;

    // The four seats; a round takes the first ones. Seat 0 is the person, the others are bots.
    public Player[] seats = new Player[4];

    public PokerTable() {
        instance = this;
        // The deck holds the catalog's own Card objects, not copies.
        for (Card card : CatalogHolder.instance.cards) cards.add(card);
        for (int i = 0; i < seats.length; i++) {
            seats[i] = new Player(this);
            seats[i].mode = i == 0 ? 0 : 1;
        }
        // The stored count must be 0 to 4, the length of seats.
        seat(Preferences.instance.prefs.h("NumberPlayer"));
    }

    public void seat(int count) {
        players.clear();
        for (int i = 0; i < count; i++) players.b(seats[i]);
        roundPlayers.clear();
        roundPlayers.d(players);
    }

    public Player getDealer() {
        // Seat 0, provided at least one seat is taken.
        return players.get(0);
    }

    public p3.a_2<Player> getRoundPlayers() {
        return roundPlayers;
    }

    // Shuffles the deck and gives every seat 13 cards.
    public void deal() {
        // The whole deck is shuffled, but only 13 cards per seat are dealt: two seats use the
        // first 26 and the rest stay undealt.
        cards.shuffle();
        for (Player player : players) player.resetRound();
        // Card i goes to seat i % players.b, so the seats take turns one card at a time.
        for (int i = 0; i < 13 * players.b; i++) players.get(i % players.b).addSlot(cards.get(i));
    }

    // ---- hand ranks ----

    // How many cards of each value (2 to 14) the hand holds.
    public int[] valueCounts(p3.a_2<Card> hand) {
        // Indexed by value, so slots 0 and 1 stay 0 and an ace counts at 14.
        int[] counts = new int[15];
        for (Card c : hand) counts[c.value()]++;
        return counts;
    }

    // Values of the hand, the biggest group first: full house 9 9 9 4 4 gives 9 4.
    public int[] strength(p3.a_2<Card> hand) {
        int[] counts = valueCounts(hand);
        int[] out = new int[hand.b];
        int n = 0;
        for (int count = 4; count > 0; count--) {
            // Group size is scanned from 4 down and value from 14 down, so size orders first and
            // value second.
            for (int v = 14; v >= 2; v--) if (counts[v] == count) out[n++] = v;
        }
        // A straight replaces the list with its top alone, so a 6-high straight beats A-2-3-4-5,
        // whose top is 5.
        int top = straightTop(hand);
        if (top > 0) return new int[] {top};
        return Arrays.copyOf(out, n);
    }

    // The top value of a five-card straight (5 for A-2-3-4-5), or 0.
    public int straightTop(p3.a_2<Card> hand) {
        // Three-card hands never count as straights here; isRun covers the front column.
        if (hand.b != 5) return 0;
        boolean[] has = new boolean[15];
        for (Card c : hand) has[c.value()] = true;
        // Checked before the loop, which stops at 6 and so never treats the ace as low.
        if (has[14] && has[2] && has[3] && has[4] && has[5]) return 5;
        for (int top = 14; top >= 6; top--) {
            boolean run = true;
            for (int v = top - 4; v <= top; v++) run &= has[v];
            if (run) return top;
        }
        return 0;
    }

    public boolean isFlush(p3.a_2<Card> hand) {
        for (Card c : hand) if (c.suit != hand.first().suit) return false;
        return true;
    }

    public HandRank rankOf(p3.a_2<Card> hand) {
        int[] counts = valueCounts(hand);
        // pairs counts values held exactly twice and most is the largest group: 9 9 9 4 4 gives
        // pairs 1 and most 3.
        int pairs = 0, most = 0;
        for (int count : counts) {
            if (count == 2) pairs++;
            most = Math.max(most, count);
        }
        // Only five-card hands can be flushes or straights, so a three-card front tops out at
        // SAMCO.
        boolean flush = hand.b == 5 && isFlush(hand);
        boolean straight = straightTop(hand) > 0;
        // Checks run strongest first; the first match decides.
        if (straight && flush) return HandRank.THUNGPHASANH;
        if (most == 4) return HandRank.TUQUY;
        if (most == 3 && pairs == 1) return HandRank.CULU;
        if (flush) return HandRank.THUNG;
        if (straight) return HandRank.SANH;
        if (most == 3) return HandRank.SAMCO;
        if (pairs == 2) return HandRank.THU;
        if (pairs == 1) return HandRank.DOI;
        return HandRank.MAUTHAU;
    }

    // Above 0 when a beats b, 0 for a tie; suits never break ties.
    public int compareHands(p3.a_2<Card> a, p3.a_2<Card> b) {
        int byRank = rankOf(a).ordinal() - rankOf(b).ordinal();
        if (byRank != 0) return Integer.signum(byRank);
        int[] sa = strength(a), sb = strength(b);
        // Values are compared in order up to the shorter list: K K 5 5 3 against K K 5 5 2 is [13,
        // 5, 3] against [13, 5, 2] and returns 1.
        for (int i = 0; i < Math.min(sa.length, sb.length); i++) {
            if (sa[i] != sb[i]) return Integer.signum(sa[i] - sb[i]);
        }
        return 0;
    }

    // The cards that make the hand's rank: the groups, the whole hand, or the high card.
    public p3.a_2<Card> getKicker(p3.a_2<Card> hand) {
        p3.a_2<Card> kicker = new p3.a_2<>();
        HandRank rank = rankOf(hand);
        // For these ranks every card takes part in the rank.
        if (rank == HandRank.SANH || rank == HandRank.THUNG || rank == HandRank.CULU || rank == HandRank.THUNGPHASANH) {
            kicker.d(hand);
            return kicker;
        }
        int[] counts = valueCounts(hand);
        // Cards whose value repeats: both pairs of two pair, the three of trips, the four of
        // quads, with the odd cards left out.
        for (Card c : hand) if (counts[c.value()] > 1) kicker.b(c);
        // Nothing repeats in a high-card hand, so its highest-value card is taken; an empty hand
        // gives an empty kicker.
        if (kicker.b == 0 && hand.b > 0) {
            Card high = hand.first();
            for (Card c : hand) if (c.value() > high.value()) high = c;
            kicker.b(high);
        }
        return kicker;
    }

    // Sorts a hand, highest first.
    public void arrangeCards(p3.a_2<Card> hand) {
        // Card.compare with the arguments swapped, so by value then suit, highest first: ace of
        // hearts, ace of spades, king of hearts.
        hand.sort((a, b) -> Card.compare(b, a));
    }

    // ---- bonuses and payouts ----

    // The bet units a column wins with: column 2 is the front, 1 the middle, 0 the back.
    public int bonusUnits(HandRank rank, int column, int firstRank) {
        // firstRank only matters for SAMCO and TUQUY, whose kicker cards all share one rank.
        boolean aces = firstRank == 1;
        if (column == 2 && rank == HandRank.SAMCO) return aces ? 20 : 6;
        if (column == 1 && rank == HandRank.CULU) return 4;
        if (column == 1 && rank == HandRank.TUQUY) return aces ? 20 : 16;
        if (column == 1 && rank == HandRank.THUNGPHASANH) return 20;
        if (column == 0 && rank == HandRank.TUQUY) return 8;
        if (column == 0 && rank == HandRank.THUNGPHASANH) return 10;
        return 1;
    }

    public int getBonus(p3.a_2<Card> hand, int column) {
        // The hand must not be empty. Trip sevens in the front at multiplier 100 give 6 * 100 =
        // 600; trip aces give 20 * 100 = 2000.
        return bonusUnits(rankOf(hand), column, getKicker(hand).first().rank) * multiplier;
    }

    public int getPayout(SpecialHand hand) {
        switch (hand) {
            // At multiplier 1000, RONGLOC pays 72000.
            case RONGLOC: return 72 * multiplier;
            case SANHRONG:
            case NAMDOIMOTSAM: return 36 * multiplier;
            case CUNGMAU13: return 30 * multiplier;
            case CUNGMAU12: return 24 * multiplier;
            case KHONGANTRANG: return 0;
            // LUCPHEBON, BATHUNG and BASANH pay 18 units.
            default: return 18 * multiplier;
        }
    }

    public String describeHand(HandRank rank) {
        switch (rank) {
            case DOI: return "Pair";
            case THU: return "2 Pairs";
            case SAMCO: return "3 of a Kind";
            case SANH: return "Straight";
            case THUNG: return "Flush";
            case CULU: return "Full House";
            case TUQUY: return "4 of a Kind";
            case THUNGPHASANH: return "Straight Flush";
            default: return "High Card";
        }
    }

    // The hand's name with the bonus it wins in its column.
    public String describeHandAt(HandRank rank, int column, int firstRank) {
        int units = bonusUnits(rank, column, firstRank);
        // Trip sevens in the front read "3 of a Kind x6"; a rank worth one unit reads its name
        // alone.
        return units > 1 ? describeHand(rank) + " x" + units : describeHand(rank);
    }

    // The aces that the seats of the round hold.
    public int countAces() {
        int aces = 0;
        for (Player player : roundPlayers) for (Card c : player.allSlots()) if (c.rank == 1) aces++;
        return aces;
    }

    // ---- special hands ----

    public SpecialHand specialOf(Player player) {
        p3.a_2<Card> all = player.allSlots();
        int[] counts = valueCounts(all);
        int red = 0;
        // Hearts and diamonds count as red, so red runs 0 to 13.
        for (Card c : all) if (c.suit == Card.Suit.HEARTS || c.suit == Card.Suit.DIAMONDS) red++;
        int singles = 0, twos = 0, pairs = 0, threes = 0;
        for (int count : counts) {
            if (count == 1) singles++;
            if (count == 2) twos++;
            // pairs adds count / 2, so four of a kind counts as two pairs and trips as one.
            pairs += count / 2;
            if (count == 3) threes++;
        }
        // Thirteen singles means one card of every value from 2 to ace.
        if (singles == 13) return isFlush(all) ? SpecialHand.RONGLOC : SpecialHand.SANHRONG;
        // Five pairs and one trip fill all 13 cards; this is tested before the six-pair test,
        // which such a hand also passes (5 + 1 = 6).
        if (twos == 5 && threes == 1) return SpecialHand.NAMDOIMOTSAM;
        if (pairs == 6) return SpecialHand.LUCPHEBON;
        boolean flushes = true, straights = true;
        for (int i = 0; i < 3; i++) {
            // Columns 0 and 1 are five-card hands and column 2 the three-card front, so the
            // columns must already be filled.
            p3.a_2<Card> hand = player.columns.get(i);
            flushes &= isFlush(hand);
            straights &= i < 2 ? straightTop(hand) > 0 : isRun(hand);
        }
        // The first match wins: three flushes that are also all red give BATHUNG, not CUNGMAU13.
        if (flushes) return SpecialHand.BATHUNG;
        if (straights) return SpecialHand.BASANH;
        // All 13 cards share one colour; 12 or 1 red means all but one do.
        if (red == 13 || red == 0) return SpecialHand.CUNGMAU13;
        if (red == 12 || red == 1) return SpecialHand.CUNGMAU12;
        return SpecialHand.KHONGANTRANG;
    }

    // Three cards in a row, the ace high or low.
    public boolean isRun(p3.a_2<Card> hand) {
        int[] v = new int[3];
        for (int i = 0; i < 3; i++) v[i] = hand.get(i).value();
        Arrays.sort(v);
        // Q K A is 12 13 14 and passes the first test; A 2 3 sorts to 2 3 14 and passes the
        // second; K A 2 fails both.
        return (v[1] == v[0] + 1 && v[2] == v[1] + 1) || (v[0] == 2 && v[1] == 3 && v[2] == 14);
    }

    // Tells the seat its special hand; the person's arrange screen offers the special button.
    public void classifySeat(Player player) {
        SpecialHand special = specialOf(player);
        player.setPhase(special);
        if (player.mode == 0 && player.pendingPhase != SpecialHand.KHONGANTRANG) {
            GameController.instance.popupPanel.mauBinhButton.v0(true);
        }
    }

    // ---- the round ----

    // A bot sets its back, middle and front as the strongest hands it can, in that order, each
    // beating the next where such a setting exists (equal hands count as mis-set).
    public void arrangeBot(Player player) {
        p3.a_2<Card> all = player.allSlots();
        // All 1287 five-card hands of the 13 cards, strongest first.
        p3.a_2<p3.a_2<Card>> backs = hands(all, 5);
        backs.sort((a, b) -> compareHands(b, a));
        // Fallback when the search finds no ordered setting: the strongest back, with the
        // strongest middle from the 8 cards left.
        p3.a_2<Card> back = backs.first(), middle = best(without(all, back), 5);
        search:
        for (p3.a_2<Card> hand : backs) {
            // Backs are tried strongest first, each against all 56 middles of its remaining 8
            // cards; the first strict back > middle > front wins, so up to 1287 * 56 settings are
            // tried.
            p3.a_2<Card> rest = without(all, hand);
            p3.a_2<p3.a_2<Card>> middles = hands(rest, 5);
            middles.sort((a, b) -> compareHands(b, a));
            for (p3.a_2<Card> next : middles) {
                // The front is the three cards left after the middle; between five and three
                // cards, compareHands reads only as far as the shorter strength list.
                if (compareHands(hand, next) > 0 && compareHands(next, without(rest, next)) > 0) {
                    back = hand;
                    middle = next;
                    break search;
                }
            }
        }
        // Columns are refilled in back, middle, front order, each sorted highest first.
        player.clearColumns();
        for (p3.a_2<Card> hand : Arrays.asList(back, middle, without(without(all, back), middle))) {
            arrangeCards(hand);
            for (Card c : hand) player.addSlot(c);
        }
        classifySeat(player);
        // Setting finished does not compare the round; checkAllDone still has to be called.
        player.finished = true;
    }

    // The given cards less the taken ones.
    public p3.a_2<Card> without(p3.a_2<Card> from, p3.a_2<Card> taken) {
        p3.a_2<Card> rest = new p3.a_2<>();
        for (Card c : from) if (!taken.t(c, true)) rest.b(c);
        return rest;
    }

    // The strongest hand of size cards among the given ones.
    public p3.a_2<Card> best(p3.a_2<Card> from, int size) {
        p3.a_2<Card> best = null;
        // Ties keep the earlier hand, since only a strictly stronger hand replaces it.
        for (p3.a_2<Card> hand : hands(from, size)) if (best == null || compareHands(hand, best) > 0) best = hand;
        return best;
    }

    // Every hand of size cards among the given ones.
    public p3.a_2<p3.a_2<Card>> hands(p3.a_2<Card> from, int size) {
        p3.a_2<p3.a_2<Card>> hands = new p3.a_2<>();
        int n = from.b;
        int[] pick = new int[size];
        // Starts at the combination 0, 1, ..., size - 1; size must not exceed the number of cards.
        for (int i = 0; i < size; i++) pick[i] = i;
        while (true) {
            p3.a_2<Card> hand = new p3.a_2<>();
            for (int i : pick) hand.b(from.get(i));
            hands.b(hand);
            // Next, the rightmost pick that can still move up is found; with 4 cards and size 2
            // the picks run 01, 02, 03, 12, 13, 23.
            int i = size - 1;
            while (i >= 0 && pick[i] == n - size + i) i--;
            if (i < 0) return hands;
            pick[i]++;
            // Every pick right of the moved one restarts just above it, keeping the picks
            // increasing.
            for (int j = i + 1; j < size; j++) pick[j] = pick[j - 1] + 1;
        }
    }

    // Once every seat has set its hands, the round is compared.
    public void checkAllDone() {
        // Returns while any round seat is unfinished, so only a call after the last seat finishes
        // compares the round.
        for (Player player : roundPlayers) if (!player.finished) return;
        GameScreen.instance.compareRound();
    }

    // Settles the round: special hands, mis-set hands, the three columns against every seat,
    // losing all three, beating everyone and the aces; then the money is saved.
    public void settle() {
        // Read once per settle; when set, each round seat runs updateBonus before its points are
        // added.
        boolean aces = Preferences.instance.prefs.d("IsGuiBai");
        p3.a_2<Player> normal = new p3.a_2<>();
        for (Player player : players) {
            // Every seated player is reset and zeroed, round seat or not.
            player.reset();
            player.points = 0;
        }
        for (Player player : roundPlayers) {
            // Seats with a special hand are scored by shareFromCurrent and take no part in the
            // comparisons below.
            if (player.currentPhase != SpecialHand.KHONGANTRANG) player.shareFromCurrent();
            else normal.b(player);
        }
        p3.a_2<Player> misSet = new p3.a_2<>();
        for (Player player : normal) if (player.computeIndicators().t(-1, false)) misSet.b(player);
        for (Player player : misSet) {
            p3.a_2<Player> rivals = new p3.a_2<>();
            // A mis-set seat settles with the normal seats other than itself that the misSet check
            // leaves out, so mis-set seats are never set against each other.
            for (Player rival : normal) if (rival != player && !misSet.t(rival, true)) rivals.b(rival);
            player.distributePoints(rivals);
        }
        // Each pair of seats is compared twice, once from each seat's loop, and each side records
        // its own gain.
        for (int column = 0; column < 3; column++) {
            for (Player player : normal) {
                if (misSet.t(player, true)) continue;
                for (Player rival : normal) {
                    if (rival == player || misSet.t(rival, true)) continue;
                    int result = compareHands(player.columns.get(column), rival.columns.get(column));
                    // The winner's hand sets the bonus: at multiplier 100, front trip sevens
                    // beating a pair record addGain(rival, 1, 600) here and addGain(player, -1,
                    // 600) when the rival's loop meets it.
                    if (result > 0) player.addGain(rival, 1, getBonus(player.columns.get(column), column));
                    else if (result < 0) player.addGain(rival, -1, getBonus(rival.columns.get(column), column));
                    else player.addGain(rival, 0, 0);
                }
                // The gains gathered for this column are flushed once per seat, with the seat's
                // mode.
                player.flushGains(player.mode);
            }
        }
        for (Player player : normal) {
            if (misSet.t(player, true)) continue;
            // settleDebts runs for each normal, non-mis-set seat before hasWon is checked.
            player.settleDebts();
            if (player.hasWon()) player.payOut();
        }
        for (Player player : roundPlayers) {
            if (aces) player.updateBonus();
            // points, zeroed at the start, is added after the optional bonus update and saved
            // last.
            player.addPoints(player.points);
            player.saveScore();
        }
        // Set only after every round seat's score has been saved.
        roundOver = true;
    }

    // Review: the same hands are compared again; nothing is paid twice.
    public void restart() {
        GameScreen.instance.compareRound();
    }

    // The round is abandoned: nothing more is compared or paid.
    public void pause() {
        // Sets the same flag that settle sets, and stops face-up reveals.
        roundOver = true;
        revealEnabled = false;
    }
}
