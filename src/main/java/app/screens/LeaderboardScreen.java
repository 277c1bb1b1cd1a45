/*
 * Builds a leaderboard of 100 rows from a locally stored list of scores, with names taken from
 * top100Names and the player placed at the row that matches their saved high score. The
 * constructor creates the images, the fonts and 100 reusable RankRow objects, and wraps
 * leaderboardBox in a scrolling list. It then calls loadScores to fill the rows and the separate
 * myRankRow. loadScores keeps its state in Preferences: the player's best score under
 * "HighScoreTop100", the comma-separated score list under "listMoneyString" and the counter
 * "countOnTop10". An action on loadingGroup compares AppState.bridge.isOnline() with the list's
 * state, and particle effects are updated and drawn after the normal draw in t.
 */
package app.screens;

import app.ads.AppState;
import app.assets.Assets;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import app.storage.Preferences;
import java.util.Comparator;
import java.util.Iterator;
import model.RankData;
import app.scene.GameUtils;
import app.scene.SceneUtils;

public class LeaderboardScreen extends l3.e_2 {
   /**
    * Set only by the first LeaderboardScreen constructed; later instances leave it unchanged.
    */
   public static LeaderboardScreen instance;
   /**
    * Runs during class initialization, so AppState.bridge must already be set when this class is
    * first loaded. Each comma separates two names, so a single name cannot contain a comma.
    */
   public static final String top100NamesCsv = AppState.bridge.getRemoteString("key_listNameTop100",
           "Player 1,Player 2,Player 3,Player 4,Player 5,Player 6,Player 7,Player 8,Player 9,Player 10,"
           + "Player 11,Player 12,Player 13,Player 14,Player 15,Player 16,Player 17,Player 18,Player 19,Player 20,"
           + "Player 21,Player 22,Player 23,Player 24,Player 25,Player 26,Player 27,Player 28,Player 29,Player 30,"
           + "Player 31,Player 32,Player 33,Player 34,Player 35,Player 36,Player 37,Player 38,Player 39,Player 40,"
           + "Player 41,Player 42,Player 43,Player 44,Player 45,Player 46,Player 47,Player 48,Player 49,Player 50,"
           + "Player 51,Player 52,Player 53,Player 54,Player 55,Player 56,Player 57,Player 58,Player 59,Player 60,"
           + "Player 61,Player 62,Player 63,Player 64,Player 65,Player 66,Player 67,Player 68,Player 69,Player 70,"
           + "Player 71,Player 72,Player 73,Player 74,Player 75,Player 76,Player 77,Player 78,Player 79,Player 80,"
           + "Player 81,Player 82,Player 83,Player 84,Player 85,Player 86,Player 87,Player 88,Player 89,Player 90,"
           + "Player 91,Player 92,Player 93,Player 94,Player 95,Player 96,Player 97,Player 98,Player 99,Player 100");
   /**
    * Names go to rows in this order; the player's row does not use one up, so the names continue
    * below it.
    */
   public static String[] top100Names = top100NamesCsv.split(",");
   public n3.o_2 leaderboardBox;
   /**
    * A pool of exactly 100 rows, created once in initRows and refilled by each loadScores call
    * instead of building new rows.
    */
   public RankRow[] rows;
   public n3.o_2 listBox;
   public n3.g_2.a_2 nameFont;
   public n3.g_2.a_2 rankFont;
   public l3.e_2 loadingGroup;
   public n3.d_2 leftBox;
   public n3.d_2 topButton;
   public p3.a_2<ParticleEffect> eff;
   /**
    * The player's own entry, kept apart from the list; loadScores passes true to its v0 on success
    * and false when loading throws.
    */
   public RankRow myRankRow;

