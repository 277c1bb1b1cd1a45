/*
 * Builds the deck once in a static instance; indexOf works out a card's catalog index from its
 * suit and rank without searching.
 */
package app.poker;

/**
 * The 52 cards, suit by suit and ace to king; a card's place here names its image.
 */
public class CatalogHolder {

    public static final CatalogHolder instance = new CatalogHolder();

    public final p3.a_2<Card> cards = new p3.a_2<>();

    public CatalogHolder() {
        for (Card.Suit suit : Card.Suit.values()) {
            for (int rank = 1; rank <= 13; rank++) cards.b(new Card(rank, suit));
        }
    }

    public int indexOf(Card card) {
        // Queen of diamonds: 2 * 13 + 12 - 1 = 37; results run 0 to 51.
        return card.suit.ordinal() * 13 + card.rank - 1;
    }
}
