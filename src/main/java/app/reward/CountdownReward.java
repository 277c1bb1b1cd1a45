package app.reward;

import app.ads.AppState;

/**
 * Like BigWinReward, but calls showInterReward. The dialog argument is not kept.
 */
public class CountdownReward implements Runnable {
   public final int amount;

   public CountdownReward(AdCountdownDialog dialog, int amount) {
      this.amount = amount;
   }

   @Override
   public void run() {
      AppState.bridge.showInterReward(new CountdownRewardCallback(this));
   }
}