   public LeaderboardScreen() {
      this.loadingGroup = new l3.e_2();
      if (instance == null) {
         instance = this;
      }

      // leftBox comes first because topButton, listBox and the snow effect all take their
      // positions from it.
      this.leftBox = new n3.d_2(Assets.findRegion("box_left"));
      this.leftBox.o0(0.0F, 0.0F, 1);
      this.topButton = new n3.d_2(Assets.findRegion("btnTopDaiGia"));
      this.topButton.o0(this.leftBox.L(1), this.leftBox.N(2), 2);
      // initRows must run before initListBox, which wraps leaderboardBox in listScroll, and before
      // myRankRow is built from nameFont and rankFont, which initRows creates.
      this.initRows();
      this.initListBox();
      this.eff = new p3.a_2<>();
      this.addSnowParticle();
      this.myRankRow = new LeaderboardScreen.RankRow(this.nameFont, this.rankFont);
      // Scores are loaded once here; a later refreshScores call refills the same rows and
      // myRankRow.
      this.refreshScores();
      // The cast relies on element 0 being an n3.d_2; in buildRow, bg is the first actor passed to
      // D0.
      n3.d_2 rowBackground = (n3.d_2) this.myRankRow.O0().get(0);
      SceneUtils.setTableBackground(rowBackground, Assets.findRegion("myRankBox"));
      this.myRankRow.o0(this.leaderboardBox.D().D().L(8) + 10.0F, this.leftBox.N(4) + 20.0F, 4);
      this.addChildren();
      // listBox's L(1) and N(1) become the indicator's centerX and centerY, so listBox must
      // already be placed.
      this.initLoadingIndicator(this.listBox.L(1), this.listBox.N(1));
   }

   public void addChildren() {
      this.D0(this.leftBox);
      this.D0(this.topButton);
      this.D0(this.listBox);
      this.D0(this.myRankRow);
   }

   public void initRows() {
      this.leaderboardBox = new n3.o_2();
      this.leaderboardBox.o0(0.0F, 0.0F, 1);
      this.leaderboardBox.w1();
      this.leaderboardBox.i1().o(Assets.findRegion("leaderboard_box").c()).e(Assets.findRegion("leaderboard_box").b());
      this.rows = new LeaderboardScreen.RankRow[100];
      BitmapFont font = Assets.loadTexture("Fonts/Saira_ExtraBold.fnt");
      BitmapFont purpleFont = Assets.loadTexture("Fonts/purpleRankpurpleRank.fnt");
      t2.b_2 color = t2.b_2.e;
      this.nameFont = new n3.g_2.a_2(font, color);
      this.rankFont = new n3.g_2.a_2(purpleFont, color);

      // Every row shares the same two font objects instead of creating its own.
      for(int i = 0; i < 100; ++i) {
         LeaderboardScreen.RankRow row = new LeaderboardScreen.RankRow(this.nameFont, this.rankFont);
         this.rows[i] = row;
      }

   }

   public void addSnowParticle() {
      ParticleEffect e = new ParticleEffect();
      e.load(l2.i_2.e.a("Particle/snow.p"), l2.i_2.e.a("Particle/"));
      // The position depends on leftBox and this.K(), so this must run after leftBox exists.
      e.setPosition(this.leftBox.L(1) + this.K(), this.leftBox.N(2) - 100.0F);
      this.eff.b(e);
   }

   public final void initListBox() {
      this.listBox = new n3.o_2();
      this.listBox.s0(500.0F, 420.0F);
      // Placed 155 units below leftBox.N(2), on the same x as topButton, since both use
      // leftBox.L(1).
      this.listBox.o0(this.leftBox.L(1), this.leftBox.N(2) - 155.0F, 2);
      n3.j_2 listScroll = new n3.j_2(this.leaderboardBox);
      listScroll.v1(true, false);
      this.listBox.a1(listScroll).d().c();
   }

   public void refreshScores() {
      this.loadScores();
   }

