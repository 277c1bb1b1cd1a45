/*
 * Runnable that asks AppState.bridge for a rewarded video and hands the outcome to a
 * BigWinRewardCallback holding amount.
 */
package app.reward;

import app.ads.AppState;

public class BigWinReward implements Runnable {
   public final int amount;

   public BigWinReward(BigWinDialog dialog, int amount) {
      this.amount = amount;
   }

   @Override
   public void run() {
      AppState.bridge.showVideoReward(new BigWinRewardCallback(this));
   }
}
