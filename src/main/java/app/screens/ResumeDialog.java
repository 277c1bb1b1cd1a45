/*
 * Builds the resume-or-restart prompt with the same box, corner exit, title, wrapped message and
 * two-button layout as the other dialogs, and hides it at the end of construction. Every listener
 * returns unless GameController.inputEnabled is true, then plays the click sound and calls
 * GameController.lockInputBriefly. Each button then hands control to GameController: exit goes to
 * showMainMenu through close, NEW GAME to startGame and CONTINUE to showGame. What happens to this
 * dialog afterwards is left to those calls.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

public class ResumeDialog extends l3.e_2 {
    public n3.a_2 exitButton;

    public ResumeDialog() {
        buildLayout();
        // Called after buildLayout, so the dialog is fully built but stays hidden until something
        // shows it.
        SceneUtils.hideImmediately(this);
    }

    public void buildLayout() {
        // Alignment values: 1 = center, 2 = top
        l3.b_2 boxSprite = new n3.d_2(Assets.findRegion("imgBox"));
        boxSprite.o0(0, 0, 1);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.q0(1.25f);
        SceneUtils.centerActor(exitButton,
                boxSprite.K() + boxSprite.J() - 20,
                boxSprite.M() + boxSprite.z() - 20);

        n3.g_2 titleLabel = SceneUtils.createLabelFromAtlas("RESUME LAST GAME?",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3f);
        titleLabel.o0(0,
                boxSprite.N(2) - 60,
                1);

        n3.g_2 contentLabel = SceneUtils.createLabelFromAtlas("Want to continue your last game? If you play new game, you will lose 10x betting money!",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(contentLabel, 2f);
        contentLabel.w0(boxSprite.J() - 30);
        contentLabel.P0(true);
        contentLabel.J0(2);
        contentLabel.o0(0,
                boxSprite.N(2) - 150,
                2);

        t2.b_2 textColor = t2.b_2.e;

        l3.b_2 continueButton = SceneUtils.createTitleLabel("CONTINUE", 1f, textColor,
                Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        continueButton.q0(1.75f);

        // CONTINUE takes the left, yellow slot at -260 and NEW GAME the right, green slot at 260,
        // both at -160. In QuitDialog the yellow slot holds QUIT instead.
        SceneUtils.centerActor(continueButton, -260, -160);

        l3.b_2 newGameButton = SceneUtils.createTitleLabel("NEW GAME", 1f, textColor,
                Assets.findRegion("btnGreen"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        newGameButton.q0(1.75f);

        SceneUtils.centerActor(newGameButton, 260, -160);

        D0(boxSprite);
        D0(exitButton);
        D0(titleLabel);
        D0(contentLabel);
        D0(continueButton);
        D0(newGameButton);

        // Exit goes through close, which only calls showMainMenu. It never calls
        // showGame the way the CONTINUE button does.
        exitButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                close();
            }
        });

        // Neither NEW GAME nor CONTINUE hides this dialog from here. Only the exit path calls
        // showMainMenu.
        newGameButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // startGame is called directly and not through close, so showMainMenu is not
                // reached on this path.
                GameController.instance.startGame();
            }
        });

        continueButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // showGame is the only call here, and unlike the exit path it does not pass
                // through close.
                GameController.instance.showGame();
            }
        });
    }

    /**
     * Closes the dialog through showMainMenu, which hides it and clears the dim.
     */
    public void close() {
        // Used only by the exit listener in this class.
        GameController.instance.showMainMenu();
    }
}
