/*
 * Shows a boxed popup that lists other games as icon buttons; tapping a button opens that game's
 * store page. The constructor builds the frame, title and exit button, then hides the group. The
 * button grid is added later by addGameButtons, which also updates the controller's scoreboard
 * badge with how many games were listed. close clears the dimming overlay and fades the popup out.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import game.screen.GameController;
import game.screen.SoundManager;

public class MoreGamesScreen extends Group {

    public Button exitButton;

    public MoreGamesScreen() {
        initUi();

        SceneUtils.hideImmediately(this);
    }

    public void initUi() {
        Actor imgBox = new Image(Assets.findRegion("imgBox"));
        // The box is sized explicitly to 1470 by 930, and the exit button and title positions are
        // taken from its edges.
        imgBox.setSize(1470,930);
        SceneUtils.centerActor(imgBox,0,-20);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.setScale(1.25f);
        // Puts the exit button 20 units inside the box's top-right corner.
        SceneUtils.centerActor(exitButton,imgBox.getX()+imgBox.getWidth()-20,imgBox.getY()+imgBox.getHeight()-20);

        Label titleLabel = SceneUtils.createLabelFromAtlas("MORE GAMES FROM US:", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3);
        titleLabel.setPosition(0,imgBox.getY(Align.top)-75,Align.center);

        addActor(imgBox);
        addActor(exitButton);
        addActor(titleLabel);

        exitButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameController.inputEnabled) return;
                GameController.lockInputBriefly();
                SoundManager.instance.playButtonClick();

                close();
            }
        });
    }

    /**
     * The three arrays are read in parallel by index, and the loop runs over texts, so images and
     * links must have at least texts.length entries. Empty arrays add an empty grid and set the
     * badge to "0".
     */
    public void addGameButtons(String[] texts,t2.m_2[] images,final String[] links) {
        Table grid = new Table();
        addActor(grid);
        grid.setPosition(-20,-80);
        // The font is loaded once and shared by every button made in this call.
        BitmapFont titleFont = Assets.loadTexture("Fonts/Saira_ExtraBold.fnt");
        for(int i = 0; i<texts.length;i++) {
            TextButton textButton = SceneUtils.createTitleLabelFromTexture(texts[i],0.85f,Color.WHITE,images[i],titleFont);
            textButton.getStyle().fontColor = Color.YELLOW;
            textButton.setScale(1.25f);
            // shift the caption below the game icon
            textButton.getStyle().unpressedOffsetY = -100;
            textButton.getStyle().pressedOffsetY = -100;
            textButton.getStyle().checkedOffsetY = -100;

            final int index = i;
            textButton.addListener(new ButtonListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundManager.instance.playButtonClick();
                    //open url here
                    Gdx.net.openURI("market://details?id="+links[index]);
                }
            });

            // A new row starts at each multiple of four, so there are four games per row: 0–3,
            // 4–7, and so on.
            if(i%4==0) {
                grid.row();
            }

            grid.add(textButton).width(128).height(128).pad(75);
        }

        // Sets the scoreboard badge to the number of games just listed.
        GameController.instance.scoreboard.scoreBadgeLabel.setText(""+texts.length);
    }

    public void close() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }


}
