/*
 * Moves a shared camera point beside a control chosen by the screen at the head of a static queue,
 * and shows a hint at that point through AppState.bridge. queueFocus hides the hint and hands
 * focusNode to panCamera, which wraps it with focusDelay into an action on
 * GameMain.instance.actionRunner. focusNode and focusQueued add the node to pending and call
 * focusTop, while removeFocus takes the node out and refocuses at once. focusTop picks a control
 * and a side from pending.peek(), the focus helpers turn that side into an offset from the
 * control's centre, and moveCamera stores the result in cameraPos. All state is static, so every
 * caller shares one queue and one camera point.
 */
package app.table;

import i3.l_2;

import p3.a_2;

import app.ads.AppState;
import app.reward.BigWinDialog;
import app.reward.OutOfMoneyDialog;
import app.reward.VideoRewardDialog;
import app.screens.ArrangeScreen;
import app.screens.DailyGiftsDialog;
import app.screens.GameModeScreen;
import app.screens.GameOverPanel;
import app.screens.GiftScene;
import app.screens.HelpScreen;
import app.screens.MenuScreen;
import app.screens.MissionDialog;
import app.screens.MoreGamesScreen;
import app.screens.NewPlayerScreen;
import app.screens.PauseScreen;
import app.screens.PlayerStatsScreen;
import app.screens.QuitDialog;
import app.screens.RateDialog;
import app.screens.ResultScreen;
import app.screens.ResumeDialog;
import app.screens.RewardScreen;
import app.screens.RewardTimerScene;
import app.screens.SettingsDialog;
import app.screens.SpinWheelScreen;
import app.GameMain;
import game.screen.GameController;

public class CameraFocus {
    /**
     * When false, queueFocus and removeFocus return at once. focusNode, focusQueued and focusTop do
     * not check this flag.
     */
    public static boolean enabled = true;

    /**
     * Screens waiting for focus; only the head returned by peek decides where the camera goes.
     */
    public static a_2<l3.e_2> pending = new a_2<>();
    /**
     * Passed with the task into the action built in panCamera.
     */
    public static float focusDelay = 0.5f;
    /**
     * Single instance reused by every moveCamera call, so readers see only the latest target.
     */
    public static l_2 cameraPos = new l_2();

    /**
     * Gap added beyond the control's half-size. With a control 200 wide, focusRight lands 100 + 75
     * = 175 to the right of its centre.
     */
    public static float offset = 75f;

    public static void focusBelow(l3.b_2 actor) {
        focusBelowBy(actor, 0);
    }

    public static void focusLeft(l3.b_2 actor) {
        focusLeftBy(actor, 0);
    }

    public static void panCamera(Runnable task) {
        // actionRunner.p() is called before the new action is added, so a later queueFocus goes
        // through it before its own task is queued.
        GameMain.instance.actionRunner.p();
        GameMain.instance.actionRunner.k(m3.a_2.f(focusDelay, m3.a_2.u(task)));
    }

    public static void hideHint() {
        AppState.bridge.setHintVisible(false);
    }

    public static void focusNode(l3.e_2 node) {
        // GiftScene nodes never enter the queue.
        if (isSkippable(node)) {
            return;

        }
        // If pending.t(node, true) returns true, the node is not added a second time, but the head
        // is still refocused.
        if (!pending.t(node, true)) {
            pending.b(node);

        }
        focusTop();

    }

    public static boolean isSkippable(l3.e_2 node) {

        // Only GiftScene instances are skipped; every other node, including null, goes on.
        return node instanceof GiftScene;
    }

