/*
 * Shows a how-to-play panel for the card game: a background panel, a close button near its top
 * right corner, a title and a scrollable block of rules text. The constructor builds everything
 * and then hides the screen, so it stays invisible until something else shows it. Closing fades
 * OverlayScreen in and this screen out, the same sequence the other dialogs use.
 */
package app.screens;

import app.assets.Assets;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import game.screen.GameController;
import game.screen.SoundManager;

public class HelpScreen extends l3.e_2 {
    public n3.a_2 closeButton;

    /**
     * Layout comes first and hiding second, so the children exist before the screen is hidden.
     */
    public HelpScreen() {
        buildLayout();
        SceneUtils.hideImmediately(this);
    }

    /**
     * Puts the rules in a container centered 50 units below the middle. The label sits in its own
     * table, that table sits inside a scroll pane, and the pane fills the container.
     */
    public final void buildIntroText() {
        n3.o_2 container = new n3.o_2();
        container.w0(1600);
        container.k0(700);
        SceneUtils.centerActor(container, 0, -50);

        // The text covers card ranks, the hand types in rising order with sample cards, special
        // hands with their bet multipliers, scoring, and the Ace adjustment. It is used only for
        // the label built below, so editing it changes only what the player reads.
        String text = "INTRODUCTION:\n" +
                "The game uses a standard deck of cards - 52 cards. Each player will be dealt 13 cards, arranged in 3 Rounds (or Hands). "
                + "The first and second Hand consists of 5 cards, the last Hand consists of 3 cards. The player must arrange the front Hand stronger than the next Hand."
                + " When all players are ready, the cards are compared for each Hand. The player who wins the most Hand will win.\n"
                + " +Cards:\n"
                + "A card consists of two parts, a number and a suit: an 8♣ card has a number: 8 and a suit is ♣ (Club).\n"
                + "The value of the card depends only on the number. Strength ratings are as follows:\n"
                + "A (Ace) > K (King) > Q (Queen) > J (Jack) > 10 > 9 > 8 > 7 >...> 3 > 2.\n"
                + " +Royalties:\n"
                + "The player's cards are arranged in sets called: Royalties. The strength of Royalties increases in the following order:\n"
                + "- High Card: There are no links between the cards.\n"
                + "Ex: A♠ Q♣ 10♥ 9♦ 8♥\n"
                + "- Pair: 7♦, 7♣, 10♠, Q♣, A♠\n"
                + "- 2 Pairs: J♦ J♣ 9♠ 9♥ K♣\n"
                + "- 3 of a Kind: Three cards of the same rank."
                + "Ex: K♥ K♦ K♣, A♣,"
                + " 2♠\n"
                + "- Straight: Five cards in a sequence, but not of the same suit. "
                + "A, 2, 3, 4, 5 is also the weakest straight.\n"
                + "Ex: J♥ 10♦ 9♣ 8♠ 7♦\n"
                + "- Flush: Any five cards of the same suit, but not in a sequence. Ex: 7♦ Q♦ 10♦ K♦ A♦ \n"
                + "- Full House: Three of a kind with a pair. Ex: Q♥ Q♦ Q♠ 9♣ 9♠\n"
                + "- 4 of a Kind: All four cards of the same rank. Ex: Q♥ Q♦ Q♣ Q♠, K♠\n"
                + "- Straight Flush: Five cards in a sequence, all in the same suit. Ex: Q♥ J♥ 10♥ 9♥ 8♥\n"
                + "- Royal Flush: A, K, Q, J, 10, all the same suit. Ex: A♠ K♠ Q♠ J♠ 10♠ \n"
                + "\n"
                + "GAMEPLAY:\n"
                + "  - At the beginning, each person has 13 cards, arranged in 3 hand. Players have 60 seconds to arrange their cards so that the first hand is stronger than the next.\n"
                + "  - Players can arrange cards or follow the suggestion of the machine.\n"
                + "  - After the time is up or all players are ready, start comparing cards. Each player in turn will compare each Hand. Each 5-second comparison consists of showing the set, the set name, and the number of wins updated.\n"
                + "  - If a Player has a special Royalties, that player will win all without comparing the cards.\n"
                + "  - If the strength of all hands is equal, then draw.\n"
                + "\n"
               + " +Special Royalties cases: With decreasing strength as follows:\n"
                + "  - Super Dragon: 13 cards from 2 to Ace and the same suit. The player wins 72 * bet.\n"
                + "  - Dragon: 13 cards from 2 to Ace. The player wins 36 * bet.\n"
                + "  - 5 Pairs and 1 Three of a Kind: The player wins 36 * bet.\n"
                + "  - 6 Pairs: The player wins 18 * bet.\n"
                + "  - 3 Flushes: The player wins 18 * bet.\n"
                + "  - 3 Straights: The player wins 18 * bet.\n"
                + "  - 13 Cards Same Color: The player has 13 cards of the same color (Red of Black). The player wins 30 * bet. \n"
                + "  - 12 Cards Same Color: The player has 12 cards of the same color (Red of Black). The player wins 24 * bet.\n"
                + " +Note: In the game, there is a player with a Super Dragon, Dragon, Same Color royalties, the game will automatically announce Big Win and finish the cards. In the remaining cases, the player must figure out a way to get a 'Special' card, when the right arrangement of the game will show a 'Special' button, click that button to get Big Win, otherwise will compare 3 Hands as usual. This gives players the flexibility in arranging to find special cards to apply in practice.\n"
                + "\n"
                + " +Other special Card Sets:\n"
                + "  - 3 of a Kind in Front Hand:  The player wins 6 * bet. If that is a 3 of a Kind Aces, The player wins 20 * bet.\n"
                + "  - Full House in Mid Hand:  The player wins 4 * bet.\n"
                + "  - 4 of a Kind in Back Hand:  The player wins 8 * bet.\n"
                + "  - 4 of a Kind in Mid Hand:  The player wins 16 * bet. If that is a 4 of a Kind Aces, The player wins 20 * bet.\n"
                + "  - Straight Flush in Back Hand:  The player wins 10 * bet.\n"
                + "  - Straight Flush in Mid Hand:  The player wins 20 * bet.\n"
                + "\n"
                + " +SCORING:\n"
                + "  - Winner:  The player will win the bet money from the loser.\n"
                + "  - Loser:  The player will lose the bet money.\n"
                + "  - Player lose all 3 Hands:  Double the losing money.\n"
                + "  - Defeat all Players:  There is 1 player who defeat all 3 other Players, double the losing money for each defeated player.\n"
                + " +Aces:  Player will gain/loss (Total players x Number of Aces that player kept - Number of the Aces in the game) x bet money. \n";
        // The whole rules text goes into a single label, so its length sets how much content the
        // pane holds.
        n3.g_2 lblIntro = SceneUtils.createLabelFromAtlas(text, Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        lblIntro.J0(8);
        lblIntro.P0(true);
        // The body text uses scale 1.5, smaller than the title's 3.
        SceneUtils.setLabelSize(lblIntro, 1.5f);

        n3.o_2 introGrid = new n3.o_2();
        // The label's cell is set to fill the table, and the table becomes the scroll pane's
        // content.
        introGrid.a1(lblIntro).c().d();
        n3.j_2 scrollPane = new n3.j_2(introGrid);
        scrollPane.v1(true, false);

        // The scroll pane's cell in the container gets the same fill settings, so the pane takes
        // the container's area.
        container.a1(scrollPane).d().c();
        D0(container);
    }


    /**
     * Builds the fixed-size panel, the close button and a title 380 units above center. It adds
     * those three, then calls buildIntroText, so the text container is added after them. The click
     * handler is bound last, once the button exists.
     */
    public final void buildLayout() {
        n3.d_2 panelHelp = new n3.d_2(Assets.findRegion("imgBox"));
        panelHelp.s0(1800, 950);
        SceneUtils.centerActor(panelHelp, 0, 0);

        closeButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        closeButton.q0(1.25f);
        // The close button is placed from the panel's position and size with a 20-unit inset,
        // matching the other dialogs.
        SceneUtils.centerActor(closeButton, panelHelp.K() + panelHelp.J() - 20, panelHelp.M() + panelHelp.z() - 20);

        n3.g_2 titleHelp = SceneUtils.createLabelFromAtlas("HOW TO PLAY CHINESE POKER:", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleHelp, 3);
        SceneUtils.centerActor(titleHelp, 0, 380);

        D0(panelHelp);
        D0(closeButton);
        D0(titleHelp);

        // The text container is added to this group only after the panel, button and title.
        buildIntroText();

        closeButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float x, float y) {
                // Clicks are ignored while input is disabled. After closing, input is locked
                // briefly, as with the other dialog buttons.
                if (!GameController.inputEnabled) return;

                SoundManager.instance.playButtonClick();
                closeScreen();
                GameController.lockInputBriefly();
            }
        });
    }


    /**
     * The overlay fades in while this screen fades out and hides.
     */
    public void closeScreen() {
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(this);
    }
}
