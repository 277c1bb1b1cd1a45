/*
 * Holds one seat's cards in three columns and its scoring state, and reports changes through
 * listener callbacks that a screen registers with the setters and add methods. Cards enter through
 * addSlot, which fills the columns in order; moveSlot and recalculateBoard rebuild the layout, and
 * refreshBoard then re-sends slot, turn-end, animation and flip events and re-applies marks. Money
 * moves in two fields: points, changed by distributePoints, updateBonus and settleDebts, and
 * roundPoints, changed by addPoints, shareFromCurrent and payOut, which saveScore adds to the
 * stored ScoreRecord. Per-rival tallies live in counts, totals and lastGains, seeded by resetMaps
 * from the shared PokerTable.instance. Mode 0 adds orphan marking, immediate special phases and a
 * high-score floor.
 */
package app.poker;

import java.util.Map;

import app.scene.IndexedMap;
import app.storage.Preferences;
import game.screen.GameController;
import game.screen.SoundManager;
import l2.p_2;

public class Player {
    /**
     * Callbacks are optional; each notify method checks its listener for null, so an unregistered
     * listener is simply skipped.
     */
    public interface StateListener { void onState(PokerTable.SpecialHand h); }
    public interface MoveListener { void onMove(PokerTable.SpecialHand h); }
    public interface RefreshListener { void onRefresh(); }
    public interface TurnEndListener { void onTurnEnd(int columnIndex); }
    public interface SlotListener { void onSlot(int columnIndex); }
    public interface ScoreListener { void onScore(int points); }
    public interface PointsListener { void onPoints(int points); }
    public interface ClearListener { void onClear(); }
    public interface EndListener { void onEnd(); }
    public interface CompleteListener { void onComplete(); }
    public interface TurnListener { void onTurn(boolean active); }
    public interface TotalListener { void onTotal(int sum); }
    public interface AnimationListener { void onAnimate(int columnIndex, PokerTable.HandRank rank, boolean withBonus, int firstRank); }
    public interface FlipListener { void onFlip(int columnIndex, boolean valid); }

    /**
     * A phase set in mode 0 that is not one of the four immediate ones waits here until
     * advancePhase copies it into currentPhase.
     */
    public PokerTable.SpecialHand pendingPhase;
    public PokerTable.SpecialHand currentPhase;

    public boolean finished;
    public int mode;
    /**
     * Balance changed directly by distributePoints, updateBonus and addRoundPoints, separate from
     * roundPoints, which addPoints and saveScore use.
     */
    public int points;
    public boolean moved;

    /**
     * Column index 0 to 2 is used throughout; methods with a fixed bound of 3 rely on the three
     * columns built in the constructor.
     */
    public p3.a_2<p3.a_2<Card>> columns;

    public StateListener stateListener;
    public MoveListener moveListener;
    public RefreshListener refreshListener;
    public p3.a_2<TurnEndListener> turnEndListeners;
    public SlotListener slotListener;
    public ScoreListener scoreListener;
    public PointsListener pointsListener;
    public ClearListener clearListener;
    public EndListener endListener;
    public CompleteListener completeListener;
    public TurnListener turnListener;
    public TotalListener totalListener;
    public p3.a_2<AnimationListener> animationListeners;
    public FlipListener flipListener;

    /**
     * Keyed by every other player after resetMaps; counts sums the v values from addGain, totals
     * sums v times e, and lastGains keeps only the latest v times e.
     */
    public IndexedMap<Player,Integer> counts;
    public IndexedMap<Player,Integer> totals;
    public IndexedMap<Player,Integer> lastGains;

    public int roundPoints;
    /**
     * Its length is compared in isRoundOver and is reset in reset().
     */
    public p3.a_2<Integer> moveLog;
    public ScoreRecord scoreRecord;

    public Player(PokerTable table) {
        animationListeners = new p3.a_2<>();
        turnEndListeners = new p3.a_2<>();
        columns = new p3.a_2<>();

        for (int i = 0; i < 3; i++) {
            columns.b(new p3.a_2<>());
        }
        counts = new IndexedMap<>();
        totals = new IndexedMap<>();
        lastGains = new IndexedMap<>();
        moveLog = new p3.a_2<>();
    }

