/*
 * Builds a rate-the-game prompt with the same box, corner exit button, title, wrapped message and
 * two-button layout as the other dialogs, and hides it right after construction so it starts
 * invisible. Each click listener returns unless GameController.inputEnabled is true, then plays
 * the click sound and calls GameController.lockInputBriefly before acting. The exit button and 5
 * STARS both end in closeDialog, with 5 STARS first calling AppState.bridge.rateApp. LEAVE instead
 * calls c0_2.c().a() and then hides the dialog and fades in the overlay itself.
 */
package app.screens;

import app.ads.AppState;
import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;
import p3.c0_2;

public class RateDialog extends l3.e_2 {
    public n3.a_2 exitButton;

    public RateDialog() {
        buildLayout();
        // Runs after buildLayout, so every child is already built and added when the dialog is
        // hidden.
        SceneUtils.hideImmediately(this);
    }

    public final void buildLayout() {
        // Alignment values: 1 = center, 2 = top
        l3.b_2 boxSprite = new n3.d_2(Assets.findRegion("imgBox"));
        boxSprite.o0(0, 0, 1);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.q0(1.25f);
        SceneUtils.centerActor(exitButton,
                boxSprite.K() + boxSprite.J() - 20,
                boxSprite.M() + boxSprite.z() - 20);

        n3.g_2 titleLabel = SceneUtils.createLabelFromAtlas("RATE GAME",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3f);
        titleLabel.o0(0,
                boxSprite.N(2) - 60,
                1);

        n3.g_2 contentLabel = SceneUtils.createLabelFromAtlas("If you like our game please review it on Google Play !!!",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(contentLabel, 2f);
        contentLabel.w0(boxSprite.J() - 30);
        contentLabel.P0(true);
        contentLabel.J0(2);
        contentLabel.o0(0,
                boxSprite.N(2) - 150,
                2);

        t2.b_2 textColor = t2.b_2.e;

        l3.b_2 leaveButton = SceneUtils.createTitleLabel("LEAVE", 1f, textColor,
                Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        leaveButton.q0(1.75f);

        // LEAVE takes the left slot at -260 and 5 STARS the right slot at 260, both at -160, which
        // gives 520 between their centres.
        SceneUtils.centerActor(leaveButton, -260, -160);

        l3.b_2 rateButton = SceneUtils.createTitleLabel("5 STARS", 1f, textColor,
                Assets.findRegion("btnGreen"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        rateButton.q0(1.75f);

        SceneUtils.centerActor(rateButton, 260, -160);

        D0(boxSprite);
        D0(exitButton);
        D0(titleLabel);
        D0(contentLabel);
        D0(leaveButton);
        D0(rateButton);

        leaveButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // This path calls fadeOutAndHide before OverlayScreen.fadeIn, the reverse of the
                // order closeDialog uses.
                c0_2.c().a();
                SceneUtils.fadeOutAndHide(RateDialog.this);
                OverlayScreen.fadeIn();

            }
        });

        exitButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                closeDialog();
            }
        });

        rateButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // rateApp is called before closeDialog, so the dialog only starts closing once
                // that call has returned.
                AppState.bridge.rateApp();
                closeDialog();
            }
        });
    }

    /**
     * Shared by the exit and 5 STARS listeners, while LEAVE makes the same two calls itself in the
     * opposite order.
     */
    public void closeDialog() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }

}
