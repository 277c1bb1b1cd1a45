/*
 * Builds the settings panel: a resized box, a corner exit button, a title, four left-aligned row
 * labels, three toggles, four card-back buttons and a SAVE button, then hides the panel at the end
 * of construction. Every click listener returns unless GameController.inputEnabled is true, then
 * plays the click sound and calls GameController.lockInputBriefly before acting. Toggles and card
 * buttons go straight to GameController (toggleSound, toggleConversation, toggleGuide,
 * setCardType), so each change takes effect on its own click. SAVE and the exit button both only
 * call closeDialog, which fades in OverlayScreen and fades this panel out.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

public class SettingsDialog extends l3.e_2 {
    public n3.a_2[] cardTypeButtons;
    public n3.a_2 soundToggle;
    public n3.a_2 botsChatToggle;
    public n3.a_2 guideToggle;
    public n3.a_2 exitButton;

    public SettingsDialog() {
        buildLayout();
        SceneUtils.hideImmediately(this);
    }

    public final void buildLayout() {
        l3.b_2 boxSprite = new n3.d_2(Assets.findRegion("imgBox"));
        // The box gets a fixed 1470 by 900 size here, before the exit button is placed, because
        // that placement reads the box's K(), J(), M() and z() values.
        boxSprite.s0(1470, 900);
        SceneUtils.centerActor(boxSprite, 0, 0);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.q0(1.25f);
        SceneUtils.centerActor(exitButton,
                boxSprite.K() + boxSprite.J() - 20,
                boxSprite.M() + boxSprite.z() - 20);

        n3.g_2 titleLabel = SceneUtils.createLabelFromAtlas("SETTING",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3f);
        // The title goes at 0, 380, above the first label row at 200.
        SceneUtils.centerActor(titleLabel, 0, 380);

        // Left side labels, left-aligned (alignment 8)
        n3.g_2 soundLabel = SceneUtils.createLabelFromAtlas("Sound",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        soundLabel.J0(8);
        SceneUtils.setLabelSize(soundLabel, 1.5f);
        // The four row labels share x -590 and step down by 125 each time: 200, 75, -50 and -175.
        soundLabel.o0(-590,
                200,
                8);

        n3.g_2 botsChatLabel = SceneUtils.createLabelFromAtlas("Bots Chat",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        botsChatLabel.J0(8);
        SceneUtils.setLabelSize(botsChatLabel, 1.5f);
        botsChatLabel.o0(-590,
                75,
                8);

        n3.g_2 guideLabel = SceneUtils.createLabelFromAtlas("Ingame Guide",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        guideLabel.J0(8);
        SceneUtils.setLabelSize(guideLabel, 1.5f);
        guideLabel.o0(-590,
                -50,
                8);

        n3.g_2 cardTypesLabel = SceneUtils.createLabelFromAtlas("Types of Cards",
                Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        cardTypesLabel.J0(8);
        SceneUtils.setLabelSize(cardTypesLabel, 1.5f);
        cardTypesLabel.o0(-590,
                -175,
                8);

        t2.b_2 textColor = t2.b_2.e;

        l3.b_2 saveButton = SceneUtils.createTitleLabel("SAVE", 1.5f, textColor,
                Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        saveButton.q0(1.25f);

        // SAVE is centred at -345, below the card row at -175.
        SceneUtils.centerActor(saveButton, 0, -345);

        // Toggle buttons on the same rows as their labels
        soundToggle = SceneUtils.createScrollView(Assets.findRegion("btnActive"));
        SceneUtils.scaleActor(soundToggle, 0.75f);
        // Each toggle reuses its label's row value (200, 75 and -50) at x 150, so the toggle lines
        // up with its label.
        SceneUtils.centerActor(soundToggle, 150, 200);

        botsChatToggle = SceneUtils.createScrollView(Assets.findRegion("btnActive"));
        SceneUtils.scaleActor(botsChatToggle, 0.75f);
        SceneUtils.centerActor(botsChatToggle, 150, 75);

        guideToggle = SceneUtils.createScrollView(Assets.findRegion("btnActive"));
        SceneUtils.scaleActor(guideToggle, 0.75f);
        SceneUtils.centerActor(guideToggle, 150, -50);

        cardTypeButtons = new n3.a_2[4];

        // The card row starts on the Types of Cards row, y -175.
        i3.l_2 firstCardPos = new i3.l_2(-157, -175);
        // Indices 0 to 3 give four buttons whose centres land at x -157, 13, 183 and 353.
        for (int i = 0; i < 4; i++) {

            n3.a_2 cardButton = SceneUtils.createScrollView(Assets.findRegion(Assets.backName(i)));
            SceneUtils.scaleActor(cardButton, 0.75f);
            // Each card button moves i*170 further along from firstCardPos.a, so neighbours sit 170
            // apart.
            SceneUtils.centerActor(cardButton, firstCardPos.a + (i*170), firstCardPos.b);
            // The array slot matches the loop index, which also picked the region through
            // Assets.backName(i), so button i stands for card type i in the click loop below.
            cardTypeButtons[i] = cardButton;
        }

        D0(boxSprite);
        D0(exitButton);
        D0(titleLabel);
        D0(soundLabel);
        D0(botsChatLabel);
        D0(guideLabel);
        D0(cardTypesLabel);
        D0(soundToggle);
        D0(botsChatToggle);
        D0(guideToggle);
        D0(saveButton);
        for (n3.a_2 cardButton : cardTypeButtons) {
            D0(cardButton);
        }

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

        saveButton.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // SAVE runs the same steps as the exit listener. It gathers nothing from the
                // toggles or card buttons, because their own listeners have already called
                // GameController.
                closeDialog();
            }
        });

        for (int i = 0; i < 4; i++) {
            // A final copy of i is captured because the anonymous listener cannot read the
            // changing loop variable, so each listener keeps its own value from 0 to 3.
            final int cardIndex = i;
            cardTypeButtons[i].q();
            cardTypeButtons[i].m(new ButtonListener() {

                @Override
                public void l(l3.f_2 event, float x, float y) {
                    if (!GameController.inputEnabled)
                        return;
                    SoundManager.instance.playButtonClick();
                    GameController.lockInputBriefly();
                    // cardIndex is 0 to 3, the same index that chose this button's region.
                    GameController.instance.setCardType(cardIndex);
                }
            });
        }

        soundToggle.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                // The setting changes on each click, and nothing in this listener changes the
                // toggle's own region.
                GameController.instance.toggleSound();
            }
        });
        botsChatToggle.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                GameController.instance.toggleConversation();
            }
        });

        guideToggle.m(new ButtonListener() {

            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;
                SoundManager.instance.playButtonClick();
                GameController.lockInputBriefly();
                GameController.instance.toggleGuide();
            }
        });
    }

    /**
     * Used by both SAVE and exit. Like QuitDialog and RateDialog, it starts the overlay fade
     * before asking for this panel's fade-out.
     */
    public void closeDialog() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }

}
