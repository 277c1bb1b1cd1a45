/*
 * Handles the interstitial reward result. On success it adds five times the CountdownReward's
 * amount, so 400 becomes 2000, then sets player 0's score record from the HighScore preference
 * parsed as a long.
 */
package app.reward;

import app.ads.GameBridge;
import app.storage.Preferences;
import game.screen.GameController;
import app.poker.PokerTable;

public class CountdownRewardCallback implements GameBridge.RewardCallback {
   public final CountdownReward reward;

   public CountdownRewardCallback(CountdownReward countdownReward) {
      this.reward = countdownReward;
   }

   @Override
   public void onRewardResult(boolean rewarded) {
      if(rewarded) {
         GameController.instance.addScore(this.reward.amount * 5);
         PokerTable.instance.players.get(0).scoreRecord.setScore(Long.parseLong(Preferences.instance.prefs.getString("HighScore")));
      }

   }
}