    public void setPointsListener(PointsListener l) { pointsListener = l; }
    public void setTotalListener(TotalListener l) { totalListener = l; }
    public void addTurnEndListener(TurnEndListener l) { turnEndListeners.b(l); }

    public void reset() {
        moved = false;
        moveLog.clear();
        roundPoints = 0;
        resetMaps();

        PokerTable.instance.roundPlayers.clear();
        PokerTable.instance.roundPlayers.d(PokerTable.instance.players);
    }

    /**
     * For each rival and column the bonus is doubled and moved from this player's points to the
     * rival's: a bonus of 3 in one column costs 6 points here and gives the rival 6.
     */
    public void distributePoints(p3.a_2<Player> rivals) {
        for (int i = 0; i < 3; i++) {
            zeroColumn(i);
        }
        for (Player r : rivals) {
            for (int col = 0; col < 3; col++) {
                int bonus = PokerTable.instance.getBonus(r.columns.get(col), col);
                int burst = (bonus * 2);
                points -= burst;
                r.points += burst;
            }
        }
        notifyRefresh();
        setAllVisible(true);
    }

    public void fireFlip(int index, boolean v) {
        if (flipListener != null) flipListener.onFlip(index, v);
    }
    /**
     * The listener receives only the increment n, not the new roundPoints total; notifyPoints
     * sends the total instead.
     */
    public void addPoints(int n) {
        roundPoints += n;
        if (scoreListener != null) scoreListener.onScore(n);
    }
    public void notifyPoints() { if (scoreListener != null) scoreListener.onScore(roundPoints); }
    public void finish() {
        if (mode == 0) notifyClear();
        setAllDisabled(true);

        // finished is set before PokerTable.instance.checkAllDone is called at the end.
        finished = true;
        notifyTurnListener(false);
        PokerTable.instance.checkAllDone();
    }

    public void updateBonus() {
        int sum = 0;
        for (p3.a_2<Card> hand : columns)
            for (Card c : hand)
                if (c.rank == 1) sum++;
        // With players.b of 4, two rank-1 cards held here, countAces returning 5 and a multiplier
        // of 10, points rise by (4 * 2 - 5) * 10 = 30; the result can be negative.
        points += (PokerTable.instance.players.b * sum - PokerTable.instance.countAces()) * PokerTable.instance.multiplier;
    }
    public void renumberColumn(int index) {
        p3.a_2<Card> group = columns.get(index);
        for (int i = 0; i < group.b; i++) {
            Card c = group.get(i);
            c.setPosition(i);
        }
    }
    public void notifyPhase(PokerTable.SpecialHand phase) { if (stateListener != null) stateListener.onState(phase); }
    public void notifyComplete() { if (completeListener != null) completeListener.onComplete(); }
    public void setAllDisabled(boolean disabled) {
        for (p3.a_2<Card> group : columns) {
            for (Card c : group) c.setEnabled(!disabled);
        }
    }