   /**
    * Rebuilds the rows in three steps. First it settles the player's best score. Then it gets a
    * list of scores sorted largest first, either parsed from storage or, on first use, generated
    * and saved. Finally it walks the first 100 scores, assigning names, avatars and ranks. Any
    * exception ends in the catch, which passes false to myRankRow.v0.
    */
   public final void loadScores() {
      try {
         // "HighScoreTop100" is written only when the "HighScore" value is larger, so a lower new
         // score never lowers the player's leaderboard score.
         long myhighScore = Preferences.instance.prefs.a("HighScoreTop100", -1L);
         // Long.parseLong throws NumberFormatException on a null or non-numeric value, which sends
         // control to the catch.
         long score = Long.parseLong(Preferences.instance.prefs.g("HighScore"));
         if (myhighScore < score) {
            Preferences.instance.prefs.putLong("HighScoreTop100", score).flush();
            myhighScore = score;
         }

         p3.a_2<String> remainingNames = new p3.a_2<>();
         remainingNames.p(top100Names);
         p3.a_2<Long> listTop100Scores = new p3.a_2<>();
         String savedScores = Preferences.instance.prefs.f("listMoneyString", "");
         String[] arr;
         int i;
         if (!savedScores.equals("")) {
            arr = savedScores.split(",");
            for(String entry : arr) {
               listTop100Scores.b(Long.parseLong(entry));
            }

            // Sorts largest first: compare(900, 500) returns -1, so 900 comes before 500.
            listTop100Scores.sort(new Comparator<Long>() {
               @Override
               public int compare(Long o1, Long o2) {
                  return o1 > o2 ? -1 : (o1 < o2 ? 1 : 0);
               }
            });
            // arr keeps the stored order, which was written sorted largest first, so its last
            // entry is the lowest score. A player score at least that high is put into the list
            // through b, and the list is sorted again so the player can take a row.
            if (myhighScore >= Long.parseLong(arr[arr.length - 1])) {
               listTop100Scores.A(listTop100Scores.b - 1);
               listTop100Scores.b(myhighScore);
               listTop100Scores.sort(new Comparator<Long>() {
                  @Override
                  public int compare(Long o1, Long o2) {
                     return o1 > o2 ? -1 : (o1 < o2 ? 1 : 0);
                  }
               });
               remainingNames.A(remainingNames.b - 1);
            }
         } else {
            // On first use, 100 scores are generated and stored, so later calls read the same
            // list.
            for(i = 0; i < 100; ++i) {
               // Integer division followed by multiplication rounds down to a multiple of 1000,
               // e.g. 734561289 / 1000 * 1000 = 734561000.
               listTop100Scores.b(i3.f_2.n(500000000L, 900000000L) / 1000L * 1000L);
            }

            listTop100Scores.sort(new Comparator<Long>() {
               @Override
               public int compare(Long o1, Long o2) {
                  return o1 > o2 ? -1 : (o1 < o2 ? 1 : 0);
               }
            });
            Iterator<Long> iterator = listTop100Scores.iterator();

            while(iterator.hasNext()) {
               long value = iterator.next();
               // Builds "a,b,c,"; the substring below drops the final comma, matching the
               // split(",") used when reading.
               savedScores = savedScores + value + ",";
            }

            Preferences.instance.prefs.putString("listMoneyString", savedScores.substring(0, savedScores.length() - 1)).flush();
         }

         p3.a_2<RankData> listRankData = new p3.a_2<>();
         // Counts the loads that put the player at count 10 or less.
         int countOnTop10 = Preferences.instance.prefs.c("countOnTop10", 0);
         int cc = 0;
         boolean isAdded = false;
         int count = 0;

         String name;
         // i advances at the end of the body and count in the loop header, and both start at 0, so
         // count is the zero-based rank of the row being built.
         for(i = 0; i < 100; ++count) {
            long rowScore = listTop100Scores.get(i);
            // Avatars cycle through 0 to 13: the fifteenth row (cc 14) gets avatar 0 again.
            int avatarID = cc++ % 14;
            name = remainingNames.b == 0 ? "" : remainingNames.first();
            // isAdded lets only the first row whose score equals myhighScore become the player's;
            // later rows with the same score keep generated names.
            if (!isAdded && rowScore == myhighScore) {
               isAdded = true;
               name = Preferences.instance.prefs.g("PlayerName");
               avatarID = Preferences.instance.prefs.h("PlayerAvatar");
               // count <= 10 covers the first eleven rows, shown as ranks 1 to 11.
               if (count <= 10) {
                  ++countOnTop10;
                  Preferences.instance.prefs.e("countOnTop10", countOnTop10).flush();
                  // After the fifth time near the top, add scores around the player's and reload
                  if (countOnTop10 == 5) {
                     // From -1, the next qualifying load raises it to 0, so six more such loads
                     // are needed to reach 5 again.
                     Preferences.instance.prefs.e("countOnTop10", -1).flush();

                     for(i = 0; i < 100; ++i) {
                        // The bounds come from the player's score: myhighScore 1000000 gives
                        // 500000 and 2000000, and each result is rounded down to a multiple of
                        // 1000.
                        listTop100Scores.b(i3.f_2.n(myhighScore / 2L, 2L * myhighScore) / 1000L * 1000L);
                     }

                     listTop100Scores.sort(new Comparator<Long>() {
                        @Override
                        public int compare(Long o1, Long o2) {
                           return o1 > o2 ? -1 : (o1 < o2 ? 1 : 0);
                        }
                     });
                     // Cleared because savedScores still holds the previous saved string.
                     savedScores = "";
                     Iterator<Long> iterator = listTop100Scores.iterator();

                     while(iterator.hasNext()) {
                        long value = iterator.next();
                        savedScores = savedScores + value + ",";
                     }

                     Preferences.instance.prefs.putString("listMoneyString", savedScores.substring(0, savedScores.length() - 1)).flush();
                     // The nested call builds the rows from the newly stored list, and this call
                     // returns without building any. The nested call cannot reach this branch at
                     // once, because countOnTop10 is now -1.
                     this.loadScores();
                     return;
                  }
               }
            } else if (remainingNames.t(name, false)) {
               remainingNames.C(name, false);
            }

            // The score goes in as text, which refreshRow parses back to a long; count becomes the
            // rank.
            RankData data = new RankData("" + rowScore, avatarID, name, count, 0);
            listRankData.b(data);
            ++i;
         }

         this.leaderboardBox.H0();
         RankData myRankData = null;

         // Bounded by both the number of built entries and the 100-row pool.
         for(i = 0; i < listRankData.b && i < this.rows.length; ++i) {
            LeaderboardScreen.RankRow rankRow = this.rows[i];
            RankData data = listRankData.get(i);
            rankRow.setData(data);
            this.leaderboardBox.a1(rankRow).l(8.0F);
            this.leaderboardBox.u1();
            // Both score and name must match, so a generated row with the same score but another
            // name is not taken for the player's.
            if (Long.parseLong(data.score) == myhighScore && data.name.equals(Preferences.instance.prefs.g("PlayerName"))) {
               myRankData = data;
            }
         }

         // The player is not among the rows, so rank is -1, which refreshRow shows as "99+".
         if (myRankData == null) {
            myRankData = new RankData(String.valueOf(myhighScore), Preferences.instance.prefs.h("PlayerAvatar"), Preferences.instance.prefs.g("PlayerName"), -1, 0);
         }

         this.myRankRow.setData(myRankData);
         this.myRankRow.v0(true);
      } catch (Exception e) {
         this.myRankRow.v0(false);
      }

   }

