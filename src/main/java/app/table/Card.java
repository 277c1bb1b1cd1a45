/*
 * A card widget holding one sprite that, when active, moves between a lowered and a raised line of
 * its pile on tap. Lowered means y = pile.M() - pile.cardHeight / 2, and raised is 60 above that.
 * The static reverse flag switches the raise path from slideUp, which lowers every other card in
 * the pile, to restoreAndRaise, which leaves them alone. Each move reports to the FlipListener
 * with the new state and reverse. showResult staggers a two-step animation before swapping in the
 * card's face region, and reset returns to the back region with all flags cleared.
 */
package app.table;

import java.util.Iterator;

import app.assets.Assets;
import app.poker.CatalogHolder;
import game.screen.GameScreen;
import app.input.ButtonListener;
import app.settings.GameSettings;

import l3.a_2;

import m3.g_2;

import n3.d_2;

import o3.l_2;

import p3.c0_2;

import u2.h_2;

public class Card extends l3.e_2 {
    public CardPile pile;
    public d_2 sprite;
    public boolean active;
    /**
     * Set by showResult or setFaceUp(true); cleared by reset or setFaceUp(false).
     */
    public boolean busy;
    /**
     * Static, so one value governs every card's tap handling.
     */
    public static boolean reverse;
    public Direction direction;
    /**
     * Last action from moveTo, kept so restoreAndRaise can pass it to sprite.d0.
     */
    public a_2 pendingMove;
    public FlipListener listener;

    public interface FlipListener {
        void onFlip(boolean faceUp, boolean reversed);
    }

    public enum Direction {
        UP,
        DOWN
    }

    public Card() {
        super();
        // Starts from region index 0. reset() then swaps in the back region when
        // GameSettings.instance.cardBack is set.
        sprite = new d_2(Assets.findRegion(Assets.indexString(0)));
        sprite.l0(1);
        D0(sprite);
        // Taps on the sprite reach onTouched, which ignores them while active is false.
        bindClick();
        reset();
    }

    public void bindClick() {
        sprite.m(new ButtonListener() {
            @Override
            public void onTap(l3.f_2 event, float x, float y, int pointer, l3.b_2 actor) {
                onTouched();
            }
        });
    }

    public void notifyListener(boolean faceUp) {
        if (listener != null) {
            listener.onFlip(faceUp, reverse);
        }
    }

    public void slideDown() {
        // With pile.M() = 300 and cardHeight 140, the target y is 230, and slideUp raises to 290.
        sprite.k(m3.a_2.l(sprite.K(), pile.M() - pile.cardHeight / 2f, 0.2f));
        notifyListener(false);
        direction = Direction.DOWN;
    }

    public void slideUp() {
        // Lowers every card in the pile, this one included, before raising this one; on this path
        // only the tapped card is left up.
        Iterator<Card> iterator = pile.cards.iterator();
        while (iterator.hasNext()) {
            Card c = iterator.next();
            c.sprite.k(m3.a_2.l(c.sprite.K(), pile.M() - pile.cardHeight / 2f, 0.2f));
            c.direction = Direction.DOWN;
        }
        sprite.k(m3.a_2.l(sprite.K(), pile.M() - pile.cardHeight / 2f + 60, 0.2f));
        notifyListener(true);
        direction = Direction.UP;
    }

    public void restoreAndRaise() {
        if (pendingMove != null) {
            // The stored move action is passed to sprite.d0 before the raise is added.
            sprite.d0(pendingMove);
        }
        sprite.k(m3.a_2.l(sprite.K(), pile.M() - pile.cardHeight / 2f + 60, 0.2f));
        notifyListener(true);
        direction = Direction.UP;
    }

    public void onTouched() {
        if (!active) {
            return;
        }
        // Normal mode: DOWN → slideUp, UP → slideDown. Reverse mode: DOWN → restoreAndRaise, UP →
        // slideDown.
        if (!reverse) {
            if (direction == Direction.DOWN) {
                slideUp();
            } else {
                slideDown();
            }
        } else {
            if (direction == Direction.DOWN) {
                restoreAndRaise();
            } else {
                slideDown();
            }
        }
    }

    public void reset() {
        sprite.p();
        h_2 back = GameSettings.instance.cardBack;
        if (back != null) {
            sprite.F0(new l_2(back));
            sprite.s0(back.c(), back.b());
        }
        setTint(0);
        busy = false;
        active = false;
        direction = Direction.DOWN;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void shake() {
        C0();
        CardPile target = pile.owner.piles[1];
        // Math.random() * 40 - 20 lies in [-20, 20), jittering each axis around the owner's second
        // pile (index 1).
        i3.l_2 pos = new i3.l_2(target.K() + (float) (Math.random() * 40.0 + -20.0), target.M() + (float) (Math.random() * 40.0 + -20.0));
        sprite.k(m3.a_2.p(m3.a_2.s((float) (Math.random() * 360.0), 0.5f), m3.a_2.n(pos.a, pos.b, 1, 0.5f)));
    }

    public void showResult(app.poker.Card card, int order) {
        // Later calls return while busy stays set.
        if (busy) return;
        busy = true;
        c0_2.d(new c0_2.a_2() {
            @Override
            public void run() {
                // A null card still leaves busy set, so further calls do nothing until reset.
                if (card == null) return;
                sprite.k(m3.a_2.z(m3.a_2.w(0f, 1f, 0.2f), m3.a_2.u(new Runnable() {
                    @Override
                    public void run() {
                        sprite.k(m3.a_2.p(m3.a_2.w(1f, 1f, 0.2f), m3.a_2.u(new Runnable() {
                            @Override
                            public void run() {
                                // revealEnabled is read only at the last step, so turning it off
                                // during the animation still stops the face swap.
                                if (!GameScreen.instance.table.revealEnabled) {
                                    return;
                                }
                                l_2 newBg = new l_2(Assets.findRegion(Assets.indexString(CatalogHolder.instance.indexOf(card))));
                                sprite.F0(newBg);
                            }
                        })));
                    }
                })));
            }
        }, order * 0.1f);
    }

    public void setRegion(h_2 region) {
        l_2 drawable = new l_2(region);
        sprite.F0(drawable);
    }

    public void setPile(CardPile pile) {
        this.pile = pile;
    }

    public void moveTo(float x, float y) {
        g_2 moveAction = m3.a_2.l(x, y, 0.4f);
        // Stored so a later restoreAndRaise can pass it to sprite.d0.
        pendingMove = moveAction;
        sprite.k(moveAction);
    }

    public void setTint(int index) {
        // index must lie within GameSettings.instance.tints.
        sprite.i0(GameSettings.instance.tints[index]);
    }

    public void resizeTo(float w, float h) {
        if (sprite == null) {
            return;
        }
        sprite.k(m3.a_2.B(w, h, 0.4f));
        sprite.l0(1);
    }

    public void setFaceUp(boolean faceUp, app.poker.Card cardData) {
        // busy mirrors the face state, so showResult is blocked only for face-up cards.
        busy = faceUp;
        l_2 region;
        if (!faceUp) {
            region = new l_2(GameSettings.instance.cardBack);
        } else {
            region = new l_2(Assets.findRegion(Assets.indexString(CatalogHolder.instance.indexOf(cardData))));
        }
        sprite.F0(region);
    }
}
