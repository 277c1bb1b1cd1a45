/*
 * Runs a twice-daily reward countdown whose progress is stored in the REWARD_PREF_KEY preference.
 * A value of 2 counts down to FIRST_REWARD_HOUR, 1 counts down to SECOND_REWARD_HOUR, and any
 * other value counts down to FIRST_REWARD_HOUR on the next day. refreshState loads the value,
 * drops slots whose grace minutes have passed, writes it back and picks the message. tickTimer,
 * run from j, updates the countdown and offers the claim button during a slot's hour. claimReward
 * spends one slot and then re-runs refreshState.
 */
package app.screens;

import app.assets.Assets;
import app.scene.SceneUtils;
import config.GameConfig;
import game.screen.GameController;
import game.screen.SoundManager;
import app.input.ButtonListener;
import java.util.Calendar;
import java.util.Date;
import app.storage.Preferences;

public class RewardTimerScene extends l3.e_2 {
    public n3.p_2 claimButton;
    public n3.a_2 exitButton;
    public n3.d_2 imageBox;
    public n3.g_2 hourlyTitle;
    public n3.g_2 messageLabel;
    public n3.g_2 timerLabel;

    /**
     * Cached copy of the stored REWARD_PREF_KEY value, set in refreshState and claimReward.
     * isRewardTime and tickTimer's claim test read the preference directly instead of this field.
     */
    public int rewardState;
    /**
     * Starts at 1 so the first tickTimer call can pass the threshold at once instead of first
     * accumulating l2.i_2.b.d() values.
     */
    public float elapsed = 1f;

    /** Builds hourly reward UI with title, message, timer and claim button. */
    public RewardTimerScene() {
        // buildLayout has to come first, because addChildren and bindButtons use the fields it
        // creates and refreshState calls claimButton.v0 and messageLabel.O0.
        buildLayout();
        addChildren();
        bindButtons();
        refreshState();
    }

    /** Adds all reward interface elements into the group. */
    public void addChildren() {
        D0(imageBox);
        D0(exitButton);
        D0(hourlyTitle);
        D0(claimButton);
        D0(messageLabel);
        D0(timerLabel);
    }

