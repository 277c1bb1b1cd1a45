package app.table;

import i3.l_2;

import app.ads.AppState;
import app.assets.Assets;
import app.scene.SceneUtils;

import n3.d_2;

import u2.h_2;

/**
 * One seat made of an info panel, three card piles and a banner that starts hidden.
 */
public class PlayerZone extends l3.e_2 {
    public PlayerPanel info;
    public int index;
    public CardPile[] piles;
    public d_2 banner;

    public PlayerZone(int idx) {
        super();
        index = idx;
        piles = new CardPile[3];
        for (int i = 0; i < 3; i++) {
            piles[i] = new CardPile(1f, this);
        }
        banner = new d_2(Assets.findRegion("img_binhlung"));
        banner.v0(false);
        createInfo();
        layoutChildren();
    }

    public void layoutChildren() {
        D0(info);
        // Piles are added in the order 2, 1, 0 after info, and banner is added last.
        for (int i = 2; i >= 0; i--) {
            D0(piles[i]);
        }
        D0(banner);
    }

    public void resetAll() {
        for (CardPile p : piles) {
            p.clearPile();
        }
        info.resetView();
        banner.v0(false);
    }

    public void createInfo() {
        // The seat index also selects the avatar.
        info = new PlayerPanel("ToiLaAi", 1000000, index);
    }

    public CardPile getPile(int slot) {
        // Only slots 0–2 return a pile. A larger slot gives null, which resetPile does not check.
        return slot < piles.length ? piles[slot] : null;
    }

    // Places the info panel and its speech bubble according to the seat index.
    public void placeInfo() {
        // Handles seats 0–3, and any other index leaves info where it is. Bubble points are given
        // in info's local space and mapped through info.A0. Seat 0 hides its bubble.
        switch (index) {
            case 0:
                info.n0(-350f, -AppState.HEIGHT / 2 + 200);
                info.bubbleGroup.v0(false);
                break;
            case 1:
                info.n0(AppState.WIDTH / 2 - 110, 0f);
                l_2 posRight = info.A0(new l_2(800f, 250f));
                info.bubbleGroup.n0(posRight.a, posRight.b);
                break;
            case 2:
                info.n0(-350f, AppState.HEIGHT / 2 - 120);
                l_2 posTop = info.A0(new l_2(300f, 450f));
                info.bubbleGroup.n0(posTop.a, posTop.b);
                break;
            case 3:
                info.n0(-AppState.WIDTH / 2 + 110, 0f);
                l_2 posLeft = info.A0(new l_2(-800f, 250f));
                info.bubbleGroup.n0(posLeft.a, posLeft.b);
        }
    }

    public void showBanner(h_2 region) {
        banner.v0(true);
        // The position is read before s0 resizes the banner, then reapplied with o0(..., 4).
        l_2 pos = new l_2(banner.L(1), banner.N(4));
        banner.s0(region.c(), region.b());
        SceneUtils.setTableBackground(banner, region);
        banner.o0(pos.a, pos.b, 4);
        banner.l0(1);
        banner.k(m3.a_2.z(m3.a_2.v(0.0f, 0.0f), m3.a_2.x(1.0f, 1.0f, 0.5f, i3.e_2.g)));
    }

    public void hideBanner(boolean b) {
        // b is ignored; the banner is always hidden.
        banner.v0(false);
    }

    public void resetPile(int i) {
        getPile(i).clearPile();
    }

    public void arrangePiles() {
        for (int i = 0; i < 3; i++) {
            piles[i].centerLabel();
        }
    }
}
