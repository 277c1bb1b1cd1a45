/*
 * Builds a panel from a box image with an exit button placed from the box's measures. One tap on
 * the button fades the overlay in and this panel out.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

/**
 * The game-over panel: a box with a close button; closing fades it out and lifts the overlay.
 */
public class GameOverPanel extends l3.e_2 {

    public n3.a_2 exitButton;

    public GameOverPanel() {
        n3.d_2 box = new n3.d_2(Assets.findRegion("imgBox"));
        SceneUtils.centerActor(box, 0, 0);
        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        // The button's centre comes from two sums of the box's measures, each reduced by 20.
        SceneUtils.centerActor(exitButton, box.K() + box.J() - 20, box.M() + box.z() - 20);
        D0(box);
        D0(exitButton);
        exitButton.m(new ButtonListener() {
            @Override
            public void l(l3.f_2 event, float x, float y) {
                // Taps are ignored while GameController.inputEnabled is false.
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                close();
                // lockInputBriefly is called after close, so the fade has already started when
                // input is locked.
                GameController.lockInputBriefly();
            }
        });
    }

    /**
     * Also callable directly. It does not check inputEnabled or play a sound.
     */
    public void close() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }
}
