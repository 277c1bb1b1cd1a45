/*
 * Builds a confirmation dialog in its constructor: a box image, a corner exit button, a title, a
 * wrapped message and two labelled buttons, then attaches a click listener to three of them. Every
 * listener starts the same way: it returns at once unless GameController.inputEnabled is true,
 * then plays the click sound and calls GameController.lockInputBriefly before its own action. The
 * exit and CONTINUE buttons both end in closeDialog, while QUIT calls l2.i_2.a.e() instead. The
 * constructor only builds the layout and does not hide the dialog.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

public class QuitDialog extends l3.e_2 {
    public n3.a_2 exitButton;

    public QuitDialog() {
        buildLayout();
    }

    public void buildLayout() {
        // Alignment values: 1 = center, 2 = top
        l3.b_2 boxSprite = new n3.d_2(Assets.findRegion("imgBox"));
        boxSprite.o0(0, 0, 1);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.q0(1.25f);
        // Placed 20 units in from the sum of boxSprite's K() and J() across and its M() and z()
        // up, so it follows the box once the box has been positioned above.
        SceneUtils.centerActor(exitButton,
                boxSprite.K() + boxSprite.J() - 20,
                boxSprite.M() + boxSprite.z() - 20);

        n3.g_2 titleLabel = SceneUtils.createLabelFromAtlas("QUIT GAME",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3f);
        titleLabel.o0(0,
                boxSprite.N(2) - 60,
                1);

        n3.g_2 contentLabel = SceneUtils.createLabelFromAtlas("Want to quit?",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(contentLabel, 2f);
        contentLabel.w0(boxSprite.J() - 30);
        contentLabel.P0(true);
        contentLabel.J0(2);
        // Anchored at boxSprite.N(2) minus 150, which puts it 90 below the title's anchor at N(2)
        // minus 60.
        contentLabel.o0(0,
                boxSprite.N(2) - 150,
                2);

        t2.b_2 textColor = t2.b_2.e;

        l3.b_2 quitButton = SceneUtils.createTitleLabel("QUIT", 1f, textColor,
                Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        quitButton.q0(1.75f);

        // QUIT and CONTINUE use mirrored offsets, -260 and 260, at the same -160, so their centres
        // sit 520 apart on one row.
        SceneUtils.centerActor(quitButton, -260, -160);

        l3.b_2 continueButton = SceneUtils.createTitleLabel("CONTINUE", 1f, textColor,
                Assets.findRegion("btnGreen"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        continueButton.q0(1.75f);

        SceneUtils.centerActor(continueButton, 260, -160);

        D0(boxSprite);
        D0(exitButton);
        D0(titleLabel);
        D0(contentLabel);
        D0(quitButton);
        D0(continueButton);

        exitButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                // The guard comes before the sound, so a click while input is disabled is silent
                // and does nothing.
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                closeDialog();
            }
        });

        continueButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                closeDialog();
            }
        });
        quitButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // Unlike the other two listeners, this one does not call closeDialog, so nothing
                // here fades the dialog out.
                l2.i_2.a.e();
            }
        });
    }

    public void closeDialog() {
        // Both calls run back to back with no wait, and the overlay fade is started before this
        // dialog's fade-out is requested.
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }
}