    /** Connects button listeners for claiming and closing. */
    public void bindButtons() {
        claimButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;

                SoundManager.instance.playButtonClick();
                claimReward();
                GameController.lockInputBriefly();
            }
        });

        exitButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled)
                    return;

                SoundManager.instance.playButtonClick();
                closeScene();
                GameController.lockInputBriefly();
            }
        });
    }


    public void showClaimable() {
        // Returns early when claimButton.T() is already true, so repeated ticks during a slot's
        // hour do not rewrite the labels each time.
        if (claimButton.T())
            return;

        claimButton.v0(true);
        messageLabel.O0("Tap the button to get the reward!");
        timerLabel.O0("00:00");
    }

    /** Detects if current hour hits the next scheduled reward slot. */
    public boolean isRewardTime() {
        // Besides answering, this sets timerLabel to the time left for the current rewardState
        // field. The answer reads the stored preference and compares only the hour, so any minute
        // of FIRST_REWARD_HOUR with 2 stored, or of SECOND_REWARD_HOUR with 1 stored, gives true.
        Date now = Calendar.getInstance().getTime();
        Calendar target = Calendar.getInstance();
        if (rewardState == 2) {
            target.set(Calendar.HOUR_OF_DAY, GameConfig.FIRST_REWARD_HOUR);
        } else if (rewardState == 1) {
            target.set(Calendar.HOUR_OF_DAY, GameConfig.SECOND_REWARD_HOUR);
        } else {
            target.add(Calendar.DAY_OF_MONTH, 1);
            target.set(Calendar.HOUR_OF_DAY, GameConfig.FIRST_REWARD_HOUR);
        }
        // Minutes and seconds are zeroed so the target is the start of the hour; milliseconds keep
        // their current value.
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        timerLabel.O0(formatRemaining(target.getTime()));

        if (now.getHours() == GameConfig.FIRST_REWARD_HOUR && Preferences.instance.prefs.h(GameConfig.REWARD_PREF_KEY) == 2)
            return true;
        else if (now.getHours() == GameConfig.SECOND_REWARD_HOUR && Preferences.instance.prefs.h(GameConfig.REWARD_PREF_KEY) == 1)
            return true;

        return false;
    }

    /** Builds textures and layout for title/message/button. */
    public final void buildLayout() {
        imageBox = new n3.d_2(Assets.findRegion("imgBox"));
        imageBox.s0(imageBox.J() * 1.25f, imageBox.z() * 1.25f);
        SceneUtils.centerActor(imageBox, 0f, 0f);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.q0(1.25f);
        SceneUtils.centerActor(exitButton, imageBox.K() + imageBox.J() - 20f, imageBox.M() + imageBox.z() - 20f);

        hourlyTitle = SceneUtils.createLabelFromAtlas("HOURLY LOGIN GIFTS (12h-13h, 19h-20h)", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(hourlyTitle, 2f);
        hourlyTitle.o0(0, imageBox.N(2) - 50, 2);

        messageLabel = SceneUtils.createLabelFromAtlas("You have received daily gift!", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(messageLabel, 3f);
        SceneUtils.centerActor(messageLabel, 0, 120f);

        claimButton = SceneUtils.createTitleLabel("Get Rewards", 1.5f, t2.b_2.e, Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.scaleActor(claimButton, 1.75f);
        claimButton.o0(0, -280f, 1);

        timerLabel = SceneUtils.createLabelFromAtlas("", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        timerLabel.o0(0, -50f, 1);
        timerLabel.i0(t2.b_2.x);
        SceneUtils.setLabelSize(timerLabel, 3f);
    }

    /** Returns seconds remaining until the given target reward time. */
    public long secondsUntil(Date target) {
        Date now = Calendar.getInstance().getTime();
        // Integer division truncates toward zero. For example, a target 1500 ms ahead gives 1, and
        // one 500 ms behind gives 0 rather than -1.
        long diffMs = target.getTime() - now.getTime();
        return diffMs / 1000;
    }

    public String formatRemaining(Date target) {
        long seconds = secondsUntil(target);
        // Only a negative count gives the short form "00:00". Zero or more goes through
        // formatDuration, so a target less than a second past still shows "00:00:00".
        if (seconds < 0) return "00:00";
        return formatDuration(seconds);
    }

    public String formatDuration(long seconds) {
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 2 minutes and
        // 3725 % 60 = 5 seconds, formatted as "01:02:05". Hours are not wrapped at 24.
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) (seconds % 60);
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /** Fades in the scene and refreshes reward state. */
    public void refresh() {
        SceneUtils.showAndFadeIn(this);
        refreshState();
    }

    /** Reads stored reward state and updates messaging/buttons. */
    public void refreshState() {
        // claimButton gets v0(false) on every refresh. Only showClaimable, reached from tickTimer,
        // sets it back to true.
        claimButton.v0(false);
        l2.p_2 prefs = Preferences.instance.prefs;
        rewardState = prefs.h(GameConfig.REWARD_PREF_KEY);

        int minute = Calendar.getInstance().getTime().getMinutes();
        int hour = Calendar.getInstance().getTime().getHours();
        // Once REWARD_GRACE_MINUTES have passed in a slot's hour, or any later hour, that
        // unclaimed slot is forfeited. Once both hours have passed, both slots drop in one call.
        if ((hour > GameConfig.FIRST_REWARD_HOUR || (hour == GameConfig.FIRST_REWARD_HOUR && minute > GameConfig.REWARD_GRACE_MINUTES)) && rewardState == 2) {
            // Example: with 2 stored, at FIRST_REWARD_HOUR and minute REWARD_GRACE_MINUTES + 1,
            // the value becomes 1 here. The next check then leaves it at 1 unless
            // SECOND_REWARD_HOUR has also passed its grace limit.
            rewardState--;
        }
        if ((hour > GameConfig.SECOND_REWARD_HOUR || (hour == GameConfig.SECOND_REWARD_HOUR && minute > GameConfig.REWARD_GRACE_MINUTES)) && rewardState == 1) {
            rewardState--;
        }

        // The adjusted value is written and flushed before any message is chosen, so a later load
        // also sees the dropped slots.
        prefs.e(GameConfig.REWARD_PREF_KEY, rewardState);
        prefs.flush();
        // At 0 or below the method returns before reaching betPanel.updateButtons, so betPanel is
        // not refreshed in that case.
        if (rewardState <= 0) {
            messageLabel.O0("Time out, wait for tomorrow!");
            return;
        } else if (rewardState == 1) {
            messageLabel.O0("Get more rewards at 8pm!");
        } else if (rewardState == 2) {
            messageLabel.O0("Get more rewards at 12pm!");
        }

        // The null check lets refreshState run, including from the constructor, while
        // GameController.instance.betPanel is not set.
        if (GameController.instance.betPanel != null) {
            GameController.instance.betPanel.updateButtons();
        }
    }

    /** Updates the countdown timer during gameplay. */
    public void tickTimer() {
        // Only a state of exactly 0 skips all work, including the accumulation below.
        if (rewardState == 0) return;
        elapsed += l2.i_2.b.d();
        // The label work runs only once the accumulated values reach 1. The total then restarts at
        // 0, and any excess over 1 is dropped.
        if (elapsed < 1f) return;
        elapsed = 0;
        Date now = Calendar.getInstance().getTime();
        Calendar target = Calendar.getInstance();
        if (rewardState == 2) {
            target.set(Calendar.HOUR_OF_DAY, GameConfig.FIRST_REWARD_HOUR);
        } else if (rewardState == 1) {
            target.set(Calendar.HOUR_OF_DAY, GameConfig.SECOND_REWARD_HOUR);
        } else {
            target.add(Calendar.DAY_OF_MONTH, 1);
            target.set(Calendar.HOUR_OF_DAY, GameConfig.FIRST_REWARD_HOUR);
        }
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        timerLabel.O0(formatRemaining(target.getTime()));

        // Uses the same hour-plus-stored-value test as isRewardTime, but calls showClaimable
        // instead of returning a result.
        if (now.getHours() == GameConfig.FIRST_REWARD_HOUR && Preferences.instance.prefs.h(GameConfig.REWARD_PREF_KEY) == 2) {
            showClaimable();
        } else if (now.getHours() == GameConfig.SECOND_REWARD_HOUR && Preferences.instance.prefs.h(GameConfig.REWARD_PREF_KEY) == 1) {
            showClaimable();
        }
    }

    @Override
    public void j(float delta) {
        // The parent j runs first and tickTimer afterwards, so the countdown advances only on
        // calls to this j.
        super.j(delta);

        tickTimer();
    }

    /** Uses one reward slot and updates stored state. */
    public void claimReward() {
        l2.p_2 prefs = Preferences.instance.prefs;
        // The reward is shown before the state changes, and the new value comes from the stored
        // preference, not the rewardState field. Example: a stored 2 becomes 1 and is flushed;
        // refreshState then reloads 1 and may lower it further if a grace limit has passed.
        GameController.instance.dealerHelper.showWithReward(GameConfig.HOURLY_REWARD);

        rewardState = prefs.h(GameConfig.REWARD_PREF_KEY);
        rewardState--;
        prefs.e(GameConfig.REWARD_PREF_KEY, rewardState);
        prefs.flush();
        refreshState();
    }

    public void closeScene() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }
}