    public void notifyClear() { if (clearListener != null) clearListener.onClear(); }
    public void advancePhase() {
        // Used after setPhase stored a non-immediate phase in mode 0; cards are disabled just as
        // for the immediate phases.
        currentPhase = pendingPhase;
        setAllDisabled(true);
    }
    public void setAllVisible(boolean visible) {
        for (int i = 0; i < 3; i++) setColumnVisible(i, visible);
    }
    public void setColumnVisible(int index, boolean visible) {
        p3.a_2<Card> group = columns.get(index);
        for (Card c : group) c.setVisible(visible);
    }
    public void settleDebts() {
        // Each rival whose count is exactly -3 pays its totals entry: this player's points rise by
        // that amount and the rival's fall by it, and moved is set once any rival paid.
        p3.a_2<Player> list = winners();
        for (Player r : list) {
            int v = pointsOf(r);
            addRoundPoints(v);
            r.addRoundPoints(-v);
            moved = true;
        }
    }
    public void setColumnSelectable(int index, boolean enabled) {
        for (int i = 0; i < columns.get(index).b; i++) {
            columns.get(index).get(i).setSelectable(enabled);
        }
    }
    public void notifyRefresh() { if (refreshListener != null) refreshListener.onRefresh(); }
    public void notifyEnd() { if (endListener != null) endListener.onEnd(); }
    public void notifyMove(PokerTable.SpecialHand phase) { if (moveListener != null) moveListener.onMove(phase); }
    public void saveScore() {
        if (scoreListener != null) scoreListener.onScore(roundPoints);
        // Nothing is stored while the table reports the round over; the listener still gets
        // roundPoints first.
        if (!PokerTable.instance.roundOver) {
            scoreRecord.score += roundPoints;
            // In mode 0 the stored score never drops below 50000: a score of 40000 plus 5000 round
            // points is saved as 50000.
            if (mode == 0 && scoreRecord.score < 50000L) scoreRecord.score = 50000L;
            p_2 prefs = Preferences.instance.prefs;
            if (mode == 0) prefs.putString("HighScore", String.valueOf(scoreRecord.score));
            else prefs.putString("ScoreOfPlayer" + scoreRecord.id, String.valueOf(scoreRecord.score));
            prefs.flush();
            notifyComplete();
        }
    }
    public void setColumnCount(int columnIndex, int value) {
        for (Card c : columns.get(columnIndex)) c.setMark(value);
    }
    // Marks every card that is not part of a kicker set of its column.
    public void markOrphans() {
        if (mode != 0) return;
        p3.a_2<Card> kickers = new p3.a_2<>();

        p3.a_2<p3.a_2<Card>> union = new p3.a_2<>();
        while (union.b < 3) union.b(new p3.a_2<>());
        // The union lists are separate from the live columns, so getKicker receives lists other
        // than the ones the cards are held in.
        for (int i = 0; i < 3; i++) union.get(i).d(columns.get(i));
        for (p3.a_2<Card> combo : union) kickers.d(PokerTable.instance.getKicker(combo));

        for (p3.a_2<Card> col : columns) {
            for (Card c : col) {
                // refreshBoard calls resetCounts just before this, so cards marked by an earlier
                // pass are cleared first.
                if (!kickers.t(c, false)) c.setMark(1);
            }
        }
    }
    // Fills the first two columns up to five cards, the rest go into the last one.
    public void addSlot(Card card) {
        // Example: column 0 holding 5 cards and column 1 holding 3 gives index 1; the last column
        // has no size limit here.
        int index = columns.get(0).b < 5 ? 0 : columns.get(1).b < 5 ? 1 : 2;
        columns.get(index).b(card);
        notifySlotChanged(index);
        // Every card of the chosen column gets its context again, not only the new one.
        for (Card c : columns.get(index)) c.setContext(mode, index);
    }
    public void notifyScoreListener(int n) { if (totalListener != null) totalListener.onTotal(n); }
    /**
     * Expects r to have been seeded by resetMaps, since the stored Integer is read and added to;
     * with v 1 and e 3, counts grows by 1, totals by 3, and lastGains becomes 3.
     */
    public void addGain(Player r, int v, int e) {
        counts.put(r, counts.get(r) + v);
        totals.put(r, totals.get(r) + v * e);
        lastGains.put(r, v * e);
        moveLog.b(0);
    }

    public void recalculate() { refreshBoard(); }
    public void flushGains(int mode) {
        int total = 0;
        // Sums the latest gain per rival and reports it through addPoints, so roundPoints grows by
        // that total.
        for (int i = 0; i < lastGains.size(); i++) total += lastGains.getValueAt(i);
        addPoints(total);
    }
    public void notifyAnimation(int c, PokerTable.HandRank r, boolean o) {
        // Reads the rank of the card at position 0, so column c must hold at least one card.
        for (AnimationListener l : animationListeners) l.onAnimate(c, r, o, columns.get(c).get(0).rank);
    }
    public void addRoundPoints(int n) { points += n; }
    public void finishRound(boolean end) {
        for (int i = 0; i < columns.b; i++) notifyAnimation(i, PokerTable.instance.rankOf(columns.get(i)), end);
        // Flip events come after the animation events, from the column comparison in
        // computeIndicators.
        updateEnabled();
        GameController.instance.popupPanel.mauBinhButton.v0(false);
        PokerTable.instance.classifySeat(this);
    }

