/*
 * Drives the card game's menus and panels. The constructor publishes itself as instance, builds
 * every panel, lays out the home screen and loads saved options into widgets and GameSettings.
 * Score, bet, player count and option changes are written to Preferences.instance.prefs, flushed,
 * and followed by a UI refresh. HighScore is kept as a decimal string and parsed with
 * Long.parseLong wherever it is used. dispatchClick routes back presses to the first open panel
 * and is gated by the static inputEnabled flag.
 */
package game.screen;

import app.assets.Assets;
import app.reward.AdCountdownDialog;
import app.reward.BigWinDialog;
import app.reward.OutOfMoneyDialog;
import app.reward.VideoRewardDialog;
import app.scene.GameUtils;
import app.scene.SceneUtils;
import app.screens.ArrangeScreen;
import app.screens.DailyGiftsDialog;
import app.screens.FireworksScreen;
import app.screens.GameModeScreen;
import app.screens.GameOverPanel;
import app.screens.GiftScene;
import app.screens.HelpScreen;
import app.screens.LeaderboardScreen;
import app.screens.MenuScreen;
import app.screens.MissionDialog;
import app.screens.MoreGamesScreen;
import app.screens.NewPlayerScreen;
import app.screens.OverlayScreen;
import app.screens.PauseScreen;
import app.screens.PlayerStatsScreen;
import app.screens.QuitDialog;
import app.screens.RateDialog;
import app.screens.ResultScreen;
import app.screens.ResumeDialog;
import app.screens.RewardDialog;
import app.screens.RewardScreen;
import app.screens.RewardTimerScene;
import app.screens.SettingsDialog;
import app.screens.SpinWheelScreen;
import app.settings.GameSettings;
import app.storage.Preferences;
import app.table.CameraFocus;

public class GameController extends l3.e_2 {

    /**
     * Set by the constructor; the instance.* accesses inside this class go through it, so a second
     * GameController would redirect them.
     */
    public static GameController instance;

    /**
     * Written by the constructor and by lockInputBriefly's background thread, and read by
     * dispatchClick.
     */
    public static boolean inputEnabled = false;

    /**
     * Use each field by its type: menu holds a ResultScreen, scoreboard a MenuScreen, playerSetup
     * a GameModeScreen and resultPanel a ResumeDialog.
     */
    public OverlayScreen table;
    public ResultScreen menu;
    public MenuScreen scoreboard;
    public GameModeScreen playerSetup;

    public HelpScreen bettingPanel;
    public MoreGamesScreen helpPanel;
    public SettingsDialog cardSelector;
    public QuitDialog infoPanel;
    public PauseScreen replayPanel;
    public ResumeDialog resultPanel;
    public SpinWheelScreen winPanel;
    public DailyGiftsDialog infoDialog;
    public RewardTimerScene startPanel;
    public MissionDialog confirmPanel;
    public NewPlayerScreen tutorialPanel;
    public PlayerStatsScreen settingsPanel;
    public RewardDialog scorePanel;
    public FireworksScreen fireworksScreen;
    public GameOverPanel gameOverPanel;

    public GiftScene betPanel;
    public RateDialog coinPanel;
    public RewardScreen tablePanel;
    public VideoRewardDialog dealerHelper;
    public BigWinDialog handEvaluator;
    public AdCountdownDialog ruleChecker;
    public OutOfMoneyDialog hintPanel;
    public ArrangeScreen popupPanel;

    /**
     * createComponents must run first, because setupLayout, refreshPlayerMenu and applySettings
     * all dereference the panel fields; inputEnabled turns true only after every step has
     * returned.
     */
    public GameController(){
        instance = this;
        createComponents();
        setupLayout();
        refreshPlayerMenu();
        applySettings();
        GameUtils.loadCrossPromoData();
        inputEnabled = true;
    }

