/*
 * Shows four missions (play games, win games, gain an amount, play rounds) whose progress and
 * claim flags live in prefs. The constructor builds the widgets, adds them, binds the click
 * handlers and runs refreshAll. refreshAll writes the progress labels, sets each claim button from
 * completion and claim state, swaps the background of claimed cards and reports the count of
 * unclaimed completed missions to the scoreboard. claimReward records the claim, shows the reward
 * and runs refreshAll again.
 */
package app.screens;

import app.assets.Assets;
import app.config.Constants;
import app.storage.Preferences;
import app.input.ButtonListener;
import app.scene.GameUtils;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

public class MissionDialog extends l3.e_2 {
    public n3.o_2 missionList;
    /**
     * claimButtons, missionCards and progressLabels are indexed by mission 0 to 3 in the order
     * play, win, gain, rounds.
     */
    public n3.p_2[] claimButtons;
    public n3.d_2[] missionCards;
    public n3.g_2[] progressLabels;
    public n3.d_2 missionBox;
    public n3.a_2 closeButton;
    public n3.g_2 titleLabel;

    /**
     * buildUi must run first because it creates every field the next calls use. refreshAll also
     * needs GameController.instance.scoreboard to exist.
     */
    public MissionDialog() {
        buildUi();
        addPanels();
        bindListeners();
        refreshAll();
    }

    public void addPanels() {
        D0(missionBox);
        D0(closeButton);
        D0(titleLabel);
        D0(missionList);
    }

