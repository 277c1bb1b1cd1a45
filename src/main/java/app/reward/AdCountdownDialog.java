/*
 * Builds a popup that offers to multiply a win by five through a rewarded interstitial, and shows
 * it only when AppState.bridge reports one ready. showWithCountdown fills the three Runnable
 * fields and attaches a per-frame action to countdownLabel. The exit, NO and WATCH listeners each
 * close the popup and then run their own field. The countdown also runs watchAction by itself
 * after about six seconds. watchAction is a CountdownReward, whose callback adds five times the
 * amount to the score when the reward is granted.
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

public class AdCountdownDialog extends e_2 {
   public p_2 watchButton;
   /**
    * Created with the text WATCH. showWithCountdown attaches the countdown action to this actor
    * and passes it the countdown string, and all three button handlers call p() on it after
    * running their action.
    */
   public g_2 countdownLabel;
   /**
    * closeAction, noAction and watchAction stay null until showWithCountdown finds an ad ready;
    * the exit, NO and WATCH handlers run them in that order of mention.
    */
   public Runnable closeAction;
   public Runnable noAction;
   public Runnable watchAction;

   public AdCountdownDialog() {
      this.initLayout();
   }

   /**
    * Called once from the constructor; between shows only the Runnable fields and the countdown
    * action change.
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
      this.countdownLabel = SceneUtils.createLabelFromAtlas("WATCH", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(this.countdownLabel, 1.75F);
      this.countdownLabel.J0(1);
      // Centered at x 310, y -160, at the same height as the WATCH button centered at x 260.
      SceneUtils.centerActor(this.countdownLabel, 310.0F, -160.0F);
      b_2 noButton = SceneUtils.createTitleLabel("NO", 1.0F, color, Assets.findRegion("btnYellow"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      noButton.q0(1.75F);
      SceneUtils.centerActor(noButton, -260.0F, -160.0F);
      this.D0(box);
      this.D0(exitButton);
      this.D0(titleLabel);
      this.D0(messageLabel);
      this.D0(this.watchButton);
      this.D0(noButton);
      this.D0(this.countdownLabel);
      exitButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            // A tap while GameController.inputEnabled is false does nothing, so the sound, the
            // lock, the close and the action only follow an enabled tap.
            if(GameController.inputEnabled) {
               SoundManager.instance.playButtonClick();
               GameController.lockInputBriefly();
               AdCountdownDialog.this.closePopup();
               // Null until showWithCountdown has run with an ad ready, hence the check.
               if(AdCountdownDialog.this.closeAction != null) {
                  AdCountdownDialog.this.closeAction.run();
               }

               // All three handlers end with this same call on countdownLabel, the actor that
               // carries the countdown action, whichever button closed the popup.
               AdCountdownDialog.this.countdownLabel.p();
            }
         }
      });
      noButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            if(GameController.inputEnabled) {
               SoundManager.instance.playButtonClick();
               GameController.lockInputBriefly();
               AdCountdownDialog.this.closePopup();
               if(AdCountdownDialog.this.noAction != null) {
                  AdCountdownDialog.this.noAction.run();
               }

               AdCountdownDialog.this.countdownLabel.p();
            }
         }
      });
      this.watchButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            if(GameController.inputEnabled) {
               // On WATCH, lockInputBriefly comes before the click sound, the reverse of the exit
               // and NO handlers.
               GameController.lockInputBriefly();
               SoundManager.instance.playButtonClick();
               AdCountdownDialog.this.closePopup();
               if(AdCountdownDialog.this.watchAction != null) {
                  AdCountdownDialog.this.watchAction.run();
               }

               AdCountdownDialog.this.countdownLabel.p();
            }
         }
      });
   }

   public void closePopup() {
      SceneUtils.delayAndHide(this);
   }

   // E.g. "Ad later 3s" for 3.
   public static String formatCountdown(int seconds) {
      return "Ad later " + seconds + "s";
   }

   /**
    * Returns with nothing shown when no interstitial reward is ready. Otherwise it fades the popup
    * in and gives exit and NO empty actions, so they only close it. It then binds watchAction to
    * amount and starts the countdown.
    */
   public void showWithCountdown(int amount) {
      if(AppState.bridge.isInterRewardReady()) {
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
         // A granted reward adds amount * 5 through CountdownRewardCallback, so an amount of 1000
         // adds 5000.
         this.watchAction = new CountdownReward(this, amount);
      } else {
         // With no ad to show, no dialog shows and no countdown starts.
         return;
      }

      // When the countdown runs out, the dialog closes and the ad starts on its own
      this.countdownLabel.k(new l3.a_2() {
         // Starts one second above the 5 shown first, so each whole number from 5 down to 0 shows
         // for about a second. After a 0.016 frame, remaining is 5.984, which displays as 5.
         public float remaining = 6.0F;

         @Override
         public boolean a(float delta) {
            // Checked before subtracting, so the frame that crosses zero still displays a number
            // and the ad starts on the following frame. A small negative such as -0.01 truncates
            // toward zero and displays as 0.
            if(this.remaining <= 0.0F) {
               AdCountdownDialog.this.countdownLabel.O0(AdCountdownDialog.formatCountdown(0));
               GameController.lockInputBriefly();
               AdCountdownDialog.this.closePopup();
               // Runs whatever watchAction holds at that moment, the CountdownReward set above.
               // This branch is the only place the method returns true; every other frame returns
               // false.
               AdCountdownDialog.this.watchAction.run();
               return true;
            } else {
               this.remaining -= delta;
               AdCountdownDialog.this.countdownLabel.O0(AdCountdownDialog.formatCountdown((int)this.remaining));
               return false;
            }
         }
      });
      // Passes formatCountdown(5) to the label right after the action is attached, before any
      // frame has run.
      this.countdownLabel.O0(formatCountdown(5));
   }
}
