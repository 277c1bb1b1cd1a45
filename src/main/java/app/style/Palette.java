/*
 * Lists the tints for cards in the arrange screen, indexed by the card's mark.
 */
package app.style;

/**
 * Card tints in the arrange screen: a card's mark picks its colour (0 plain, 1 left out of the
 * hand that counts).
 */
public class Palette {

    public static final Palette current = new Palette();

    public t2.b_2[] colors = {t2.b_2.e, new t2.b_2(0.6f, 0.6f, 0.6f, 1f)};
}
