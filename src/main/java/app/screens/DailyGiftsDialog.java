/*
 * Runs a seven-day gift track from two values in prefs: the boxes available to claim and the boxes
 * already opened. refreshState restarts the track when all seven are opened and a reset is
 * pending. It then calls updateGiftStates, which restyles every gift from those values and
 * attaches a click handler to the next unopened gift only while a box is available. A click calls
 * claimGift, which spends a box, advances the opened count, saves, refreshes and shows the reward.
 * The constructor builds the UI first because the refresh reads giftList's children.
 */
package app.screens;

import app.assets.Assets;
import app.config.Constants;
import app.storage.Preferences;
import app.input.ButtonListener;
import app.scene.GameUtils;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

public class DailyGiftsDialog extends l3.e_2 {

    /**
     * Table of the seven gift groups. Each group's children are, in order, the day button, the
     * reward label and the shadow, so get(0) is the button and peek() the shadow.
     */
    public n3.o_2 giftList;
    public boolean canClaim;

    public DailyGiftsDialog() {
        buildUi();
        refreshState();
    }


    /**
     * Gifts below boxesOpened are styled as opened and later ones get 0.5f. When a box is
     * available, the gift at index boxesOpened is raised back to 1f and made clickable. Example:
     * opened 2, count 1 gives gifts 0 and 1 opened, gift 2 claimable for boxRewards[2], and gifts
     * 3 to 6 at 0.5f.
     */
    public void updateGiftStates() {
        l2.p_2 prefs = Preferences.instance.prefs;
        int boxCount = prefs.h(Constants.boxCountKey);
        int boxesOpened = prefs.h(Constants.boxesOpenedKey);

        for (int i = 0; i < boxesOpened; i++) {
            l3.e_2 gift = (l3.e_2) giftList.O0().get(i);
            gift.O0().peek().v0(true);
            gift.O0().get(0).k(m3.a_2.b(1f));
            // An opened gift pays no more.
            gift.O0().get(0).q();
        }

        for (int i = boxesOpened; i < giftList.O0().b; i++) {
            ((l3.e_2) giftList.O0().get(i)).O0().get(0).k(m3.a_2.b(0.5f));
        }

        // With no box to claim, the method returns before a handler is attached to the next gift.
        if (boxCount <= 0) {
            canClaim = false;
            return;
        }

        canClaim = true;

        l3.e_2 giftGroup = (l3.e_2) giftList.O0().get(boxesOpened);
        n3.a_2 btnBox = (n3.a_2) giftGroup.O0().get(0);
        btnBox.k(m3.a_2.b(1f));
        giftGroup.O0().peek().v0(false);
        // Read now and captured by the handler, so a click pays the amount for the gift that was
        // next when the handler was built.
        int reward = Constants.boxRewards[boxesOpened];

        // A refresh replaces the gift's listener rather than adding another.
        btnBox.q();
        btnBox.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled) return;

                SoundManager.instance.playButtonClick();
                claimGift(reward);
                GameController.lockInputBriefly();
            }
        });
    }


    public boolean isGiftClaimable() {
        return Preferences.instance.prefs.h(Constants.boxCountKey) > 0;
    }

    /**
     * The seven gifts fill a row of four, then a row of three. Each reward label shows
     * boxRewards[i], so that array needs at least seven entries.
     */
    public void buildUi() {
        n3.d_2 imgBox = new n3.d_2(Assets.findRegion("imgBox"));
        imgBox.s0(imgBox.J() * 1.25f, imgBox.z() * 1.25f);
        SceneUtils.centerActor(imgBox, 0, 0);

        l3.b_2 btnExit = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        btnExit.q0(1.25f);
        SceneUtils.centerActor(btnExit, imgBox.K() + imgBox.J() - 20, imgBox.M() + imgBox.z() - 20);

        n3.g_2 lblTitle = SceneUtils.createLabelFromAtlas("DAILY GIFTS:", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(lblTitle, 3);
        lblTitle.o0(0, imgBox.N(2) - 60, 1);

        giftList = new n3.o_2();
        giftList.x0(-40);
        giftList.i1().o(200).e(200);
        giftList.d1(1);

        for (int i = 0; i < 7; i++) {
            l3.e_2 gift = new l3.e_2();
            // dayName takes a 1-based day number, hence i + 1.
            l3.b_2 btnDay = SceneUtils.createScrollView(Assets.findRegion(Assets.dayName(i + 1)));
            btnDay.o0(115, 130, 1);
            btnDay.q();
            n3.d_2 shadow = new n3.d_2(Assets.findRegion("shadow"));
            shadow.o0(115, 130, 1);
            shadow.v0(false);
            n3.g_2 lblReward = SceneUtils.createLabelFromAtlas(GameUtils.formatCurrency(10000L),
                    Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));

            lblReward.w0(100);
            SceneUtils.setLabelText(lblReward, GameUtils.formatCurrency(Constants.boxRewards[i]));
            lblReward.o0(115, 25, 1);
            gift.D0(btnDay);
            gift.D0(lblReward);
            gift.D0(shadow);

            giftList.a1(gift).i(80, 100, 0, 100);
            // four gifts per row
            if ((i + 1) % 4 == 0) giftList.u1();
        }

        D0(imgBox);
        D0(btnExit);
        D0(lblTitle);
        D0(giftList);
        btnExit.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled) return;

                SoundManager.instance.playButtonClick();
                closeDialog();
                GameController.lockInputBriefly();
            }
        });
    }

    /**
     * The state is refreshed before the fade-in, so the dialog opens with current gift states.
     */
    public void reload() {
        refreshState();
        SceneUtils.showAndFadeIn(this);
    }

    public void refreshState() {
        l2.p_2 prefs = Preferences.instance.prefs;
        int boxesOpened = prefs.h(Constants.boxesOpenedKey);
        int resetCount = prefs.h(Constants.giftResetKey);
        // all seven gifts opened and a reset pending: start the row again
        if (boxesOpened >= 7 && resetCount > 0) {
            // Example: opened 7 and reset count 1 sets opened to 0 and saves it, so the refresh
            // shows all seven gifts unopened. The reset count itself is not changed here.
            prefs.e(Constants.boxesOpenedKey, 0);
            prefs.flush();
        }
        updateGiftStates();

        // betPanel can be null, and then this step is skipped.
        GiftScene giftScene = GameController.instance.betPanel;
        if (giftScene != null) {
            giftScene.updateButtons();
        }
    }

    public void closeDialog() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }

    /**
     * Re-reads both values from prefs and returns with nothing spent when no box is left. Example:
     * count 2, opened 3 becomes 1 and 4, and the refresh then makes gift 4 the claimable one.
     */
    public void claimGift(int reward) {
        l2.p_2 prefs = Preferences.instance.prefs;
        int boxCount = prefs.h(Constants.boxCountKey);
        int boxesOpened = prefs.h(Constants.boxesOpenedKey);


        if (boxCount <= 0) return;

        boxCount--;
        boxesOpened++;

        prefs.e(Constants.boxCountKey, boxCount);
        prefs.e(Constants.boxesOpenedKey, boxesOpened);
        prefs.flush();

        // Saving and refreshing come before the reward is shown, so the gift is already opened
        // while the reward is displayed.
        refreshState();
        GameController.instance.dealerHelper.showWithReward(reward);
    }
}
