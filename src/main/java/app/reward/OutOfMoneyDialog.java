/*
 * Builds a VIDEO ADS popup for a player who is out of money, offering a fixed 5000000 through a
 * rewarded video, and shows it only when AppState.bridge reports a video ready. show fills the
 * three Runnable fields. Each listener ignores taps while input is disabled, closes the popup and
 * runs its field if set. Exit and NO do nothing more, while WATCH requests the video and, on a
 * granted reward, adds 5000000 and resyncs the first player's score record from the HighScore
 * preference. Unlike the win popups, it takes no amount.
 */
package app.reward;

import l3.b_2;
import l3.e_2;
import l3.f_2;

import app.assets.Assets;
import app.ads.AppState;
import app.ads.GameBridge;
import app.storage.Preferences;
import game.screen.GameController;
import app.poker.PokerTable;
import game.screen.SoundManager;
import app.input.ButtonListener;
import n3.d_2;
import n3.g_2;
import n3.p_2;
import app.scene.SceneUtils;

public class OutOfMoneyDialog extends e_2 {
   /**
    * Kept as a field, while the WATCH and NO buttons stay local to initLayout.
    */
   public n3.a_2 exitButton;
   /**
    * Null until show finds a video ready; the listeners check before running.
    */
   public Runnable closeAction;
   public Runnable noAction;
   public Runnable watchAction;

   public OutOfMoneyDialog() {
      this.initLayout();
   }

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
      // The \n splits the message in two, and the amount it names matches the 5000000 that show
      // adds.
      g_2 messageLabel = SceneUtils.createLabelFromAtlas("Out of money\nWatch a Video to get 5M Money?", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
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
      g_2 watchLabel = SceneUtils.createLabelFromAtlas("WATCH", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
      SceneUtils.setLabelSize(watchLabel, 1.75F);
      watchLabel.J0(1);
      // WATCH text centered at x 290 beside the WATCH button at x 260, both at y -160.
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
            // With input disabled the tap is a no-op: no sound, no close, no action.
            if(GameController.inputEnabled) {
               SoundManager.instance.playButtonClick();
               GameController.lockInputBriefly();
               OutOfMoneyDialog.this.closePopup();
               if(OutOfMoneyDialog.this.closeAction != null) {
                  OutOfMoneyDialog.this.closeAction.run();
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
               OutOfMoneyDialog.this.closePopup();
               if(OutOfMoneyDialog.this.noAction != null) {
                  OutOfMoneyDialog.this.noAction.run();
               }

            }
         }
      });
      watchButton.m(new ButtonListener() {
         @Override
         public void l(f_2 event, float x, float y) {
            if(GameController.inputEnabled) {
               // WATCH locks input before playing the click, the reverse order of exit and NO.
               GameController.lockInputBriefly();
               SoundManager.instance.playButtonClick();
               OutOfMoneyDialog.this.closePopup();
               if(OutOfMoneyDialog.this.watchAction != null) {
                  OutOfMoneyDialog.this.watchAction.run();
               }

            }
         }
      });
   }

   public void closePopup() {
      SceneUtils.delayAndHide(this);
   }

   /**
    * Without a ready video the call returns with nothing shown and the fields unchanged. Otherwise
    * the popup fades in and exit and NO become empty actions, so closing without watching grants
    * nothing.
    */
   public void show() {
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
         this.watchAction = new Runnable() {
            @Override
            public void run() {
               // The callback runs once the bridge reports the outcome; a false result adds
               // nothing.
               AppState.bridge.showVideoReward(new GameBridge.RewardCallback() {
                  @Override
                  public void onRewardResult(boolean rewarded) {
                     if(rewarded) {
                        // A fixed grant, independent of any amount or prior score.
                        GameController.instance.addScore(5000000);

                        // Any exception here is swallowed, such as a HighScore value that
                        // Long.parseLong rejects or an empty player list. The 5000000 already
                        // added stays, and only the record update is skipped.
                        try {
                           PokerTable.instance.players.get(0).scoreRecord.setScore(Long.parseLong(Preferences.instance.prefs.getString("HighScore")));
                        } catch (Exception e) {
                        }
                     }

                  }
               });
            }
         };
      }

   }
}
