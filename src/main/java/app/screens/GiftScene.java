/*
 * Builds a topBox sized from AppState.WIDTH and HEIGHT that closes the scene when clicked, plus a
 * content group of three clickable strips, each paired with a circle icon. It keeps those icons
 * and the scoreboard's giftButton in step with three reward sources: infoDialog.isGiftClaimable,
 * startPanel.isRewardTime and the bridge's video reward readiness. The constructor adds the
 * children, wires the listeners, places content through layoutBoxes and ends with updateButtons.
 * open and close also end in updateButtons, and a click on strip i goes to onBoxClicked(i), which
 * acts on the source with the same index.
 */
package app.screens;

import app.ads.AppState;
import app.ads.GameBridge;
import app.assets.Assets;
import app.scene.SceneUtils;
import config.GameConfig;
import game.screen.GameController;
import game.screen.SoundManager;
import app.input.ButtonListener;

public class GiftScene extends l3.e_2 {
    public n3.d_2 topBox;
    public l3.e_2 content;

    public n3.d_2[] circleBoxes;
    public n3.d_2 smallBox;
    public float boxSpacing;

    /** Builds overlay and the three gift boxes. */
    public GiftScene() {
        topBox = new n3.d_2();
        topBox.s0(AppState.WIDTH, AppState.HEIGHT);
        topBox.o0(0, 0, 1);

        content = new l3.e_2();
        // This position is only provisional: layoutBoxes, called at the end of the constructor,
        // calls content.n0 again with values taken from the scoreboard.
        content.n0(370f, -430f);
        // Base small box used to measure size/spacing
        smallBox = new n3.d_2(Assets.findRegion("smallBox"));
        smallBox.o0(0, 0, 4);

        // Each strip gets a third of smallBox.z() as its second s0 argument and is offset by that
        // same step. For example, if z() were 300 the step is 100 and the strips sit at offsets 0,
        // 100 and 200.
        boxSpacing = smallBox.z() / 3f;

        D0(topBox);
        D0(content);

        // Index i of circleBoxes pairs with strip i and with onBoxClicked(i), and updateButtons
        // relies on this order: 0 for the info dialog gift, 1 for the start panel reward time and
        // 2 for the video reward.
        circleBoxes = new n3.d_2[3];
        content.D0(smallBox);
        for (int i = 0; i < 3; i++) {
            l3.b_2 box = new n3.d_2();
            box.s0(smallBox.J(), boxSpacing);
            box.o0(0, boxSpacing * i, 4);
            content.D0(box);

            n3.d_2 circle = new n3.d_2(Assets.findRegion("circle"));
            SceneUtils.scaleActor(circle, 0.5f);
            circleBoxes[i] = circle;
            // The circle is placed from its own strip's L(8) and N(2) values, so it follows
            // whatever offset that strip got above.
            circle.o0(box.L(8), box.N(2), 8);
            content.D0(circle);
            // The anonymous listener can only capture an effectively final local, not the changing
            // loop variable i, so each strip keeps its own copy of the index.
            final int index = i;
            box.m(new ButtonListener() {
                @Override
                public void clicked(l3.f_2 event, float x, float y) {
                    onBoxClicked(index);
                }
            });
        }
        topBox.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                // Clicks are ignored while GameController.inputEnabled is false. Otherwise close
                // also runs updateButtons, and input is locked briefly afterwards.
                if (!GameController.inputEnabled)
                    return;

                SoundManager.instance.playButtonClick();
                close();
                GameController.lockInputBriefly();
            }
        });
        // Reads the scoreboard's giftButton, so GameController.instance.scoreboard must exist
        // before this scene is built.
        layoutBoxes();
        updateButtons();
    }


    /** Shows icons based on availability and refreshes the scoreboard gift button. */
    public void updateButtons() {
        // Every icon is reset first, so each call rebuilds the set from the three current checks,
        // and any combination of them, including none, can result.
        hideAllBoxes();

        if (GameController.instance.infoDialog.isGiftClaimable()) {
            circleBoxes[0].v0(true);
        }

        if (GameController.instance.startPanel.isRewardTime()) {
            circleBoxes[1].v0(true);
        }

        if (AppState.bridge.isVideoRewardReady()) {
            circleBoxes[2].v0(true);
        }

        // The giftButton receives hasAvailableBox() as its v0 argument, so it tracks the outcome
        // of the three checks above.
        GameController.instance.scoreboard.giftButton.v0(hasAvailableBox());
    }


    /** True when at least one gift icon is visible. */
    public boolean hasAvailableBox() {
        // Stops at the first circle whose T() is true; with no such circle, the result is false.
        for (n3.d_2 box : circleBoxes) {
            if (box.T()) {
                return true;
            }
        }
        return false;
    }

    public void close() {
        SceneUtils.delayAndHide(this);
        updateButtons();
    }

    /** Hides all gift icons. */
    public void hideAllBoxes() {
        for (n3.d_2 box : circleBoxes) {
            box.v0(false);
        }
    }

    public void open() {
        SceneUtils.showActorFade(this);
        updateButtons();
    }

    /** Positions gift boxes relative to the active scoreboard. */
    public void layoutBoxes() {
        // topBox is given the current AppState.WIDTH and HEIGHT again, so a repeat call picks up
        // changed values.
        topBox.s0(AppState.WIDTH, AppState.HEIGHT);
        topBox.o0(0, 0, 1);
        // GameController.instance.scoreboard is dereferenced on every call, so this throws a
        // NullPointerException if the scoreboard is not built yet.
        i3.l_2 boardPosition = new i3.l_2(GameController.instance.scoreboard.giftButton.L(1),
                GameController.instance.scoreboard.giftButton.N(2));
        boardPosition = GameController.instance.scoreboard.giftButton.X(boardPosition);
        // The x value is taken from giftButton directly, while the y value comes from the result of
        // giftButton.X.
        content.n0(GameController.instance.scoreboard.giftButton.L(1), boardPosition.b);
    }

    public void onBoxClicked(int index) {
        // Every branch does nothing while input is disabled. Indexes 0 and 1 call
        // OverlayScreen.fadeOut before reloading or refreshing their source.
        if (index == 0) {
            if (!GameController.inputEnabled)
                return;

            SoundManager.instance.playButtonClick();
            OverlayScreen.fadeOut();
            GameController.instance.infoDialog.reload();
            GameController.lockInputBriefly();

        } else if (index == 1) {
            if (!GameController.inputEnabled)
                return;

            SoundManager.instance.playButtonClick();
            OverlayScreen.fadeOut();
            GameController.instance.startPanel.refresh();
            GameController.lockInputBriefly();

        } else if (index == 2) {
            if (!GameController.inputEnabled)
                return;

            SoundManager.instance.playButtonClick();
            // The video is requested only when the bridge reports it ready; otherwise the click
            // just plays the sound and locks input.
            if (AppState.bridge.isVideoRewardReady()) {
                AppState.bridge.showVideoReward(new GameBridge.RewardCallback() {
                    @Override
                    public void onRewardResult(boolean success) {
                        // GIFT_SCORE is added only on a successful result, and betPanel is then
                        // refreshed. The lockInputBriefly call below runs right after the request
                        // and does not wait for this callback.
                        if (success) {
                            GameController.instance.addScore(GameConfig.GIFT_SCORE);
                            GameController.instance.betPanel.updateButtons();
                        }
                    }
                });
            }
            GameController.lockInputBriefly();
        }
    }
}
