/*
 * Runnable that asks AppState.bridge for a rewarded video and passes the result to a
 * VideoRewardCallback holding amount; the dialog argument is unused.
 */
package app.reward;

import app.ads.AppState;

public class VideoReward implements Runnable {
   public final int amount;

   public VideoReward(VideoRewardDialog dialog, int amount) {
      this.amount = amount;
   }

   @Override
   public void run() {
      AppState.bridge.showVideoReward(new VideoRewardCallback(this));
   }
}
