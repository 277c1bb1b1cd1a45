/*
 * Builds a seat widget in setup, placing each child at fixed offsets from the panel origin: the
 * frame is 166×166, the amount label sits at y -68 and the name at -120, both 180 wide.
 * specialMark is placed from amountLabel's edges and the badge from the frame's edges, so those
 * labels and the frame must exist before them. showEmoticon animates the badge and hides it after
 * a timer, applyInfo copies a ScoreRecord into amount, name and avatar, and resetView hides the
 * extras again.
 */
package app.table;

import app.assets.Assets;
import app.poker.ScoreRecord;
import app.scene.GameUtils;
import app.scene.SceneUtils;

import m3.j_2;

import n3.d_2;
import n3.g_2;

import p3.c0_2;

import u2.h_2;

/**
 * Seat widget made of an avatar frame, a name, a coin amount, a hidden specialMark and an emoticon
 * badge. bubbleGroup is built but is not added as a child in setup.
 */
public class PlayerPanel extends l3.e_2 {
    public d_2 infoBox;
    public d_2 badge;
    public g_2 nameLabel;
    public g_2 amountLabel;
    public d_2 frame;
    public d_2 specialMark;
    public d_2 bubble;
    public g_2 bubbleText;
    public l3.e_2 bubbleGroup;
    /**
     * Handle of the last scheduled badge hide, kept so a newer call can cancel it.
     */
    public c0_2.a_2 badgeHide;

    /**
     * avatarIndex selects the avatar region through Assets.avatarName.
     */
    public PlayerPanel(String name, int coins, int avatarIndex) {
        setup(name, coins, avatarIndex);
    }

    public void resetView() {
        Q0(bubbleGroup);
        badge.v0(false);
        setSpecialMarkVisible(false);
    }

    public void setup(String name, int coins, int avatarIndex) {
        this.infoBox = new d_2(Assets.findRegion("boxInfo"));
        this.infoBox.o0(0, 0, 1);
        this.nameLabel = SceneUtils.createLabelFromAtlas(name, Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        this.nameLabel.J0(2);
        this.nameLabel.w0(180.0f);
        this.nameLabel.P0(true);
        SceneUtils.setLabelSize(this.nameLabel, 1.0f);
        this.nameLabel.o0(0.0f, -120.0f, 1);
        this.frame = new d_2(Assets.findRegion(Assets.avatarName(avatarIndex)));
        this.frame.s0(166.0f, 166.0f);
        this.frame.o0(0.0f, 0.0f, 1);
        this.amountLabel = SceneUtils.createLabelFromAtlas("", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        this.amountLabel.w0(180.0f);
        this.amountLabel.J0(1);
        this.amountLabel.i0(t2.b_2.i);
        this.amountLabel.o0(0.0f, -68.0f, 1);
        this.specialMark = new d_2(Assets.findRegion("img_maubinh"));
        SceneUtils.scaleActor(this.specialMark, 0.5f);
        // Depends on amountLabel already being placed at y -68 just above.
        this.specialMark.o0(this.amountLabel.L(1), this.amountLabel.N(-1), 2);
        this.specialMark.v0(false);
        // Called before the badge exists; setAmount touches only amountLabel.
        setAmount(coins);
        this.badge = new d_2(Assets.findRegion(Assets.smileEmoticonName(0)));
        SceneUtils.scaleActor(this.badge, 0.8f);
        // Anchored to the frame's edges, so the frame must be sized and placed first, as above.
        this.badge.o0(this.frame.L(1), this.frame.N(1), 1);
        buildBubble();
        D0(this.frame);
        D0(this.infoBox);
        D0(this.nameLabel);
        D0(this.amountLabel);
        D0(this.badge);
        D0(this.specialMark);
    }

    public void buildBubble() {
        this.bubbleGroup = new l3.e_2();
        this.bubble = new d_2(Assets.findRegion("conversation"));
        // Doubles the region size: a 150×100 region gives a 300×200 bubble, and the text below
        // wraps at 300 - 30 = 270.
        this.bubble.s0(this.bubble.J() * 2.0f, this.bubble.z() * 2.0f);
        this.bubble.l0(1);
        this.bubble.o0(0, 0, 1);
        this.bubbleText = SceneUtils.createLabelFromAtlas("", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        this.bubbleText.w0(this.bubble.J() - 30.0f);
        this.bubbleText.P0(true);
        this.bubbleText.i0(t2.b_2.i);
        this.bubbleText.o0(0, 0, 1);
        this.bubbleGroup.D0(this.bubble);
        this.bubbleGroup.D0(this.bubbleText);
    }

    public void setAvatar(h_2 region) {
        SceneUtils.setTableBackground(this.frame, region);
    }

    public void setAmount(long amount) {
        // A long amount, so values past int range still format.
        SceneUtils.setLabelTextScaled(this.amountLabel, GameUtils.formatCurrency(amount), 1.0f);
    }

    public void setSpecialMarkVisible(boolean visible) {
        this.specialMark.v0(visible);
    }

    public void setName(String name) {
        this.nameLabel.O0(name);
    }

    public void showEmoticon(h_2 region) {
        this.badge.v0(true);
        SceneUtils.setTableBackground(this.badge, region);
        // Re-anchored each call because the animation below moves the badge.
        this.badge.o0(this.frame.L(1), this.frame.N(1), 1);
        // badge.p() runs before the new action is added.
        this.badge.p();
        j_2 action = m3.a_2.i(m3.a_2.z(m3.a_2.j(0.0f, 50.0f, 0.5f), m3.a_2.y(m3.a_2.j(0.0f, -50.0f, 0.5f))));
        this.badge.k(action);
        // Each call schedules its own hide and cancels the earlier call's, so the badge stays up
        // its full time.
        if (badgeHide != null) badgeHide.a();
        badgeHide = c0_2.d(new c0_2.a_2() {
            @Override
            public void run() {
                PlayerPanel.this.badge.v0(false);
            }
        }, 2.0f);
    }

    public void applyInfo(ScoreRecord scoreRecord) {
        setAmount(scoreRecord.score);
        setName(scoreRecord.name);
        setAvatar(scoreRecord.avatar);
    }
}