    // Moves the camera next to the control that belongs to the screen at the top of the queue.
    public static void focusTop() {
        // An empty queue leaves the camera and hint where they were.
        if (pending.isEmpty()) {
            return;

        }
        l3.e_2 node = pending.peek();

        // Branches are tested in order, and a node that matches none leaves the camera and hint
        // unchanged.
        if (node instanceof NewPlayerScreen) {

            focusRight(GameController.instance.tutorialPanel.saveButton);

        } else if (node instanceof MenuScreen) {
            focusRight(GameController.instance.scoreboard.startButton);
        } else if (node instanceof PlayerStatsScreen) {
            focusBelow(GameController.instance.settingsPanel.editButton);
        } else if (node instanceof SpinWheelScreen) {
            focusBelow(GameController.instance.winPanel.spinButton);
        } else if (node instanceof GameOverPanel) {
            focusLeft(GameController.instance.gameOverPanel.exitButton);
        } else if (node instanceof HelpScreen) {
            focusLeft(GameController.instance.bettingPanel.closeButton);
        } else if (node instanceof MoreGamesScreen) {
            focusLeft(GameController.instance.helpPanel.exitButton);
        } else if (node instanceof MissionDialog) {
            focusLeft(GameController.instance.confirmPanel.closeButton);
        } else if (node instanceof SettingsDialog) {
            focusLeft(GameController.instance.cardSelector.exitButton);
        } else if (node instanceof GameModeScreen) {
            // The extra inset of 80 pushes the point further right. With a button 160 wide, dx =
            // 80 + 75 + 80 = 235.
            focusRightBy(GameController.instance.playerSetup.beginButton, 80);
        } else if (node instanceof ResultScreen) {
            focusLeft(GameController.instance.menu.newGameButton);

        } else if (node instanceof PauseScreen) {
            focusLeft(GameController.instance.replayPanel.exitButton);
        } else if (node instanceof ResumeDialog) {
            focusLeft(GameController.instance.resultPanel.exitButton);
        } else if (node instanceof RateDialog) {
            focusLeft(GameController.instance.coinPanel.exitButton);
        } else if (node instanceof QuitDialog) {
            focusLeft(GameController.instance.infoPanel.exitButton);
        } else if (node instanceof VideoRewardDialog) {
            focusLeft(GameController.instance.dealerHelper.exitButton);
        } else if (node instanceof BigWinDialog) {
            focusRight(GameController.instance.handEvaluator.watchButton);
        } else if (node instanceof OutOfMoneyDialog) {
            focusLeft(GameController.instance.hintPanel.exitButton);
        } else if (node instanceof RewardScreen) {
            focusLeft(GameController.instance.tablePanel.exitButton);
        } else if (node instanceof RewardTimerScene) {
            focusLeft(GameController.instance.startPanel.claimButton);
        } else if (node instanceof DailyGiftsDialog) {
            // The daily entry is the seventh child of the dialog's giftList; focus right of its
            // first child's width.
            l3.e_2 daily = (l3.e_2) GameController.instance.infoDialog.giftList.N0(6);
            l3.b_2 sprite = daily.N0(0);
            // With a daily entry 300 wide whose first child is 120 wide, dx = 150 + 75 + 120 = 345
            // from the entry's centre.
            focusRightBy(daily, sprite.J());
        } else if (node instanceof ArrangeScreen) {
            focusLeft(GameController.instance.popupPanel.finishButton);
        }
    }

    public static void moveActorCamera(l3.b_2 target, float dx, float dy) {
        // The anchor is the actor's own centre. A 200×60 actor gives local (100, 30), which is
        // mapped through target.X before dx and dy are added.
        float tx = target.J() / 2f;
        float ty = target.z() / 2f;
        l_2 local = new l_2(tx, ty);
        l_2 world = target.X(local);
        moveCamera(world.a + dx, world.b + dy);
    }

    public static void focusRightBy(l3.b_2 target, float inset) {
        // A positive inset moves the point further right.
        moveActorCamera(target, target.J() / 2f + offset + inset, 0f);
    }

    public static void focusLeftBy(l3.b_2 target, float inset) {
        // inset is added, not subtracted, so a positive inset moves the point back toward the
        // control.
        moveActorCamera(target, -target.J() / 2f - offset + inset, 0f);
    }

    public static void focusBelowBy(l3.b_2 target, float inset) {
        // With a control 60 high and inset 0, dy = -30 - 75 = -105.
        moveActorCamera(target, 0f, -target.z() / 2f - offset + inset);
    }

    public static void focusRight(l3.b_2 target) {
        focusRightBy(target, 0f);
    }

    public static void focusQueued(l3.e_2 node) {
        // Same as focusNode, but with no GiftScene check.
        if (!pending.t(node, true)) {
            pending.b(node);
        }
        focusTop();
    }

    public static void queueFocus(l3.e_2 node) {
        if (!enabled) return;

        if (isSkippable(node)) {
            return;
        }
        hideHint();
        // focusNode runs from the action queued by panCamera, not during this call.
        panCamera(() -> focusNode(node));
    }

    /**
     * Drops node from the queue (pending.C) and focuses the new head at once, without going
     * through panCamera.
     */
    public static void removeFocus(l3.e_2 node) {
        if (!enabled) return;

        if (isSkippable(node)) return;
        pending.C(node, true);
        hideHint();
        focusTop();
    }

    public static void moveCamera(float x, float y) {
        cameraPos.c(x, y);
        GameMain.instance.stage.f0().W(cameraPos);
        // The hint uses cameraPos as read after the stage call, because the same object is passed
        // to W.
        AppState.bridge.showHint(true, cameraPos.a, cameraPos.b);
    }

}