    public void bindListeners() {
        closeButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                onClose();
                GameController.lockInputBriefly();
            }
        });

        for (int i = 0; i < 4; i++) {
            final int index = i;
            claimButtons[i].m(new ButtonListener() {
                @Override
                public void clicked(l3.f_2 event, float x, float y) {
                    if (!GameController.inputEnabled) return;
                    SoundManager.instance.playButtonClick();
                    claimReward(index);
                    GameController.lockInputBriefly();
                }
            });
        }
    }

    /**
     * Only missions 0 to 2 have a claim flag. Mission 3 always reads as unclaimed, so it can be
     * claimed again each time its counter reaches the target.
     */
    public boolean isClaimed(int index) {
        l2.p_2 prefs = Preferences.instance.prefs;
        if (index == 0) return prefs.d(Constants.mission1ClaimedKey);
        if (index == 1) return prefs.d(Constants.mission2ClaimedKey);
        if (index == 2) return prefs.d(Constants.mission3ClaimedKey);
        return false;
    }

    /**
     * Compares each counter with its target inclusively. Example: rounds played equal to
     * roundsTarget counts as complete for index 3. Any index outside 0 to 3 returns false.
     */
    public boolean isMissionComplete(int index) {
        l2.p_2 prefs = Preferences.instance.prefs;
        int playCount = prefs.h(Constants.playedGamesKey);
        int winCount = prefs.h(Constants.wonGamesKey);
        int gainedToday = prefs.h(Constants.gainedTodayKey);
        int roundsCount = prefs.h(Constants.roundsPlayedKey);
        if (index == 0 && playCount >= Constants.playTarget) return true;
        if (index == 1 && winCount >= Constants.winTarget) return true;
        if (index == 2 && gainedToday >= Constants.gainTarget) return true;
        if (index == 3 && roundsCount >= Constants.roundsTarget) return true;

        return false;
    }


    public final void buildUi() {
        missionBox = new n3.d_2(Assets.findRegion("missionBox"));
        missionBox.k0(missionBox.z() * 1.15f);
        missionBox.w0(missionBox.J() * 1.5f);
        SceneUtils.centerActor(missionBox, 0, 0);

        closeButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        closeButton.q0(1.25f);
        SceneUtils.centerActor(closeButton, missionBox.K() + missionBox.J() - 20, missionBox.M() + missionBox.z() - 20);

        // All three arrays hold one entry per mission, four in all.
        progressLabels = new n3.g_2[4];
        claimButtons = new n3.p_2[4];
        missionCards = new n3.d_2[4];

        titleLabel = SceneUtils.createLabelFromAtlas("QUETS:", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3);
        titleLabel.o0(0, missionBox.N(2) - 60, 1);

        missionList = new n3.o_2();
        missionList.s0(missionBox.J() * 0.9f, missionBox.z() * 0.5f);
        missionList.o0(missionBox.L(1), missionBox.N(2) - 160, 2);
        missionList.w1().s1();
        missionList.i1().e(120);

        for (int i = 0; i < 4; i++) {
            l3.e_2 mission = new l3.e_2();

            n3.d_2 background = new n3.d_2(Assets.findRegion("mission"));
            background.w0(missionList.J());
            missionCards[i] = background;

            n3.g_2 lblMissionText = SceneUtils.createLabelFromAtlas("Nhiem vu bla bla bla", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
            lblMissionText.w0(500);
            String readyText;
            switch (i) {
                // Each description is built from the same targets that isMissionComplete checks,
                // so the text and the completion rule stay in step.
                case 0 -> readyText = "Play " + Constants.playTarget + " games a day";
                case 1 -> readyText = "Win " + Constants.winTarget + " games a day";
                // Only the gain target is formatted as currency.
                case 2 -> readyText = "Gain " + GameUtils.formatCurrency(Constants.gainTarget) + " a day";
                case 3 -> readyText = "Play " + Constants.roundsTarget + " rounds";
                default -> readyText = "";
            }
            SceneUtils.setLabelTextScaled(lblMissionText, readyText, 1f);
            lblMissionText.J0(8);
            lblMissionText.o0(10, background.N(1), 8);

            n3.g_2 lblProgress = SceneUtils.createLabelFromAtlas("(100/100)", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
            lblProgress.w0(200);
            // The progress label sits 30 units to the right of the mission text's right side, at
            // the card's vertical center.
            lblProgress.o0(lblMissionText.L(16) + 30, background.N(1), 8);
            progressLabels[i] = lblProgress;

            n3.p_2 btnRewards = SceneUtils.createTitleLabel("Completed", 0.75f, t2.b_2.e, Assets.findRegion("btnYellow"),
                    Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
            SceneUtils.scaleActor(btnRewards, 0.75f);
            btnRewards.o0(background.L(16) - 80, background.N(1), 16);
            claimButtons[i] = btnRewards;

            mission.D0(background);
            mission.D0(lblMissionText);
            mission.D0(lblProgress);
            mission.D0(btnRewards);

            // u1() after every mission puts each one on its own row.
            missionList.a1(mission).l(20);
            missionList.u1();
        }
    }


    /**
     * An index outside 0 to 3 logs a message and gives a reward of 0.
     */
    public int getRewardAmount(int index) {
        if (index == 0) return Constants.missionReward1;
        if (index == 1) return Constants.missionReward2;
        if (index == 2) return Constants.missionReward3;
        if (index == 3) return Constants.missionReward4;
        l2.i_2.a.log("Loi ID Nhiem vu", "loi");
        return 0;
    }

    /**
     * Mission 3 has no claim key and gets an empty string. claimReward asks for a key only when
     * the index is below 3.
     */
    public String getMissionKey(int index) {
        if (index == 0) return Constants.mission1ClaimedKey;
        if (index == 1) return Constants.mission2ClaimedKey;
        if (index == 2) return Constants.mission3ClaimedKey;
        System.out.println("Loi ID");
        return "";
    }

    /**
     * Resets all four buttons to visible yellow "Get Rewards", so refreshButtons starts from the
     * same state every time.
     */
    public void showRewardButtons() {
        for (int i = 0; i < 4; i++) {
            claimButtons[i].v0(true);
            SceneUtils.setDialogBackground(claimButtons[i], Assets.findRegion("btnYellow"));
            claimButtons[i].J1("Get Rewards");
        }
    }


    public void markCompleted(n3.p_2 btnReward) {
        SceneUtils.setDialogBackground(btnReward, Assets.findRegion("btnGreen"));
        btnReward.J1("Completed");
        btnReward.q();
    }


    /**
     * The order matters. All buttons are reset first, claimed ones are then turned green, and
     * finally any mission not yet complete has its button hidden. Example: mission 3 complete and
     * mission 1 claimed but below target leaves button 3 yellow and button 1 hidden.
     */
    public void refreshButtons() {
        l2.p_2 prefs = Preferences.instance.prefs;
        boolean reward1Claimed = prefs.d(Constants.mission1ClaimedKey);
        boolean reward2Claimed = prefs.d(Constants.mission2ClaimedKey);
        boolean reward3Claimed = prefs.d(Constants.mission3ClaimedKey);

        showRewardButtons();

        if (reward1Claimed) markCompleted(claimButtons[0]);
        if (reward2Claimed) markCompleted(claimButtons[1]);
        if (reward3Claimed) markCompleted(claimButtons[2]);

        for (int i = 0; i < 4; i++) {
            if (!isMissionComplete(i)) claimButtons[i].v0(false);
        }
    }

    /**
     * Only claimed missions 0 to 2 get the complete_mission background. Mission 3 never does,
     * since it has no claim flag.
     */
    public void showCompletedBadges() {
        l2.p_2 prefs = Preferences.instance.prefs;
        boolean reward1Claimed = prefs.d(Constants.mission1ClaimedKey);
        boolean reward2Claimed = prefs.d(Constants.mission2ClaimedKey);
        boolean reward3Claimed = prefs.d(Constants.mission3ClaimedKey);


        if (reward1Claimed) SceneUtils.setTableBackground(missionCards[0], Assets.findRegion("complete_mission"));
        if (reward2Claimed) SceneUtils.setTableBackground(missionCards[1], Assets.findRegion("complete_mission"));
        if (reward3Claimed) SceneUtils.setTableBackground(missionCards[2], Assets.findRegion("complete_mission"));
    }

    /**
     * Example: 3 games played against playTarget 5 shows "3/5". The gain label goes through
     * setLabelTextScaled, while the other three labels use O0.
     */
    public void updateProgressLabels() {
        l2.p_2 prefs = Preferences.instance.prefs;

        int playCount = prefs.h(Constants.playedGamesKey);
        int winCount = prefs.h(Constants.wonGamesKey);
        int gainedToday = prefs.h(Constants.gainedTodayKey);
        int roundCount = prefs.h(Constants.roundsPlayedKey);

        progressLabels[0].O0(playCount + "/" + Constants.playTarget);
        progressLabels[1].O0(winCount + "/" + Constants.winTarget);
        SceneUtils.setLabelTextScaled(progressLabels[2], gainedToday + "/" + Constants.gainTarget, 1f);
        progressLabels[3].O0(roundCount + "/" + Constants.roundsTarget);
    }

    public void refresh() {
        refreshAll();
        SceneUtils.showAndFadeIn(this);
    }

    /**
     * pending counts missions that are complete and unclaimed. Example: missions 0 and 3 complete
     * with 0 already claimed gives 1.
     */
    public void refreshAll() {
        updateProgressLabels();
        refreshButtons();
        showCompletedBadges();

        int pending = 0;
        for (int i = 0; i < 4; i++) if (isMissionComplete(i) && !isClaimed(i)) pending++;
        GameController.instance.scoreboard.setMissionBadge(pending);
    }


    /**
     * Both guards must pass, so an incomplete or already claimed mission gives nothing. Each claim
     * is saved before the reward is shown.
     */
    public void claimReward(int index) {
        if (!isMissionComplete(index)) return;
        if (isClaimed(index)) return;

        l2.p_2 prefs = Preferences.instance.prefs;

        // the rounds mission is not marked as claimed; its counter starts over instead
        if (index < 3) {
            prefs.putBoolean(getMissionKey(index), true);
            prefs.flush();
        } else {
            prefs.e(Constants.roundsPlayedKey, 0);
            prefs.flush();
        }

        GameController.instance.dealerHelper.showWithReward(getRewardAmount(index));
        // Refreshes the buttons, backgrounds and scoreboard badge after the claim is saved.
        refreshAll();

    }

    /**
     * Uses the same close sequence as the other dialogs: the overlay fades in and this dialog
     * fades out and hides.
     */
    public void onClose() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }
}
