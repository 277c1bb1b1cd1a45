/*
 * Builds a VIDEO ADS popup that offers five times a pending amount through a rewarded video, and
 * pays the base amount on each path. When a video is ready, exit and NO get actions that add
 * amount. WATCH gets a VideoReward whose callback adds amount times five, or amount if the reward
 * is not granted. When no video is ready, the amount is added at once and nothing is shown.
 * Listeners ignore taps while input is disabled and close the popup before running their field.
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

public class VideoRewardDialog extends e_2 {
   public n3.a_2 exitButton;
   /**
    * Null until showWithReward finds a video ready; each listener checks before running.
    */
   public Runnable closeAction;
   public Runnable noAction;
   public Runnable watchAction;

   public VideoRewardDialog() {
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
      this.exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
      this.exitButton.q0(1.25F);
      SceneUtils.centerActor(this.exitButton, box.K() + box.J() - 20.0F, box.M() + box.z() - 20.0F);
      g_2 titleLabel = SceneUtils.createLabelFromAtlas("VIDEO ADS", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(titleLabel, 2.0F);
      titleLabel.o0(0.0F, box.N(2) - 60.0F, 1);
      g_2 messageLabel = SceneUtils.createLabelFromAtlas("Watch a Video to x5 Win Money?", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(messageLabel, 2.0F);
      messageLabel.w0(box.J() - 60.0F);
      messageLabel.P0(true);
      messageLabel.J0(2);
      messageLabel.o0(0.0F, box.N(2) - 150.0F, 2);
      t2.b_2 color = t2.b_2.e;
      p_2 watchButton = SceneUtils.createTitleLabel("WATCH", 1.0F, color, Assets.findRegion("btnGreen_Video"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      watchButton.q0(1.75F);
      SceneUtils.centerActor(watchButton, 260.0F, -160.0F);
      watchButton.G1().v0(false);
      // WATCH text centered at x 290, y -160, next to the WATCH button at x 260.
      g_2 watchLabel = SceneUtils.createLabelFromAtlas("WATCH", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(watchLabel, 1.75F);
      watchLabel.J0(1);
      SceneUtils.centerActor(watchLabel, 290.0F, -160.0F);
      b_2 noButton = SceneUtils.createTitleLabel("NO", 1.0F, color, Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      noButton.q0(1.75F);
      SceneUtils.centerActor(noButton, -260.0F, -160.0F);
      this.D0(box);
      this.D0(this.exitButton);
      this.D0(titleLabel);
      this.D0(messageLabel);
      this.D0(watchButton);
      this.D0(noButton);
      this.D0(watchLabel);
      this.exitButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            // With input disabled the tap does nothing, so the amount is not paid until an enabled
            // tap closes the popup.
            if(GameController.inputEnabled) {
               SoundManager.instance.playButtonClick();
               GameController.lockInputBriefly();
               VideoRewardDialog.this.closePopup();
               if(VideoRewardDialog.this.closeAction != null) {
                  VideoRewardDialog.this.closeAction.run();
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
               VideoRewardDialog.this.closePopup();
               if(VideoRewardDialog.this.noAction != null) {
                  VideoRewardDialog.this.noAction.run();
               }

            }
         }
      });
      watchButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            if(GameController.inputEnabled) {
               // WATCH locks input before the click sound, unlike exit and NO.
               GameController.lockInputBriefly();
               SoundManager.instance.playButtonClick();
               VideoRewardDialog.this.closePopup();
               if(VideoRewardDialog.this.watchAction != null) {
                  VideoRewardDialog.this.watchAction.run();
               }

            }
         }
      });
   }

   public void closePopup() {
      SceneUtils.delayAndHide(this);
   }

   /**
    * Each route pays amount: via exit or NO, via the video callback, or right away when no video
    * is ready. For an amount of 200 that is 200, or 1000 on a granted reward.
    */
   public void showWithReward(int amount) {
      if(AppState.bridge.isVideoRewardReady()) {
         SceneUtils.showActorFade(this);
         this.closeAction = new Runnable() {
            @Override
            public void run() {
               // Declining still pays the base amount, so exit and NO both add it.
               GameController.instance.addScore(amount);
            }
         };
         this.noAction = new Runnable() {
            @Override
            public void run() {
               GameController.instance.addScore(amount);
            }
         };
         // The callback adds amount * 5 when rewarded and amount when not.
         this.watchAction = new VideoReward(this, amount);
      } else {
         // No video means no offer: the base amount is added at once.
         GameController.instance.addScore(amount);
      }

   }
}
