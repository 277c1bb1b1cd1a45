/*
 * Builds a hidden congratulations dialog with a message, a CLAIM NOW button and an exit button.
 * Both buttons run the same path: check the input flag, play the click, briefly lock input, then
 * close. close clears the dimming overlay and fades the dialog out. It changes no other state, so
 * any reward itself must be handled by whoever shows this dialog.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import game.screen.GameController;
import game.screen.SoundManager;

public class RewardScreen extends Group {
    public Button exitButton;

    public RewardScreen() {
        initUi();
        // Hidden right after it is built, so the dialog appears only when shown by other code.
        SceneUtils.hideImmediately(this);
    }

    public final void initUi() {
        Actor imgBox = new Image(Assets.findRegion("imgBox"));
        // The box keeps its texture size and is centred on the origin. The other widgets are
        // positioned from its edges.
        imgBox.setPosition(0,0,Align.center);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.setScale(1.25f);
        // Puts the exit button 20 units inside the box's top-right corner.
        SceneUtils.centerActor(exitButton,imgBox.getX()+imgBox.getWidth()-20,imgBox.getY()+imgBox.getHeight()-20);

        Label titleLabel = SceneUtils.createLabelFromAtlas("CONGRATULATION", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3.0f);
        titleLabel.setPosition(0,imgBox.getY(Align.top)-60,Align.center);

        // The explicit newline splits the message into two lines. Wrapping to the box width minus
        // 30 also breaks lines that are too long.
        Label messageLabel = SceneUtils.createLabelFromAtlas("You just got rewarded!!!\nPlay game to get it.", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(messageLabel, 2.0f);
        messageLabel.setWidth(imgBox.getWidth()-30);
        messageLabel.setWrap(true);
        messageLabel.setAlignment(Align.top);
        messageLabel.setPosition(0,imgBox.getY(Align.top)-150,Align.top);

        Actor claimButton = SceneUtils.createTitleLabel("CLAIM NOW",1,Color.WHITE,Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        claimButton.setScale(2.0f);
        // Centred horizontally, 180 units below the middle of the box, at twice its normal size.
        SceneUtils.centerActor(claimButton,0,-180);

        addActor(imgBox);
        addActor(exitButton);
        addActor(titleLabel);
        addActor(messageLabel);
        addActor(claimButton);

        claimButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                if(!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                // Input is locked before close starts the fade-out, so a second tap during the
                // animation is ignored.
                GameController.lockInputBriefly();

                close();
            }
        });

        exitButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();

                close();
            }
        });
    }

    public void close() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }
}