    public void resetRound() {
        for (p3.a_2<Card> col : columns) col.clear();

        if (scoreRecord != null) scoreRecord.reset();
        finished = false;
        // Both phases return to KHONGANTRANG so a later setPhase in mode 0 starts from that value.
        pendingPhase = PokerTable.SpecialHand.KHONGANTRANG;
        currentPhase = PokerTable.SpecialHand.KHONGANTRANG;
        roundPoints = 0;
    }
    public void notifySlotChanged(int columnIndex) { if (slotListener != null) slotListener.onSlot(columnIndex); }
    public void clearColumns() {
        for (p3.a_2<Card> col : columns) col.clear();
    }
    public void resetCounts() {
        for (p3.a_2<Card> col : columns)
            for (Card c : col) c.setMark(0);
    }
    /**
     * Clearing first drops rivals from an earlier seating; only players other than this one are
     * seeded, each with 0.
     */
    public void resetMaps() {
        counts.clear(); totals.clear(); lastGains.clear();
        for (Player r : PokerTable.instance.players) {
            if (r != this) {
                counts.put(r, 0); totals.put(r, 0); lastGains.put(r, 0);
            }
        }
    }
    public void collectOnes(boolean center_only) {
        for (int i = 2; i >= 0; i--) {
            p3.a_2<Card> hand = columns.get(i);
            for (Card c : hand) {
                if (c.rank == 1) {
                    c.setMark(0);
                    c.setSelectable(true);
                }
            }
        }
    }
    public p3.a_2<Card> allSlots() {
        p3.a_2<Card> result = new p3.a_2<>();
        for (p3.a_2<Card> col : columns) result.d(col);
        return result;
    }
    public void zeroColumn(int index) {
        for (int i = 0; i < columns.b; i++) {
            p3.a_2<Card> hand = columns.get(i);
            for (int j = 0; j < hand.b; j++) {
                hand.get(j).setMark(0);
            }
        }
    }
    public p3.a_2<Player> winners() {
        p3.a_2<Player> result = new p3.a_2<>();
        for (int i = 0; i < counts.size(); i++) {
            Map.Entry<Player,Integer> entry = counts.getEntryAt(i);
            // Only an exact count of -3 qualifies; settleDebts pays these rivals.
            if (entry.getValue() == -3) result.p(entry.getKey());
        }
        return result;
    }
    public void refreshBoard() {
        for (int i = 0; i < 3; i++) {
            notifySlotChanged(i);
            p3.a_2<Card> hand = columns.get(i);
            for (Card card : hand) card.setContext(mode, i);
            // Per column the order is slot event, card contexts, then turn-end listeners.
            notifyTurnEnd(i);
        }
        finishRound(false);
        // Marks are zeroed before markOrphans sets new ones, so only the current layout's orphans
        // end up marked.
        resetCounts();
        markOrphans();
    }
    public int pointsOf(Player r) { return totals.get(r); }
    public void refreshColumns() {
        for (int i = 0; i < 3; i++) {
            notifySlotChanged(i);
            p3.a_2<Card> hand = columns.get(i);
            for (Card card : hand) card.setContext(mode, i);
            notifyTurnEnd(i);
        }
    }
    public boolean isRoundOver(int moves) {
        // With moves 1 and a roundPlayers.b of 4, moveLog.b must reach (1 + 1) * (4 - 1) = 6.
        return moveLog.b >= (moves + 1) * (PokerTable.instance.getRoundPlayers().b - 1);
    }

