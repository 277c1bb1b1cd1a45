/*
 * A rank and suit fixed at construction, plus mutable display and play state. value and compare
 * give the poker order that sorts and scores hands. setMark pushes each mark change to the colour
 * listener.
 */
package app.poker;

/**
 * One playing card of the deck: rank 1 (ace) to 13 (king) and a suit, with the state the seat
 * and the arrange screen give it.
 */
public class Card {

    // Weakest to strongest, as suits break ties.
    public enum Suit { SPADES, CLUBS, DIAMONDS, HEARTS }

    public interface ColorListener {
        void onColorChanged(int color);
    }

    public final int rank;
    public final Suit suit;

    // Place in its column, the owner's mode and the column it lies in.
    public int position;
    public int mode;
    public int column;
    // 0 counts in its hand, 1 is left out of it.
    public int mark;
    public boolean enabled;
    public boolean visible = true;
    public boolean selectable;
    public ColorListener colorListener;

    public Card(int rank, Suit suit) {
        this.rank = rank;
        this.suit = suit;
    }

    // Poker value: the ace is high.
    public int value() {
        // Ranks 2 to 13 keep their number and the ace becomes 14, so values run 2 to 14.
        return rank == 1 ? 14 : rank;
    }

    // By value, then by suit; 0 only for the same rank and suit.
    public static int compare(Card a, Card b) {
        // Ace of spades against king of hearts gives 14 - 13 = 1; ace of hearts against ace of
        // spades gives 3 - 0 = 3.
        if (a.value() != b.value()) return a.value() - b.value();
        return a.suit.ordinal() - b.suit.ordinal();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setMark(int mark) {
        this.mark = mark;
        // The listener, if set, is told on every call, even when the mark does not change.
        if (colorListener != null) colorListener.onColorChanged(mark);
    }

    public void setContext(int mode, int column) {
        this.mode = mode;
        this.column = column;
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }
}
