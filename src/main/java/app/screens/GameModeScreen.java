/*
 * Builds a hidden game-setup panel with a player-count stepper, an aces toggle, a BEGIN button, an
 * exit button, a warning label and a two-row grid of eight bet chips. Each chip sits on its own
 * highlight image. Every click is forwarded to GameController, which owns the bet, player count
 * and toggle state. showScreen hides the warning and fades the panel in. selectCurrentBet then
 * reads the saved bet index and shows only that chip's highlight. Closing goes through
 * returnToMenu, which clears the overlay before the panel hides itself.
 */
package app.screens;

import app.assets.Assets;
import app.ads.AppState;
import app.input.ButtonListener;
import app.storage.Preferences;
import app.scene.SceneUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import game.screen.GameController;
import game.screen.SoundManager;

public class GameModeScreen extends Group {
    /**
     * Holds one Group per bet chip, in the order the loop adds them, so child i is the container
     * for bet i.
     */
    public Table betGroup;
    public Label playerCountLabel;
    public Actor beginButton;
    public Button exitButton;
    public Button activeButton;
    public Label warningLabel;

    /**
     * Builds the widgets first, then hides the whole group at once, so the panel stays invisible
     * until showScreen is called.
     */
    public GameModeScreen() {
        initUi();

        SceneUtils.hideImmediately(this);
    }

    public void initUi() {
        Label titleLabel = SceneUtils.createLabelFromAtlas("GAME MODE:", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3);
        titleLabel.setPosition(0,480,Align.top);

        warningLabel = SceneUtils.createLabelFromAtlas("Not enough money to play this bet", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        warningLabel.setColor(Color.RED);
        SceneUtils.setLabelSize(warningLabel, 2);
        // Wrapping inside the screen width minus 30 lets the long warning break onto several lines
        // instead of running off screen.
        warningLabel.setWidth(AppState.WIDTH-30);
        warningLabel.setWrap(true);
        warningLabel.setAlignment(Align.top);
        warningLabel.setPosition(0,400,Align.top);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.setScale(1.25f);

        Label playerText = SceneUtils.createLabelFromAtlas("Number of player: ", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        playerText.setAlignment(Align.left);
        SceneUtils.setLabelSize(playerText, 2);
        // Offsets here are relative to the group's centre, so the player row sits 150 units below
        // the middle of the panel.
        SceneUtils.centerActor(playerText,-310,-150);

        Button subButton = SceneUtils.createScrollView(Assets.findRegion("btnSub"));
        SceneUtils.scaleActor(subButton, 0.8f);
        SceneUtils.centerActor(subButton,100,-150);

        playerCountLabel = SceneUtils.createLabelFromAtlas("6", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(playerCountLabel, 3);
        SceneUtils.centerActor(playerCountLabel,250,-150);

        Button plusButton = SceneUtils.createScrollView(Assets.findRegion("btnPlus"));
        SceneUtils.scaleActor(plusButton, 0.8f);
        SceneUtils.centerActor(plusButton,400,-150);

        Label aceText = SceneUtils.createLabelFromAtlas("Aces: ", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        aceText.setAlignment(Align.left);
        SceneUtils.setLabelSize(aceText, 2);
        SceneUtils.centerActor(aceText,-120,-280);

        activeButton = SceneUtils.createScrollView(Assets.findRegion("btnActive"));
        SceneUtils.scaleActor(activeButton,0.7f);
        activeButton.setPosition(120,-280,Align.center);

        beginButton = SceneUtils.createTitleLabel("BEGIN",1,Color.WHITE,Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        beginButton.setScale(1.7f);
        // Places BEGIN 100 units below the bottom edge of the aces toggle, so moving the toggle
        // moves BEGIN with it.
        SceneUtils.centerActor(beginButton,0,activeButton.getY(Align.bottom)-100);

        betGroup = new Table();
        betGroup.setX(120);
        // Every cell defaults to 200 by 200, which matches the highlight size set for each chip
        // below.
        betGroup.defaults().width(200).height(200);

        // Lays the eight chips out four per row: indexes 0–3 fill the first row, the row break
        // after index 3 starts a new row, and indexes 4–7 fill the second.
        for(int i = 0; i<8; i++) {
            Group container = new Group();
            Actor highlight = new Image(Assets.findRegion("money_overlay"));
            highlight.setSize(200,200);
            // Each chip's texture comes from the asset table by its bet index, so chip i shows bet
            // i's artwork.
            Actor chip = SceneUtils.createScrollView(Assets.findRegion(Assets.scoreBetName(i)));
            chip.setSize(160,160);
            // Centres the 160-unit chip on the 200-unit highlight, which leaves a 20-unit
            // highlight ring on every side.
            chip.setPosition(highlight.getX(Align.center),highlight.getY(Align.center),Align.center);

            // The highlight must be added before the chip: clearSelection and selectCurrentBet
            // read child 0 of each container as the highlight Image.
            container.addActor(highlight);
            container.addActor(chip);

            betGroup.add(container).pad(0);

            if(i==3) betGroup.row();

            // A final copy of the loop counter is needed so that the anonymous listener can
            // capture the index it sends to setBet.
            final int index = i;

            chip.addListener(new ButtonListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Clicks are dropped while the controller's input flag is off.
                    // lockInputBriefly then turns that flag off for a short time, so a rapid
                    // second tap cannot select twice.
                    if (!GameController.inputEnabled) return;
                    SoundManager.instance.playButtonClick();

                    GameController.lockInputBriefly();
                    GameController.instance.setBet(index);
                }
            });

        }

        addActor(exitButton);
        addActor(titleLabel);
        addActor(beginButton);
        addActor(warningLabel);
        addActor(betGroup);
        addActor(playerText);
        addActor(plusButton);
        addActor(subButton);
        addActor(playerCountLabel);
        addActor(aceText);
        addActor(activeButton);

        beginButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                if(!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();

                GameController.instance.placeBet();
                GameController.lockInputBriefly();
            }
        });

        exitButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                if(!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();

                returnToMenu();
                GameController.lockInputBriefly();
            }
        });

        plusButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The stepper passes +1 or -1 and leaves any limits on the player count to the
                // controller.
                GameController.instance.changePlayerCount(1);
            }
        });

        subButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameController.instance.changePlayerCount(-1);
            }
        });

        activeButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                if(!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();

                GameController.instance.toggleGuiBai();
                GameController.lockInputBriefly();
            }
        });
    }


    public void dismiss() {
        SceneUtils.delayAndHide(this);
    }

    public void clearSelection() {
        for(int i = 0; i<8; i++) {
            // Hides the highlight (child 0) in each of the eight containers. The cast holds only
            // because each container's first child is the Image added in initUi.
            Image highlight = (Image) (((Group) betGroup.getChildren().get(i)).getChildren().get(0));
            highlight.setVisible(false);
        }
    }

    public void showScreen() {
        // The warning is reset to hidden every time the panel opens, so a message from an earlier
        // visit never carries over.
        warningLabel.setVisible(false);
        SceneUtils.showActorFade(this);
    }

    public void selectCurrentBet() {
        clearSelection();

        // The stored value is a bet index, not an amount. It must lie between 0 and 7 to match one
        // of the eight containers.
        int bet = Preferences.instance.prefs.getInteger("ScoreBet");

        Image highlight = (Image) (((Group) betGroup.getChildren().get(bet)).getChildren().get(0));

        highlight.setVisible(true);
    }

    public void layoutExitButton() {
        // The group's origin is the screen centre, so half the width and height reach the
        // top-right corner. For a 1920-wide screen, x = 960 − 65 = 895.
        exitButton.setPosition(AppState.WIDTH/2-65,AppState.HEIGHT/2-65,Align.topRight);
    }

    public void returnToMenu() {
        // Clears the dimming overlay first, then hides the panel after its delay.
        OverlayScreen.fadeIn();
        dismiss();
    }

}