    // Ignores back presses for 100 ms.
    public static void lockInputBriefly() {
        inputEnabled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt ends the sleep early; the empty catch falls through, so input
                    // is re-enabled either way.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                inputEnabled = true;
            }
        }).start();
    }

    public void noOp() {
    }

    // Closes the topmost visible panel; with none open, only locks input briefly.
    public void dispatchClick() {
        // While inputEnabled is false, back presses are dropped. This covers construction and the
        // 100 ms after an unhandled press.
        if (!inputEnabled) return;
        // An open popupPanel swallows the press outright, without the short input lock that the
        // final else applies.
        if (popupPanel.P()) {
            return;
        }
        // Checks run in this order, so the earliest open panel in the chain is handled and the
        // rest stay open; an open playerSetup or scorePanel consumes the press with no action and
        // blocks everything after it.
        if (startPanel.P()) {
            startPanel.closeScene();
        } else if (infoDialog.P()) {
            infoDialog.closeDialog();
        } else if (confirmPanel.P()) {
            confirmPanel.onClose();
        } else if (bettingPanel.P()) {
            bettingPanel.closeScreen();
        } else if (tutorialPanel.P()) {
            tutorialPanel.close();
        } else if (helpPanel.P()) {
            helpPanel.close();
        } else if (playerSetup.P()) {

        } else if (replayPanel.P()) {
            replayPanel.close();
        } else if (infoPanel.P()) {
            infoPanel.closeDialog();
        } else if (resultPanel.P()) {
            resultPanel.close();
        } else if (scorePanel.P()) {

        } else if (cardSelector.P()) {
            cardSelector.closeDialog();
        } else if (gameOverPanel.P()) {
            gameOverPanel.close();
        } else if (settingsPanel.P()) {
            settingsPanel.close();
        } else if (winPanel.P()) {
            winPanel.close();
        } else if (menu.P()) {
            // menu and scoreboard are handled by opening something rather than closing: openMenu
            // and openQuitDialog.
            menu.openMenu();
        } else if (betPanel.P()) {
            betPanel.close();
        } else if (scoreboard.P()) {
            scoreboard.openQuitDialog();
        } else {
            lockInputBriefly();
        }
    }

    public void showInfoOnFirstRun(){
        if(Preferences.instance.prefs.d("IsShowInfoFirst")) return;

        Preferences.instance.prefs.putBoolean("IsShowInfoFirst", true);
        Preferences.instance.prefs.flush();

        scoreboard.loadPlayerInfo();
        tutorialPanel.loadAvatarSelection();
        OverlayScreen.fadeIn();
        // On a first run this hides the daily-gift dialog that setupLayout may have shown just
        // before calling here.
        SceneUtils.hideImmediately(infoDialog);
    }

    public void addScore(int delta){
        // The stored string is parsed, delta (which may be negative) is added, and the sum is
        // written back; for example "150000" with delta 20000 becomes "170000". Long.parseLong
        // throws NumberFormatException if the stored text isn't a number.
        Preferences.instance.prefs.putString("HighScore", "" + (Long.parseLong(Preferences.instance.prefs.g("HighScore")) + delta));
        Preferences.instance.prefs.flush();
        scorePanel.showReward(delta);
        scoreboard.loadPlayerInfo();
        LeaderboardScreen.instance.refreshScores();
    }

    public final void setupLayout(){
        D0(table);
        SceneUtils.showActorInstant(scoreboard);
        CameraFocus.focusQueued(scoreboard);
        // canClaim decides whether the daily-gift dialog opens over a faded overlay at start-up.
        if(infoDialog.canClaim){
            OverlayScreen.fadeOut();
            SceneUtils.showActorInstant(infoDialog);
        }
        showInfoOnFirstRun();
    }

    public boolean hasEnoughScore(){
        long highScore = Long.parseLong(Preferences.instance.prefs.g("HighScore"));
        // The bet must be covered ten times over: with a bet of 20000, HighScore must be at least
        // 200000.
        return highScore >= GameScreen.getBetScore() * 10;
    }

    /**
     * Only constructs panels and reads no preferences, which is why the constructor calls it
     * before setupLayout.
     */
    public final void createComponents(){
        this.table = new OverlayScreen();
        this.menu = new ResultScreen();
        this.scoreboard = new MenuScreen();
        this.playerSetup = new GameModeScreen();
        this.bettingPanel = new HelpScreen();
        this.cardSelector = new SettingsDialog();
        this.helpPanel = new MoreGamesScreen();
        this.infoPanel = new QuitDialog();
        this.replayPanel = new PauseScreen();
        this.resultPanel = new ResumeDialog();
        this.winPanel = new SpinWheelScreen();
        this.infoDialog = new DailyGiftsDialog();
        this.startPanel = new RewardTimerScene();
        this.confirmPanel = new MissionDialog();
        this.tutorialPanel = new NewPlayerScreen();
        this.settingsPanel = new PlayerStatsScreen();
        this.scorePanel = new RewardDialog();
        this.fireworksScreen = new FireworksScreen();
        this.gameOverPanel = new GameOverPanel();
        this.betPanel = new GiftScene();
        this.popupPanel = new ArrangeScreen();
        this.coinPanel = new RateDialog();
        this.tablePanel = new RewardScreen();
        this.dealerHelper = new VideoRewardDialog();
        this.handEvaluator = new BigWinDialog();
        this.ruleChecker = new AdCountdownDialog();
        this.hintPanel = new OutOfMoneyDialog();
    }

    public p3.a_2<Integer> buildBetOptions(){
        p3.a_2<Integer> results = new p3.a_2<Integer>();
        // Passes eight stakes to results.b in ascending order, from 5000 up to 1000000.
        results.b(5000);
        results.b(10000);
        results.b(20000);
        results.b(50000);
        results.b(100000);
        results.b(200000);
        results.b(500000);
        results.b(1000000);
        return results;
    }

    public void setButtonActive(n3.a_2 button, boolean selected){
        if(selected){
            // Selection state is shown only by swapping the background between the btnActive and
            // btnUnActive regions.
            SceneUtils.setScrollBackground(button, Assets.findRegion("btnActive"));
        } else{
            SceneUtils.setScrollBackground(button, Assets.findRegion("btnUnActive"));
        }
    } 

    // Abandoning a saved game costs ten times the bet, but never leaves less than 50000.
    public void refundBet(){
        if(!app.poker.SavedGame.instance.hasSavedGame()) return;
        long currentHigh = Long.parseLong(Preferences.instance.prefs.g("HighScore"));
        // For example, HighScore 300000 with a bet of 20000 gives 100000; with a bet of 50000 it
        // would be -200000 and is raised to 50000. A HighScore already under 50000 is also raised
        // to 50000.
        currentHigh -= GameScreen.getBetScore() * 10;
        if(currentHigh < 50000) currentHigh = 50000;
        Preferences.instance.prefs.putString("HighScore", "" + currentHigh);
        Preferences.instance.prefs.flush();
        instance.scoreboard.loadHighScore();
        // Clearing the save means a second call returns at the first check without deducting
        // again.
        app.poker.SavedGame.instance.clear();
        LeaderboardScreen.instance.refreshScores();
    }

    public void refreshPlayerMenu(){
        playerSetup.selectCurrentBet();
        // changePlayerCount later parses this label text back into a number, so the text must stay
        // a bare number.
        playerSetup.playerCountLabel.O0("" + Preferences.instance.prefs.h("NumberPlayer"));
        boolean groupMode = Preferences.instance.prefs.d("IsGuiBai");

        // groupMode is copied into GameSettings and also drives the activeButton background, so
        // the two agree after every refresh.
        GameSettings.instance.guiBai = groupMode;

        if(groupMode){
            SceneUtils.setScrollBackground(playerSetup.activeButton, Assets.findRegion("btnActive"));
        } else{
            SceneUtils.setScrollBackground(playerSetup.activeButton, Assets.findRegion("btnUnActive"));
        }
    }

    public void applySettings(){
        l2.p_2 preferences = Preferences.instance.prefs;
        // cardType indexes cardTypeButtons directly; a stored value outside the array's range
        // throws ArrayIndexOutOfBoundsException.
        int cardType = preferences.h("TypeCard");

        for(n3.a_2 button : cardSelector.cardTypeButtons){
            // Every card-type button gets x().d = 0.4, then the selected one is set to 1.0, so
            // exactly one stands out.
            button.x().d = 0.4F;
        }
        cardSelector.cardTypeButtons[cardType].x().d = 1.0F;

        GameSettings.instance.cardBack = Assets.findRegion(Assets.backName(cardType));

        GameSettings.instance.soundEnabled = preferences.d("IsSound");
        setButtonActive(cardSelector.soundToggle, GameSettings.instance.soundEnabled);

        GameSettings.instance.showConversation = preferences.d("IsShowConversation");
        setButtonActive(cardSelector.botsChatToggle, GameSettings.instance.showConversation);

        GameSettings.instance.showGuide = preferences.d("IsShowGuide");
        setButtonActive(cardSelector.guideToggle, GameSettings.instance.showGuide);
    }

    /**
     * Re-runs layout on seven components; no preferences are read or written here.
     */
    public void resetGame(){
        scoreboard.layoutMenu();
        menu.layoutButtons();
        tutorialPanel.resetOverlay();
        betPanel.layoutBoxes();
        playerSetup.layoutExitButton();
        table.resizeOverlay();
        popupPanel.relayout();
    }

    public void toggleGuiBai(){
        l2.p_2 preferences = Preferences.instance.prefs;
        // refreshPlayerMenu then re-reads IsGuiBai to update GameSettings and the button.
        preferences.putBoolean("IsGuiBai", !preferences.d("IsGuiBai"));
        preferences.flush();
        refreshPlayerMenu();
    }

    public void changePlayerCount(int delta){
        // The count comes from the label text, not from preferences; for example "4" with delta +1
        // gives 5, which fails the 2..4 range, so nothing is stored or refreshed.
        int currentCount = Integer.parseInt(playerSetup.playerCountLabel.H0().toString()) + delta;
        if(currentCount >= 2 && currentCount <= 4){
            Preferences.instance.prefs.e("NumberPlayer", currentCount);
            Preferences.instance.prefs.flush();
            refreshPlayerMenu();
        }
    }

    public void setBet(int betScore){
        Preferences.instance.prefs.e("ScoreBet", betScore);
        Preferences.instance.prefs.flush();
        refreshPlayerMenu();
        // The bet is stored even when it can't be afforded; only the warning label and hintPanel
        // show the shortfall.
        if(!hasEnoughScore()){
            instance.playerSetup.warningLabel.v0(true);
            instance.playerSetup.warningLabel.O0("You need to have " + GameUtils.formatCurrency(GameScreen.getBetScore() * 10) + " to play this bet!");
            instance.hintPanel.show();
        } else{
            instance.playerSetup.warningLabel.v0(false);
        }
    }

    public void toggleConversation(){
        // Each toggle flips the in-memory value, persists it, then applySettings redraws every
        // option.
        GameSettings.instance.showConversation = !GameSettings.instance.showConversation;
        Preferences.instance.prefs.putBoolean("IsShowConversation", GameSettings.instance.showConversation);
        Preferences.instance.prefs.flush();
        applySettings();
    }

    public void toggleGuide(){
        GameSettings.instance.showGuide = !GameSettings.instance.showGuide;
        Preferences.instance.prefs.putBoolean("IsShowGuide", GameSettings.instance.showGuide);
        Preferences.instance.prefs.flush();
        applySettings();
    }

    public void toggleSound(){
        GameSettings.instance.soundEnabled = !GameSettings.instance.soundEnabled;
        Preferences.instance.prefs.putBoolean("IsSound", GameSettings.instance.soundEnabled);
        Preferences.instance.prefs.flush();
        applySettings();
    }

    /**
     * typeCard is stored unchecked, and applySettings then uses it as an array index.
     */
    public void setCardType(int typeCard){
        Preferences.instance.prefs.e("TypeCard", typeCard);
        Preferences.instance.prefs.flush();
        applySettings();
    }

    public void showMainMenu(){
        OverlayScreen.fadeIn();
        SceneUtils.fadeOutAndHide(instance.resultPanel);
    }

    public void startGame(){
        // refundBet deducts the abandoned-game penalty only when a saved game exists, so starting
        // with no save costs nothing.
        refundBet();
        app.poker.SavedGame.instance.clear();
        SceneUtils.fadeOutAndHide(instance.resultPanel);
        instance.playerSetup.showScreen();
    }

    /**
     * Unlike placeBet, this path starts the bet without checking hasEnoughScore.
     */
    public void showGame(){
        OverlayScreen.fadeIn();
        SceneUtils.hideImmediately(instance.scoreboard);
        SceneUtils.fadeOutAndHide(instance.playerSetup);
        SceneUtils.fadeOutAndHide(instance.resultPanel);
        SceneUtils.showActorInstant(instance.menu);

        GameScreen.instance.startBet(true);
    }

    public void continueOrDeal(){
        // A saved game leads to the resume dialog; otherwise the player goes straight to player
        // setup.
        if(app.poker.SavedGame.instance.hasSavedGame()){
            OverlayScreen.fadeOut();
            SceneUtils.showAndFadeIn(instance.resultPanel);
        } else{
            OverlayScreen.fadeOut();
            instance.playerSetup.showScreen();
            SceneUtils.fadeOutAndHide(instance.resultPanel);
        }
    }

    public void placeBet(){
        // Shows the same warning as setBet and returns, leaving the menu screens as they are.
        if(!hasEnoughScore()){
            instance.playerSetup.warningLabel.v0(true);
            instance.playerSetup.warningLabel.O0("You need to have " + GameUtils.formatCurrency(GameScreen.getBetScore() * 10) + " to play this bet!");
            instance.hintPanel.show();
            return;
        }
        OverlayScreen.fadeIn();
        SceneUtils.hideImmediately(instance.scoreboard);
        instance.playerSetup.dismiss();
        SceneUtils.showActorInstant(instance.menu);
        GameScreen.instance.startBet(false);
    }

    public void onDealt(){
        popupPanel.onShow();
    }
}
