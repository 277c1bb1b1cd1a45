/*
 * Builds a BIG WIN popup that offers to multiply a win by five through a rewarded video, shown
 * only when AppState.bridge reports a video ready. showWithReward fills the three Runnable fields.
 * Each listener checks GameController.inputEnabled, closes the popup and runs its field if set.
 * Exit and NO get empty actions, so declining grants nothing, while WATCH runs a BigWinReward
 * whose callback adds five times the amount on a granted reward. There is no timer: the popup
 * stays until a button is tapped.
 */
package app.reward;

import l3.b_2;
import l3.e_2;
import l3.f_2;

import app.assets.Assets;
import app.ads.AppState;
import game.screen.GameController;
import game.screen.SoundManager;
import app.input.ButtonListener;
import n3.d_2;
import n3.g_2;
import n3.p_2;
import app.scene.SceneUtils;

public class BigWinDialog extends e_2 {
   public p_2 watchButton;
   /**
    * All three are null until showWithReward finds a video ready, which is why each listener
    * checks before running.
    */
   public Runnable closeAction;
   public Runnable noAction;
   public Runnable watchAction;

   public BigWinDialog() {
      this.initLayout();
   }

   /**
    * Called once from the constructor; only the Runnable fields change between shows.
    */
   public void initLayout() {
      b_2 overlay = new d_2(Assets.findRegion("overlay"));
      overlay.s0(AppState.WIDTH, AppState.HEIGHT);
      overlay.o0(0.0F, 0.0F, 1);
      overlay.x().d = 0.8F;
      this.D0(overlay);
      b_2 box = new d_2(Assets.findRegion("imgBox"));
      box.o0(0.0F, 0.0F, 1);
      b_2 exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
      exitButton.q0(1.25F);
      SceneUtils.centerActor(exitButton, box.K() + box.J() - 20.0F, box.M() + box.z() - 20.0F);
      g_2 titleLabel = SceneUtils.createLabelFromAtlas("BIG WIN", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(titleLabel, 2.0F);
      titleLabel.o0(0.0F, box.N(2) - 60.0F, 1);
      g_2 messageLabel = SceneUtils.createLabelFromAtlas("Watch a Video to x5 Win Money?", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(messageLabel, 2.0F);
      messageLabel.w0(box.J() - 60.0F);
      messageLabel.P0(true);
      messageLabel.J0(2);
      messageLabel.o0(0.0F, box.N(2) - 150.0F, 2);
      t2.b_2 color = t2.b_2.e;
      this.watchButton = SceneUtils.createTitleLabel("WATCH", 1.0F, color, Assets.findRegion("btnGreen_Video"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      this.watchButton.q0(1.75F);
      SceneUtils.centerActor(this.watchButton, 260.0F, -160.0F);
      this.watchButton.G1().v0(false);
      // A separate WATCH text centered at x 290, y -160, beside the WATCH button centered at x 260
      // on the same height.
      g_2 watchLabel = SceneUtils.createLabelFromAtlas("WATCH", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(watchLabel, 1.75F);
      watchLabel.J0(1);
      SceneUtils.centerActor(watchLabel, 290.0F, -160.0F);
      b_2 noButton = SceneUtils.createTitleLabel("NO", 1.0F, color, Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      noButton.q0(1.75F);
      SceneUtils.centerActor(noButton, -260.0F, -160.0F);
      this.D0(box);
      this.D0(exitButton);
      this.D0(titleLabel);
      this.D0(messageLabel);
      this.D0(this.watchButton);
      this.D0(noButton);
      this.D0(watchLabel);
      exitButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            // A tap while GameController.inputEnabled is false is ignored entirely: no sound, no
            // close, no action.
            if(GameController.inputEnabled) {
               SoundManager.instance.playButtonClick();
               GameController.lockInputBriefly();
               BigWinDialog.this.closePopup();
               if(BigWinDialog.this.closeAction != null) {
                  BigWinDialog.this.closeAction.run();
               }

            }
         }
      });
      noButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            if(GameController.inputEnabled) {
               SoundManager.instance.playButtonClick();
               GameController.lockInputBriefly();
               BigWinDialog.this.closePopup();
               if(BigWinDialog.this.noAction != null) {
                  BigWinDialog.this.noAction.run();
               }

            }
         }
      });
      this.watchButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            if(GameController.inputEnabled) {
               // Here lockInputBriefly comes before the click sound, the reverse of the exit and
               // NO handlers.
               GameController.lockInputBriefly();
               SoundManager.instance.playButtonClick();
               BigWinDialog.this.closePopup();
               if(BigWinDialog.this.watchAction != null) {
                  BigWinDialog.this.watchAction.run();
               }

            }
         }
      });
   }

   public void closePopup() {
      SceneUtils.delayAndHide(this);
   }

   /**
    * When no video is ready nothing is shown, no score is added for amount, and the fields keep
    * whatever they held before. Otherwise the popup fades in, exit and NO only close it, and WATCH
    * is bound to amount.
    */
   public void showWithReward(int amount) {
      if(AppState.bridge.isVideoRewardReady()) {
         SceneUtils.showActorFade(this);
         this.closeAction = new Runnable() {
            @Override
            public void run() {
            }
         };
         this.noAction = new Runnable() {
            @Override
            public void run() {
            }
         };
         // For an amount of 2000, a granted reward adds 10000; BigWinReward does not keep the
         // dialog passed to it.
         this.watchAction = new BigWinReward(this, amount);
      }

   }
}
