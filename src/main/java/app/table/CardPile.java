/*
 * Keeps a pile's cards in the cards list and draws them inside cardsGroup. Every card is sized
 * from region 0 times scale. Cards read this pile's position and cardHeight when they slide, so
 * addCard must link each card back with setPile. alignCardsTo stacks every card onto another
 * pile's centre, and fanOut spreads the cards sideways around this pile's own centre.
 */
package app.table;

import java.util.Iterator;

import app.assets.Assets;
import app.scene.SceneUtils;

import i3.l_2;

import n3.g_2;

import p3.a_2;

public class CardPile extends l3.e_2 {
    public PlayerZone owner;
    public a_2<Card> cards;
    public l3.e_2 cardsGroup;
    /**
     * Region 0's size times scale: with a region 120×170 and scale 0.5, cards are 60×85.
     */
    public float cardWidth;
    public float cardHeight;
    public g_2 reportLabel;

    public CardPile(float scale, PlayerZone player) {
        super();
        owner = player;
        Card dummy = new Card();
        dummy.setRegion(Assets.findRegion(Assets.indexString(0)));
        cardWidth = Assets.findRegion(Assets.indexString(0)).c() * scale;
        cardHeight = Assets.findRegion(Assets.indexString(0)).b() * scale;
        cards = new a_2<>();
        dummy.sprite.s0(cardWidth, cardHeight);
        dummy.sprite.n0(this.K() - cardWidth / 2, M() - cardHeight / 2);
        D0(cardsGroup = new l3.e_2());
        reportLabel = SceneUtils.createLabelFromAtlas("Report", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        reportLabel.w0(0);
        reportLabel.J0(1);
    }

    public void addCard(Card c) {
        cards.b(c);
        // Card.slideUp and slideDown read pile, so the back-link is set before the card can be
        // tapped.
        c.setPile(this);
        cardsGroup.D0(c);
    }

    public void clearPile() {
        // Clears both the scene children and the list, so the two stay in step.
        cardsGroup.H0();
        cards.clear();
        reportLabel.v0(false);
    }

    public void alignCardsTo(CardPile target) {
        Iterator<Card> iterator = cards.iterator();
        while (iterator.hasNext()) {
            Card c = iterator.next();
            c.resizeTo(cardWidth, cardHeight);
            // Each card lands with its centre on the target's K(), M() point.
            c.moveTo(target.K() - cardWidth / 2f, target.M() - cardHeight / 2f);
        }
    }

    public void fanOut(float spacing) {
        // Four cards give mid 2 and evenShift 1; with cardWidth 100 and spacing 0.5 they go to
        // -75, -25, 25 and 75.
        int mid = cards.b / 2;
        int evenShift = (cards.b + 1) % 2;
        Iterator<Card> iterator = cards.iterator();
        while (iterator.hasNext()) {
            Card c = iterator.next();
            c.resizeTo(cardWidth, cardHeight);
            // Position comes from the card's place in cards, found by cards.v, not from the order
            // of iteration.
            int index = cards.v(c, false);
            c.y0(index);
            float evenOffset = evenShift * spacing * cardWidth / 2f;
            // The middle card, or the gap between the two middle ones, lands on the pile centre.
            // With cardWidth 100 and spacing 0.5, five cards go from -100 to +100 and three
            // from -50 to +50.
            float offsetX = (index - mid) * cardWidth * spacing + evenOffset;
            float offsetY;
            // Raised cards keep their current height while being spread out.
            if (c.direction == Card.Direction.UP && c.active) {
                offsetY = c.sprite.M();
            } else {
                offsetY = M() - cardHeight / 2f;
            }
            c.moveTo(this.K() - cardWidth / 2f + offsetX, offsetY);
        }
    }

    public void centerLabel() {
        l_2 worldPos = A0(new l_2(0, 0));
        cardsGroup.n0(worldPos.a, worldPos.b);
    }
}