   /**
    * Centers both images on the given point. The group is first given v0(false), and afterwards
    * its state is changed only by the action added at the end.
    */
   public final void initLoadingIndicator(float centerX, float centerY) {
      this.D0(this.loadingGroup);
      n3.d_2 loadingCircle = new n3.d_2(SceneUtils.loadTexture("Preload/loading_circle.png"));
      SceneUtils.scaleActor(loadingCircle, 0.2F);
      loadingCircle.l0(1);
      loadingCircle.o0(centerX, centerY, 1);
      l3.a_2 action = m3.a_2.i(m3.a_2.q(-10.0F, 0.1F));
      loadingCircle.k(action);
      n3.d_2 loadingCircleCenter = new n3.d_2(SceneUtils.loadTexture("Preload/loading_center.png"));
      SceneUtils.scaleActor(loadingCircleCenter, 1.2F);
      loadingCircleCenter.l0(1);
      loadingCircleCenter.o0(centerX, centerY, 1);
      l3.a_2 centerSequence = m3.a_2.z(m3.a_2.h(0.5F), m3.a_2.g(0.5F));
      l3.a_2 centerAction = m3.a_2.i(centerSequence);
      loadingCircleCenter.k(centerAction);
      this.loadingGroup.D0(loadingCircle);
      this.loadingGroup.D0(loadingCircleCenter);
      this.loadingGroup.v0(false);
      this.loadingGroup.k(new l3.a_2() {
         @Override
         public boolean a(float dt) {
            // Both branches return false. The list, the player's row and the loading group are
            // switched only while listBox.T() disagrees with AppState.bridge.isOnline(), so the
            // switch runs once per change rather than every frame.
            if (!AppState.bridge.isOnline()) {
               if (LeaderboardScreen.this.listBox.T()) {
                  LeaderboardScreen.this.listBox.v0(false);
                  LeaderboardScreen.this.myRankRow.v0(false);
                  LeaderboardScreen.this.loadingGroup.v0(true);
               }

               return false;
            } else {
               if (!LeaderboardScreen.this.listBox.T()) {
                  LeaderboardScreen.this.listBox.v0(true);
                  LeaderboardScreen.this.myRankRow.v0(true);
                  LeaderboardScreen.this.loadingGroup.v0(false);
               }

               return false;
            }
         }
      });
   }

