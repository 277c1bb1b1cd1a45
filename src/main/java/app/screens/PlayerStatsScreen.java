/*
 * Popup that shows the saved player's avatar, name, total rounds, win rate and money, all read
 * from preferences. The constructor builds the widgets, passes them to the parent's D0 and wires
 * the exit and edit buttons. show reloads every value through refreshData before fading in, so the
 * popup reflects preferences at the moment it opens. close calls OverlayScreen.fadeIn and fades
 * this popup out. The edit button calls loadAvatarSelection on
 * GameController.instance.tutorialPanel and leaves this popup open.
 */
package app.screens;

import java.text.DecimalFormat;

import app.assets.Assets;
import game.screen.GameController;
import game.screen.SoundManager;
import app.input.ButtonListener;
import stats.StatKeys;
import app.storage.Preferences;
import app.scene.GameUtils;
import app.scene.SceneUtils;

public class PlayerStatsScreen extends l3.e_2 {

    public n3.d_2 popupBg;
    public n3.a_2 exitButton;
    public n3.d_2 avatarImage;
    public n3.d_2 infoBox;
    public n3.a_2 editButton;
    public n3.g_2 nameLabel;

    public n3.d_2 cardIcon, winRateIcon, moneyIcon;
    public n3.g_2 roundsTitleLabel, winRateTitleLabel, moneyTitleLabel;
    public n3.g_2 roundsLabel, winRateLabel, moneyLabel;

    /**
     * buildUi runs first, since addActors and addListeners use the fields it sets.
     */
    public PlayerStatsScreen() {
        buildUi();
        addActors();
        addListeners();
    }

    public void addListeners() {
        editButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float localX, float localY) {
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                // This popup stays open here; only the exit button closes it.
                GameController.instance.tutorialPanel.loadAvatarSelection();
                GameController.lockInputBriefly();
            }
        });

        exitButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float localX, float localY) {
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                close();
                GameController.lockInputBriefly();
            }
        });
    }

    public void addActors() {
        D0(popupBg);
        D0(exitButton);
        D0(avatarImage);
        D0(infoBox);
        D0(editButton);
        D0(cardIcon);
        D0(winRateIcon);
        D0(moneyIcon);
        D0(roundsTitleLabel);
        D0(roundsLabel);
        D0(moneyTitleLabel);
        D0(moneyLabel);
        D0(winRateTitleLabel);
        D0(winRateLabel);
        D0(nameLabel);
    }

    public void buildUi() {
        // popup background
        popupBg = new n3.d_2(Assets.findRegion("popup_small"));
        popupBg.o0(0, 0, 1);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.q0(1.25f);
        // Centred 20 units inside popupBg.K()+popupBg.J() and popupBg.M()+popupBg.z(), so it
        // follows popupBg's geometry; popupBg must be positioned before this line.
        SceneUtils.centerActor(exitButton, popupBg.K() + popupBg.J() - 20, popupBg.M() + popupBg.z() - 20);

        // Starts on avatar 0; refreshData swaps in the region for the avatar saved under
        // "PlayerAvatar".
        avatarImage = new n3.d_2(Assets.findRegion(Assets.avatarName(0)));
        avatarImage.s0(166, 166);
        SceneUtils.scaleActor(avatarImage, 1.5f);
        avatarImage.o0(0, 138, 1);

        infoBox = new n3.d_2(Assets.findRegion("boxInfo"));
        SceneUtils.scaleActor(infoBox, 1.5f);
        infoBox.o0(0, 138, 1);

        nameLabel = SceneUtils.createLabelFromAtlas("Player", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        nameLabel.i0(t2.b_2.i);
        nameLabel.w0(250);
        nameLabel.o0(0, 35, 1);

        editButton = SceneUtils.createScrollView(Assets.findRegion("btn_edit"));
        SceneUtils.scaleActor(editButton, 1.5f);
        editButton.o0(210, 45, 1);

        // Icon images
        cardIcon = new n3.d_2(Assets.findRegion("icon_card"));
        cardIcon.o0(-320, -120, 1);
        winRateIcon = new n3.d_2(Assets.findRegion("icon_winRate"));
        winRateIcon.o0(-100, -120, 1);
        moneyIcon = new n3.d_2(Assets.findRegion("icon_money"));
        moneyIcon.o0(170, -120, 1);

        // Titles
        roundsTitleLabel = SceneUtils.createLabelFromAtlas("Total Rounds", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        // Titles share the icons' y of -120 and sit a short distance right of each icon, for
        // example -285 against the card icon at -320.
        roundsTitleLabel.J0(8);
        roundsTitleLabel.o0(-285, -120, 8);

        winRateTitleLabel = SceneUtils.createLabelFromAtlas("Win Rate", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        winRateTitleLabel.J0(8);
        winRateTitleLabel.o0(-60, -120, 8);

        moneyTitleLabel = SceneUtils.createLabelFromAtlas("Money", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        moneyTitleLabel.J0(8);
        moneyTitleLabel.o0(210, -120, 8);

        // Values
        roundsLabel = SceneUtils.createLabelFromAtlas("100", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        // The texts of all three value labels are replaced by refreshData each time show runs.
        roundsLabel.i0(t2.b_2.x);
        roundsLabel.s0(220, 150);
        roundsLabel.P0(true);
        roundsLabel.o0(-255, -160, 2);

        winRateLabel = SceneUtils.createLabelFromAtlas("25%", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        winRateLabel.i0(t2.b_2.x);
        winRateLabel.s0(220, 150);
        winRateLabel.P0(true);
        winRateLabel.o0(0, -160, 2);

        moneyLabel = SceneUtils.createLabelFromAtlas("999999", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        moneyLabel.i0(t2.b_2.x);
        moneyLabel.s0(220, 150);
        moneyLabel.P0(true);
        moneyLabel.o0(255, -160, 2);
    }

    public void show() {
        // Data is reloaded before the fade starts, so the popup never appears with stale values.
        refreshData(); // pull from Preferences
        SceneUtils.showAndFadeIn(this);
    }

    public void refreshData() {
        l2.p_2 prefs = Preferences.instance.prefs;

        // --- Avatar & Name ---
        SceneUtils.setTableBackground(avatarImage, Assets.findRegion(Assets.avatarName(prefs.h("PlayerAvatar"))));
        // The name comes from "PlayerName", the key savePlayerData writes, and is shown at scale
        // 1.
        SceneUtils.setLabelTextScaled(nameLabel, prefs.g("PlayerName"), 1f);

        // --- Stats ---
        int wins = prefs.h(StatKeys.WINS);
        // Win count and round count both come from preferences under the StatKeys constants.
        int totalRounds = prefs.h(StatKeys.TOTAL_ROUNDS);

        // Total Rounds
        roundsLabel.O0("" + totalRounds);

        // Win Rate
        float winRate = totalRounds == 0 ? 0 : (float) wins / totalRounds;
        // With zero rounds the rate is 0 instead of a division by zero. Otherwise, 3 wins in 8
        // rounds gives 0.375; times 100 that is 37.5, which "0.00" formats as 37.50%.
        DecimalFormat df = new DecimalFormat("0.00");
        winRateLabel.O0(df.format(winRate * 100) + "%");

        // Player Money
        long playerMoney = Long.parseLong(prefs.g("HighScore"));
        // Money is parsed from the string stored under "HighScore", so that entry must hold a
        // whole decimal number or parseLong throws NumberFormatException.
        moneyLabel.O0(GameUtils.formatCurrency(playerMoney));
    }

    public void close() {
        // The overlay fade-in is started before this popup fades out and hides.
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }

}
