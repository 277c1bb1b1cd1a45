/*
 * Builds the in-game HUD layer: a bet-info box, menu, sort, new-game and review buttons, a
 * blinking result line, a chip image that pops in, and a victory particle effect. The constructor
 * order matters. buildLayout creates the actors, addButtons attaches them, addListeners wires them
 * to GameController, GameScreen and PokerTable, and initParticles loads the effect. layoutButtons
 * then moves the actors to screen-relative spots, overriding the positions set in buildLayout. The
 * particle actor is not attached until showParticles is called.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.particles.ParticleActor;
import app.scene.GameUtils;
import app.scene.SceneUtils;
import app.settings.GameSettings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.Gdx;
import game.screen.GameController;
import game.screen.GameScreen;
import game.screen.SoundManager;
import app.poker.PokerTable;
import app.ads.AppState;
import app.storage.Preferences;

public class ResultScreen extends Group {

    public Label bettingLabel;
    public Label betAmountLabel;
    public Label resultLabel;
    public Image betBox;

    public Button newGameButton;
    public Button menuButton;
    public Button sortButton;
    public Button reviewButton;
    public Image chipImage;
    public Group infoGroup;
    public ParticleActor particleEffect;

    public ResultScreen() {
        buildLayout();
        addButtons();
        addListeners();
        initParticles();

        layoutButtons();

        addResetButton();
    }

    public void addListeners() {
        newGameButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameController.inputEnabled) return;
                // The ad is requested through the platform bridge before the click sound and
                // before the new bet starts.
                AppState.bridge.showInterstitial();

                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();

                GameScreen.instance.startBet(false);
            }
        });
        menuButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameController.inputEnabled) return;
                GameController.lockInputBriefly();

                SoundManager.instance.playButtonClick();
                openMenu();
            }
        });

        sortButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameController.inputEnabled) return;
                GameController.lockInputBriefly();

                SoundManager.instance.playButtonClick();
                GameController.instance.onDealt();
            }
        });

        reviewButton.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameController.inputEnabled) return;
                GameController.lockInputBriefly();

                SoundManager.instance.playButtonClick();
                // Hides review and new-game before restarting the table, so neither can be pressed
                // again during the replay.
                reviewButton.setVisible(false);
                newGameButton.setVisible(false);
                PokerTable.instance.restart();
            }
        });
    }

    public void addButtons() {
        // Attaches only the actors created in buildLayout; particleEffect is added later by
        // showParticles.
        addActor(newGameButton);
        addActor(sortButton);
        addActor(menuButton);
        addActor(infoGroup);
        addActor(resultLabel);
        addActor(chipImage);
        addActor(reviewButton);
    }

    public void initParticles() {
        ParticleEffect effect = new ParticleEffect();
        // The second argument is the folder the effect's images load from, so victory.p and its
        // textures must share that directory.
        effect.load(Gdx.files.internal("Particle/victory/victory.p"), Gdx.files.internal("Particle/victory"));
        particleEffect = new ParticleActor(effect);
        particleEffect.setX(40);
        // Multiplies the effect's particle scale by four.
        effect.scaleEffect(4);
    }

    public void buildLayout() {
        sortButton = SceneUtils.createScrollView(Assets.findRegion("btnXep"));
        SceneUtils.scaleActor(sortButton,0.7f);
        sortButton.setPosition(750,-450, Align.center);

        newGameButton = SceneUtils.createScrollView(Assets.findRegion("btnVanMoi"));
        newGameButton.setScale(1.0f);
        SceneUtils.centerActor(newGameButton,0,0);

        menuButton = SceneUtils.createScrollView(Assets.findRegion("btnMenu"));
        menuButton.setPosition(845,440,Align.center);

        infoGroup = new Group();
        infoGroup.setPosition(0.0f,0.0f, Align.center);

        betBox = new Image(Assets.findRegion("boxTienCuoc"));
        betBox.setPosition(0,0, Align.topLeft);

        bettingLabel = SceneUtils.createLabelFromAtlas("BETTING: ", Assets.loadTexture("Fonts/Saira_Regular.fnt"));
        SceneUtils.setLabelSize(bettingLabel, 1.5f);
        bettingLabel.setAlignment(Align.left);
        // The BETTING label starts 40 units right of the box's left edge and is centred on the box
        // vertically.
        bettingLabel.setPosition(betBox.getX(Align.left) + 40,betBox.getY(Align.center),Align.left);

        betAmountLabel = SceneUtils.createLabelFromAtlas("Tien cuoc: ", Assets.loadTexture("Fonts/Saira_Regular.fnt"));
        SceneUtils.setLabelSize(betAmountLabel, 1.5f);
        betAmountLabel.setColor(Color.GREEN);
        betAmountLabel.setAlignment(Align.left);
        betAmountLabel.setWidth(170);
        // The amount starts 80 units past the right edge of BETTING, on the same centre line, and
        // is 170 units wide.
        betAmountLabel.setPosition(bettingLabel.getX(Align.right) + 80,bettingLabel.getY(Align.center),Align.left);

        infoGroup.addActor(betBox);
        infoGroup.addActor(bettingLabel);
        infoGroup.addActor(betAmountLabel);

        resultLabel = SceneUtils.createLabelFromAtlas("", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(resultLabel, 2);
        resultLabel.setPosition(0,-220,Align.center);
        resultLabel.setColor(Color.BLACK);

        // blink the result text forever
        SequenceAction action = Actions.sequence(Actions.alpha(0,1),Actions.alpha(1,1));
        // Each cycle fades the label out over 1 second and back in over 1 second, so the text
        // pulses every 2 seconds until the actor is removed.
        resultLabel.addAction(Actions.forever(action));

        chipImage = new Image(Assets.findRegion("img_chi1"));
        // This first position is replaced in layoutButtons and reused as the anchor in showResult.
        chipImage.setPosition(sortButton.getX(Align.center),sortButton.getY(Align.center),Align.center);

        chipImage.setVisible(false);

        reviewButton = SceneUtils.createScrollView(Assets.findRegion("btnXemLai"));
    }

    public void showResult(TextureRegion image) {
        // Records the chip's right edge and vertical centre before the image and size change.
        // Re-anchoring on the right edge keeps a wider or narrower image lined up in the same
        // spot.
        Vector2 pos = new Vector2(chipImage.getX(Align.right),chipImage.getY(Align.center));

        SceneUtils.setTableBackground(chipImage,image);
        chipImage.setSize(image.getRegionWidth(),image.getRegionHeight());
        SceneUtils.scaleActor(chipImage,0.75f);
        chipImage.setPosition(pos.x,pos.y,Align.right);

        chipImage.setVisible(true);

        chipImage.setOrigin(Align.center);
        // Snaps the scale to 0, then grows it to 1 over 0.5 seconds around the centre origin set
        // just above.
        chipImage.addAction(Actions.sequence(
                Actions.scaleTo(0,0),
                Actions.scaleTo(1,1,0.5f,Interpolation.g)
        ));
    }

    public void hideChip(boolean hidden) {
        chipImage.setVisible(false);
    }

    public void setResultText(String msg) {
        // While GameSettings.instance.showGuide is false the label keeps its previous text.
        if(!GameSettings.instance.showGuide) return;
        resultLabel.setText(msg);
    }

    public void updateBetText() {
        // Takes the current bet from GameScreen, formats it as currency and writes it at the
        // label's 1.5 text scale.
        int betValue = GameScreen.getBetScore();

        SceneUtils.setLabelTextScaled(betAmountLabel,GameUtils.formatCurrency(betValue),1.5f);
    }

    public void readBetValue() {
        int betValue = GameScreen.instance.table.cards.size;
    }

    public void showParticles() {
        addActor(particleEffect);
        // With continuous off, the emitter plays one burst instead of looping.
        particleEffect.getEmitter().setContinuous(false);
    }

    public void addResetButton() {
        Actor resetButton = SceneUtils.createTitleLabel("RESET",1,Color.BLACK,Assets.findRegion("btnGreen"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        resetButton.setScale(0.5f);
        SceneUtils.centerActor(resetButton,550,480);

        resetButton.addListener(new ButtonListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                // Calls the stored-preferences reset directly, with no input gate.
                Preferences.instance.reset();
            }
        });
    }

    public void layoutButtons() {
        // Origin is the screen centre, so this pins the info box 30 units inside the top-left
        // corner. For a 1920-by-1080 screen it is at (−930, 510).
        infoGroup.setPosition(-AppState.WIDTH/2+30,AppState.HEIGHT/2-30);

        menuButton.setPosition(AppState.WIDTH/2-50,AppState.HEIGHT/2-50,Align.topRight);
        sortButton.setPosition(AppState.WIDTH/2-200, -AppState.HEIGHT/2+100,Align.center);

        // Right-aligns the chip 100 units in from the right edge, level with the sort button's
        // centre.
        chipImage.setPosition(AppState.WIDTH/2-100,sortButton.getY(Align.center),Align.right);

        // Puts review 220 units left of the menu button's left edge, on the same centre line.
        reviewButton.setPosition(menuButton.getX(Align.left)-220,menuButton.getY(Align.center),Align.right);
    }

    public void openMenu() {
        // Dims the background with the overlay, then fades the controller's replay panel in over
        // it.
        OverlayScreen.fadeOut();
        SceneUtils.showAndFadeIn(GameController.instance.replayPanel);
    }
}