    public void updateEnabled() {
        p3.a_2<Integer> indicators = computeIndicators();
        for (int i = 0; i < 3; i++) {
            if (indicators.get(i) == -1) fireFlip(i, false);
            else fireFlip(i, true);
        }
    }
    public boolean hasWon() {
        for (int i = 0; i < counts.size(); i++) {
            // Every rival's count must be at least 3; with no rivals in counts the method returns
            // true.
            if (counts.getValueAt(i) < 3) return false;
        }
        return true;
    }
    public void setPhase(PokerTable.SpecialHand phase) {
        if (mode == 0) {
            // In mode 0 these four phases take effect at once and lock every card; any other phase
            // is kept pending, and the state listener is told either way. Other modes set
            // currentPhase without notifying or disabling.
            if (phase != PokerTable.SpecialHand.RONGLOC && phase != PokerTable.SpecialHand.SANHRONG
                    && phase != PokerTable.SpecialHand.CUNGMAU13 && phase != PokerTable.SpecialHand.CUNGMAU12) {
                pendingPhase = phase;
            } else {
                currentPhase = phase;
                setAllDisabled(true);
            }
            notifyPhase(phase);
        } else
            currentPhase = phase;
    }
    public p3.a_2<Integer> computeIndicators() {
        p3.a_2<Integer> result = new p3.a_2<>();
        while (result.b < 3) result.b(1);

        // A compareHands result below 1 for a pair leads to -1 for both of its columns, so column
        // 1 can be flagged by either check; updateEnabled turns each -1 into an invalid flip
        // event.
        if (PokerTable.instance.compareHands(columns.get(0), columns.get(1)) < 1) {
            result.E(0, -1);
            result.E(1, -1);
        }
        if (PokerTable.instance.compareHands(columns.get(1), columns.get(2)) < 1) {
            result.E(1, -1);
            result.E(2, -1);
        }
        return result;
    }
    public void shareFromCurrent() {
        int payout = 0;
        for (int i = 0; i < 3; i++) zeroColumn(i);

        for (Player other : PokerTable.instance.players) {
            if (other == this) continue;
            payout = PokerTable.instance.getPayout(currentPhase);
            other.roundPoints -= payout;
        }
        // Each other player loses the payout and this player gains it once per other player: a
        // payout of 6 with players.b of 4 adds 18 here.
        roundPoints += payout * (PokerTable.instance.players.b - 1);
        notifyMove(currentPhase);
        setAllVisible(true);
    }
    public void clearSlots() {
        for (p3.a_2<Card> col : columns) {
            for (Card c : col) c.setMark(0);
        }
    }
    public void payOut() {
        resetCounts();
        int sum = 0;
        for (int i = 0; i < counts.size(); i++) {
            // Integer division: a totals entry of 3 with players.b of 4 charges that rival 6.
            // Relies on counts and totals holding the same rivals at the same positions, as
            // resetMaps fills both in one loop.
            int amount = totals.getValueAt(i) * PokerTable.instance.players.b / 2;
            counts.getEntryAt(i).getKey().addPoints(-amount);
            sum += amount;
        }
        addPoints(sum);
        // Each rival is charged through its own addPoints, so its score listener also fires.
        SoundManager.instance.playCoin();
    }
    public void refreshAllColumns() {
        for (int i = 0; i < 3; i++) enableColumn(i);
    }
    public void notifyPointsListener() { if (pointsListener != null) pointsListener.onPoints(roundPoints); }
    public void enableColumn(int index) {
        p3.a_2<Card> group = columns.get(index);
        for (Card c : group) c.setVisible(true);
    }
    public void notifyTurnListener(boolean active) { if (turnListener != null) turnListener.onTurn(active); }
    public void setFlipListener(FlipListener l) { flipListener = l; }
    public void recalculateBoard() {
        // Every column is arranged before recalculate runs, so refreshBoard sees the final card
        // order.
        for (int i = 0; i < columns.b; i++)
            PokerTable.instance.arrangeCards(columns.get(i));
        recalculate();
    }
    public void setScoreListener(ScoreListener l) { scoreListener = l; }
    public void notifyTurnEnd(int columnIndex) { if (turnEndListeners != null) for (TurnEndListener l : turnEndListeners) l.onTurnEnd(columnIndex);}
    public void setStateListener(StateListener l) { stateListener = l; }
    public void moveSlot(int i, int j) {
        // allSlots returns a new list, so clearing the columns afterwards leaves the gathered
        // cards in it; re-adding through addSlot fills five, five, then the rest before
        // refreshBoard redraws.
        p3.a_2<Card> list = allSlots();
        list.J(i, j);
        clearColumns();
        for (int k = 0; k < list.b; k++) addSlot(list.get(k));
        refreshBoard();
    }
    public void setRefreshListener(RefreshListener l) { refreshListener = l; }
    public void setEndListener(EndListener l) { endListener = l; }
    public void setMoveListener(MoveListener l) { moveListener = l; }

    public void setCompleteListener(CompleteListener l) {
        completeListener = l;
    }
    public void setClearListener(ClearListener l) { clearListener = l; }

    public void addAnimationListener(AnimationListener l) {
        animationListeners.b(l);
    }
    public void setSlotListener(SlotListener l) {
        slotListener = l;
    }
}