   /**
    * Each effect is updated inside drawing, with l2.i_2.b.d() as the step, so the effects advance
    * only when this screen is drawn.
    */
   public void drawParticles(u2.a_2 spriteBatch) {
      spriteBatch.L(this.H().b0().f);
      Iterator<ParticleEffect> iterator = this.eff.iterator();

      while(iterator.hasNext()) {
         ParticleEffect p = iterator.next();
         p.update(l2.i_2.b.d());
         p.draw(spriteBatch);
      }

   }

   @Override
   public void t(u2.a_2 batch, float parentAlpha) {
      // drawParticles runs after super.t, so the effects appear over everything super.t draws.
      super.t(batch, parentAlpha);
      this.drawParticles(batch);
   }

   /**
    * One leaderboard entry: a background, a rank label, an avatar image and name and score labels,
    * filled through setData.
    */
   public class RankRow extends l3.e_2 {
      public n3.g_2.a_2 rankFont;
      public n3.g_2.a_2 nameFont;
      public String scoreText;
      public String playerName;
      public int avatarId;
      public int rank;
      public n3.g_2 nameLabel;
      public n3.g_2 scoreLabel;
      public n3.g_2 rankLabel;
      public n3.d_2 avatarImage;

      public RankRow(n3.g_2.a_2 nameFont, n3.g_2.a_2 rankFont) {
         this.nameFont = nameFont;
         this.rankFont = rankFont;
         this.buildRow();
      }

      public void buildRow() {
         n3.d_2 bg = new n3.d_2(Assets.findRegion("leaderboard_box"));
         this.rankLabel = SceneUtils.createLabelWithStyle("", this.rankFont);
         this.rankLabel.w0(150.0F);
         SceneUtils.setLabelSize(this.rankLabel, 1.5F);
         this.rankLabel.J0(8);
         // The rank text sits 20 units in from the left, at half of bg.z().
         this.rankLabel.o0(20.0F, bg.z() / 2.0F, 8);
         this.avatarImage = new n3.d_2(Assets.findRegion(Assets.avatarName(0)));
         this.avatarImage.o0(140.0F, bg.z() / 2.0F, 8);
         this.nameLabel = SceneUtils.createLabelWithStyle("", this.nameFont);
         this.nameLabel.w0(220.0F);
         this.nameLabel.J0(8);
         // The name goes 20 units above, and the score (below) 20 units under, the same point
         // beside the avatar, giving two stacked lines.
         this.nameLabel.o0(this.avatarImage.L(16) + 20.0F, this.avatarImage.N(1) + 20.0F, 8);
         this.scoreLabel = SceneUtils.createLabelWithStyle("", this.nameFont);
         this.scoreLabel.w0(220.0F);
         this.scoreLabel.J0(8);
         this.scoreLabel.o0(this.avatarImage.L(16) + 20.0F, this.avatarImage.N(1) - 20.0F, 8);
         this.scoreLabel.i0(t2.b_2.x);
         this.D0(bg);
         this.D0(this.rankLabel);
         this.D0(this.avatarImage);
         this.D0(this.nameLabel);
         this.D0(this.scoreLabel);
      }

      public void setData(RankData data) {
         // refreshRow parses the score text as a long, so it must be numeric.
         this.scoreText = data.score;
         this.playerName = data.name;
         this.avatarId = data.avatarId;
         this.rank = data.rank;
         this.refreshRow();
      }

      public void refreshRow() {
         // rank is zero-based, so rank 0 shows "1".
         this.rankLabel.O0("" + (this.rank + 1));
         // -1 marks a player outside the listed rows; the "0" set just above is replaced with
         // "99+".
         if (this.rank == -1) {
            this.rankLabel.O0("99+");
         }

         SceneUtils.setTableBackground(this.avatarImage, Assets.findRegion(Assets.avatarName(this.avatarId)));
         SceneUtils.setLabelTextScaled(this.nameLabel, this.playerName, 1.0F);
         SceneUtils.setLabelTextScaled(this.scoreLabel, GameUtils.formatCurrency(Long.parseLong(this.scoreText)), 1.0F);
      }
   }
}
