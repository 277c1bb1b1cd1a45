/*
 * Pays out either way: five times the amount on a granted reward and the plain amount otherwise,
 * so 300 adds 1500 or 300.
 */
package app.reward;

import app.ads.GameBridge;
import game.screen.GameController;

public class VideoRewardCallback implements GameBridge.RewardCallback {
   public final VideoReward reward;

   public VideoRewardCallback(VideoReward videoReward) {
      this.reward = videoReward;
   }

   @Override
   public void onRewardResult(boolean rewarded) {
      if(rewarded) {
         GameController.instance.addScore(this.reward.amount * 5);
      } else {
         GameController.instance.addScore(this.reward.amount);
      }

   }
}
