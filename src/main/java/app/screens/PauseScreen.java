/*
 * Builds a hidden pause dialog with MENU, CONTINUE and exit buttons. CONTINUE and exit both just
 * close the dialog, which clears the overlay and fades the dialog out. MENU stops the running hand
 * before returning to the menu. It clears scheduled timer tasks, interrupts and removes every
 * thread the poker table tracks, pauses the table, hides this dialog and the controller's menu,
 * clears the overlay and drops the dealing flag. Finally it hands control to the scoreboard.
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
import com.badlogic.gdx.utils.Timer;
import game.screen.GameController;
import game.screen.SoundManager;
import app.poker.PokerTable;

public class PauseScreen extends Group {
    public Button exitButton;

    public PauseScreen() {
        initUi();

        SceneUtils.hideImmediately(this);
    }

    public final void initUi() {
        Actor imgBox = new Image(Assets.findRegion("imgBox"));
        // The box keeps its texture size and is centred on the group origin. The exit button and
        // labels below are placed relative to its edges.
        imgBox.setPosition(0,0,Align.center);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.setScale(1.25f);
        // Puts the exit button 20 units inside the box's top-right corner.
        SceneUtils.centerActor(exitButton,imgBox.getX()+imgBox.getWidth()-20,imgBox.getY()+imgBox.getHeight()-20);

        Label titleLabel = SceneUtils.createLabelFromAtlas("PAUSED", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3.0f);
        titleLabel.setPosition(0,imgBox.getY(Align.top)-60,Align.center);

        Label askLabel = SceneUtils.createLabelFromAtlas("Back to Menu?", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(askLabel, 2.0f);
        askLabel.setWidth(imgBox.getWidth()-30);
        askLabel.setWrap(true);
        askLabel.setAlignment(Align.top);
        askLabel.setPosition(0,imgBox.getY(Align.top)-150,Align.top);

        Actor menuButton = SceneUtils.createTitleLabel("MENU",1,Color.WHITE,Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        menuButton.setScale(1.75f);
        // MENU and CONTINUE sit side by side, 260 units left and right of centre and 160 units
        // below it.
        SceneUtils.centerActor(menuButton,-260,-160);

        Actor continueButton = SceneUtils.createTitleLabel("CONTINUE",1,Color.WHITE,Assets.findRegion("btnGreen"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        continueButton.setScale(1.75f);
        SceneUtils.centerActor(continueButton,260,-160);

        addActor(imgBox);
        addActor(exitButton);
        addActor(titleLabel);
        addActor(askLabel);
        addActor(menuButton);
        addActor(continueButton);

        menuButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                if(!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // Cancels every task scheduled on libGDX's shared Timer, so no delayed game step
                // fires after leaving.
                Timer.instance().clear();
                // stop every worker thread still running at the table
                Thread thread = null;
                // Each pass takes the last thread in the list, interrupts it and removes it. The
                // loop ends once the list is empty.
                while(PokerTable.instance.threads.size>0) {
                    thread = PokerTable.instance.threads.peek();
                    thread.interrupt();
                    PokerTable.instance.threads.removeValue(thread,false);
                }

                // Threads are stopped and the table is paused before the UI is hidden, so that
                // table logic no longer runs while the screens change.
                PokerTable.instance.pause();
                SceneUtils.fadeOutAndHide(PauseScreen.this);
                SceneUtils.hideImmediately(GameController.instance.menu);

                OverlayScreen.fadeIn();

                // Resets the dealing flag by hand before handing control to the scoreboard.
                PokerTable.instance.dealing = false;
                GameController.instance.scoreboard.returnToMenu();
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

        continueButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                if(!GameController.inputEnabled) return;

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
