/*
 * Handles the rewarded-video result. On success it adds five times the reward's amount to the
 * score, then sets the first player's score record from the stored HighScore string parsed as a
 * long.
 */
package app.reward;

import app.ads.GameBridge;
import app.storage.Preferences;
import game.screen.GameController;
import app.poker.PokerTable;

public class BigWinRewardCallback implements GameBridge.RewardCallback {
   public final BigWinReward reward;

   public BigWinRewardCallback(BigWinReward bigWinReward) {
      this.reward = bigWinReward;
   }

   @Override
   public void onRewardResult(boolean rewarded) {
      if(rewarded) {
         GameController.instance.addScore(this.reward.amount * 5);
         PokerTable.instance.players.get(0).scoreRecord.setScore(Long.parseLong(Preferences.instance.prefs.getString("HighScore")));
      }

   }
}
