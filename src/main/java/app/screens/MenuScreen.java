/*
 * Builds the main menu group: background, three main buttons, a footer row, a player profile
 * block, a pending-mission badge, a logo, an animated mascot, a leaderboard, and particle effects
 * drawn after the group. The constructor's order matters: buildLayout creates every actor,
 * loadPlayerInfo fills the profile from Preferences, initParticles positions effects from the
 * already placed buttons, and layoutMenu applies the size-dependent positions from AppState.WIDTH
 * and HEIGHT. Each button listener returns early while GameController.inputEnabled is false.
 * Otherwise it plays a click, opens a panel or action on GameController.instance or
 * AppState.bridge, and calls lockInputBriefly.
 */
package app.screens;

import app.ads.AppState;
import app.anim.AnimatedFigure;
import app.assets.Assets;
import app.storage.Preferences;
import app.input.ButtonListener;
import app.scene.GameUtils;
import app.scene.SceneUtils;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import game.screen.GameController;
import game.screen.SoundManager;

public class MenuScreen extends l3.e_2 {
	public n3.d_2 background;
	public n3.a_2 startButton;
	public n3.a_2 missionButton;
	public n3.a_2 moreGamesButton;
	public n3.a_2 guideButton;
	public n3.a_2 settingsButton;
	public l3.e_2 footerGroup;
	public n3.d_2 footer;
	public n3.d_2 logo;
	public n3.a_2 giftButton;
	public n3.a_2 rateButton;

	public AnimatedFigure mascot;

	public n3.d_2 circleDecor;

	public l3.e_2 scoreGroup;
	public n3.g_2 scoreBadgeLabel;

	/**
	 * Filled by initParticles, with one entry added at once and three added by delayed tasks;
	 * renderParticles walks it on every draw.
	 */
	public p3.a_2<ParticleEffect> particles;

	public n3.a_2 spinButton;

	/**
	 * buildLayout must run first, because the other three calls read the actors it creates.
	 */
	public MenuScreen() {
		buildLayout();
		loadPlayerInfo();
		initParticles();
		layoutMenu();
	}

	/**
	 * The star effect is added at once. The three button effects are added by delayed tasks with
	 * delays of i * 2.5F, that is 0, 2.5 and 5. They are placed against the start, mission and
	 * more-games buttons, which buildLayout must already have positioned.
	 */
	public void initParticles() {
		particles = new p3.a_2<>();
		ParticleEffect dustEffect = new ParticleEffect();
		dustEffect.q(l2.i_2.e.a("Particle/star.p"), l2.i_2.e.a("Particle/"));
		this.particles.b(dustEffect);
		dustEffect.R(-AppState.WIDTH / 2 + 250, AppState.HEIGHT / 2 - 100);
		for (int i = 0; i < 3; i++) {
			final ParticleEffect effect = new ParticleEffect();
			effect.q(l2.i_2.e.a("Particle/buttonSlide01.p"), l2.i_2.e.a("Particle/"));
			effect.P(2.3F);
			if (i == 0)
				effect.R(startButton.L(1) - 100, startButton.N(1) - 20);
			else if (i == 1)
				effect.R(missionButton.L(1) - 130, missionButton.N(1) - 5);
			else if (i ==2)
				effect.R(moreGamesButton.L(1) - 130, moreGamesButton.N(1));
				
			// effect is final, so each delayed task adds its own instance rather than the last one
			// built.
			p3.c0_2.d(new p3.c0_2.a_2() {
				public void run() {
					particles.b(effect);
				}
			}, i * 2.5F);
		}
	}

	public void buildLayout() {
		background = new n3.d_2(Assets.loadTextureRegion("UI/backgroundStart.jpg"));
		background.s0(AppState.WIDTH, AppState.HEIGHT);
		SceneUtils.centerActor(background, 0F, 0F);

		startButton = SceneUtils.createScrollView(Assets.findRegion("btnBatDauMenu"));

		// Anchored to the background's L(16), so the background is sized and centred first; the
		// mission and more-games buttons then reuse startButton.L(1).
		startButton.o0(background.L(16) - 20F, 290F, 16);

		missionButton = SceneUtils.createScrollView(Assets.findRegion("btnNhiemVu"));
		missionButton.o0(startButton.L(1), 45F, 1);

		moreGamesButton = SceneUtils.createScrollView(Assets.findRegion("btnGameKhac"));
		moreGamesButton.o0(startButton.L(1), -190F, 1);

		footerGroup = new l3.e_2();
		footerGroup.n0(0, -AppState.HEIGHT / 2);

		footer = new n3.d_2(Assets.findRegion("footer"));
		footer.o0(0, 0F, 4);

		guideButton = SceneUtils.createScrollView(Assets.findRegion("btnGuide"));
		// These footer x values are replaced in layoutMenu by positions based on AppState.WIDTH.
		guideButton.o0(-663F, 63F, 1);
		rateButton = SceneUtils.createScrollView(Assets.findRegion("btnRate"));
		rateButton.o0(-380F, 63F, 1);
		giftButton = SceneUtils.createScrollView(Assets.findRegion("btnGift"));
		giftButton.o0(380F, 63F, 1);

		circleDecor = new n3.d_2(Assets.findRegion("circle"));
		SceneUtils.scaleActor(circleDecor, .6F);

		settingsButton = SceneUtils.createScrollView(Assets.findRegion("btnCaiDat"));
		settingsButton.o0(663F, 63F, 1);

		spinButton = SceneUtils.createScrollView(Assets.findRegion("btnSpinMenu"));
		spinButton.o0(0F, 0F, 4);

		footerGroup.D0(footer);
		footerGroup.D0(guideButton);
		footerGroup.D0(rateButton);
		footerGroup.D0(giftButton);
		footerGroup.D0(settingsButton);
		footerGroup.D0(spinButton);
		
		footerGroup.D0(circleDecor);

		// score badge
		l3.b_2 scoreBadgeBG = new n3.d_2(Assets.findRegion("circle"));
		scoreBadgeBG.q0(1.25F);
		SceneUtils.centerActor(scoreBadgeBG,
			moreGamesButton.K() + moreGamesButton.J() - 20, moreGamesButton.M() + moreGamesButton.z() - 20);
		scoreBadgeLabel = SceneUtils.createLabelFromAtlas("0", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
		SceneUtils.setLabelSize(scoreBadgeLabel, 1.6F);
		SceneUtils.centerActor(scoreBadgeLabel,
			moreGamesButton.K() + moreGamesButton.J() - 17, moreGamesButton.M() + moreGamesButton.z() - 17);
		
		// player profile
		profileGroup = new l3.e_2();
		profileGroup.o0(0F, 0F, 1);

		avatarFrame = new n3.d_2(Assets.findRegion("btnAvatarMenu"));
		avatarFrame.s0(125, 125);
		avatarFrame.o0(0F, 0F, 10);
		avatarImage = new n3.d_2(Assets.findRegion(Assets.avatarName(0)));
		avatarImage.s0(108, 108);
		// Placed from avatarFrame's L(1) and N(1), so the frame is positioned before it.
		avatarImage.o0(avatarFrame.L(1), avatarFrame.N(1), 1);

		nameBox = new n3.d_2(Assets.findRegion("boxNameMenu"));
		nameBox.o0(145, -90, 8);

		// The placeholder text is replaced by loadPlayerInfo with the PlayerName preference.
		playerNameLabel = SceneUtils.createLabelFromAtlas("Sam Taylor", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
		SceneUtils.setLabelSize(playerNameLabel, 1.3f);
		playerNameLabel.J0(8);
		playerNameLabel.o0(nameBox.L(8), nameBox.N(1) + 65F, 8);
		// The placeholder text is replaced by loadHighScore.
		highScoreLabel = SceneUtils.createLabelFromAtlas("sam taylor", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
		highScoreLabel.w0(nameBox.J() - 20F);
		highScoreLabel.J0(8);
		highScoreLabel.o0(nameBox.L(1), nameBox.N(1), 1);

		profileGroup.D0(avatarFrame);
		profileGroup.D0(avatarImage);
		profileGroup.D0(nameBox);
		profileGroup.D0(playerNameLabel);
		profileGroup.D0(highScoreLabel);

		scoreGroup = new l3.e_2();
		n3.d_2 scoreBG = new n3.d_2(Assets.findRegion("circle"));
		SceneUtils.scaleActor(scoreBG, 1.25F);
		n3.g_2 scoreLabel = SceneUtils.createLabelFromAtlas("0", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
		SceneUtils.setLabelSize(scoreLabel, 1.6F);
		scoreLabel.o0(scoreBG.L(1), scoreBG.N(1), 1);
		// Child order is relied on: setMissionBadge reads the label as child 1 of scoreGroup, so
		// scoreBG must stay first.
		scoreGroup.D0(scoreBG);
		scoreGroup.D0(scoreLabel);
		scoreGroup.o0(missionButton.L(18) - 40, missionButton.N(18) - 60, 1);
		
		logo = new n3.d_2(Assets.findRegion("logo_maubinh_small"));
		logo.n0(-AppState.WIDTH / 2 + 100, AppState.HEIGHT / 2 - 180);
		
		// The skeleton's starting y set here is overwritten by layoutMenu, which derives it from
		// spinButton.
		this.mascot = new AnimatedFigure(AnimatedFigure.loadData("figure"));
		mascot.skeleton.f().i(0F, -AppState.HEIGHT / 2 + 50);
		mascot.setAnimation(0, "idile", true);
		mascot.skeleton.g(1.7F, 1.7F);
		
		l3.b_2 leaderboard = new LeaderboardScreen();
		
		// put actors on the group
		D0(background);
		D0(startButton);
		D0(missionButton);
		D0(moreGamesButton);
		D0(scoreBadgeBG);
		D0(scoreBadgeLabel);
		D0(mascot);
		D0(leaderboard);
		D0(scoreGroup);

		D0(footerGroup);

		D0(profileGroup);
		D0(logo);

		// Positioned only after logo has been placed and passed to D0, using logo.L(1) and
		// logo.N(4) - 350.
		leaderboard.o0(logo.L(1), logo.N(4) - 350, 2);

		// add listeners
		startButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				GameController.instance.continueOrDeal();
				GameController.lockInputBriefly();
			}
		});
		missionButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				OverlayScreen.fadeOut();
				GameController.instance.confirmPanel.refresh();
				GameController.lockInputBriefly();
			}
		});
		guideButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				OverlayScreen.fadeOut();
				SceneUtils.showAndFadeIn(GameController.instance.bettingPanel);
				GameController.lockInputBriefly();
			}
		});
		settingsButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				OverlayScreen.fadeOut();
				SceneUtils.showAndFadeIn(GameController.instance.cardSelector);
				GameController.lockInputBriefly();
			}
		});
		moreGamesButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				OverlayScreen.fadeOut();
				SceneUtils.showAndFadeIn(GameController.instance.helpPanel);
				GameController.lockInputBriefly();
			}
		});
		spinButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				OverlayScreen.fadeOut();
				GameController.instance.winPanel.show();
				GameController.lockInputBriefly();
			}
		});

		startButton.l0(1);
		m3.j_2 doubleBeat = m3.a_2.i(m3.a_2.z(
			m3.a_2.w(1 + .05F, 1 + .05F, .5F),
			m3.a_2.w(1 - .1F, 1 - .1F, .5F)));
		startButton.k(doubleBeat);

		giftButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				GameController.instance.betPanel.open();
				GameController.lockInputBriefly();
			}
		});
		avatarImage.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				OverlayScreen.fadeOut();
				GameController.instance.settingsPanel.show();
				GameController.lockInputBriefly();
			}
		});
		rateButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				GameController.lockInputBriefly();
				AppState.bridge.rateApp();
			}
		});

		startButton.Y(0, 100);
		missionButton.Y(0, 100);
		moreGamesButton.Y(0, 100);
		scoreBadgeBG.Y(0, 100);
		scoreBadgeLabel.Y(0, 100);
	}

	/**
	 * Long.parseLong throws NumberFormatException when the stored HighScore string is not a
	 * decimal long, so the preference must hold digits before this runs.
	 */
	public void loadHighScore() {
		SceneUtils.setLabelTextScaled(highScoreLabel, GameUtils.formatCurrency(
			Long.parseLong(Preferences.instance.prefs.g("HighScore"))), 1f);
	}

	/**
	 * Refreshes the leaderboard scores and the confirm panel before the fade, and updates the bet
	 * panel's buttons after it.
	 */
	public void returnToMenu() {
		LeaderboardScreen.instance.refreshScores();
		GameController.instance.confirmPanel.refresh();
		SceneUtils.showActorFade(this);
		GameController.instance.betPanel.updateButtons();
	}

	public void setMissionBadge(int pending) {
		// No pending mission takes scoreGroup off the menu. Any other count adds it back and
		// writes the number into its label.
		if (pending == 0) Q0(scoreGroup);
		else {
			D0(scoreGroup);
			n3.g_2 scoreLabel = (n3.g_2) scoreGroup.O0().get(1);
			scoreLabel.O0(pending + "");
		}
	}

	public n3.d_2 avatarFrame;
	public n3.d_2 avatarImage;
	public n3.g_2 playerNameLabel;
	public n3.d_2 nameBox;
	public l3.e_2 profileGroup;
	public n3.g_2 highScoreLabel;

	/**
	 * Reads PlayerName as text and PlayerAvatar as the number passed to Assets.avatarName, then
	 * loads the high score; the labels and the avatar image it writes all come from buildLayout.
	 */
	public void loadPlayerInfo() {
		l2.p_2 prefs = Preferences.instance.prefs;
		playerNameLabel.O0(prefs.g("PlayerName"));
		u2.h_2 avatar = Assets.findRegion(Assets.avatarName(prefs.h("PlayerAvatar")));
		SceneUtils.setTableBackground(avatarImage, avatar);
		loadHighScore();
	}

	/**
	 * Can be run again after a size change because every position is taken from the current
	 * AppState.WIDTH and HEIGHT; the mascot comes last because it depends on spinButton's final
	 * spot.
	 */
	public void layoutMenu() {
		profileGroup.n0(-AppState.WIDTH / 2 + 45, -AppState.HEIGHT / 2 + 135);
		
		background.s0(AppState.WIDTH, AppState.HEIGHT);
		background.o0(0, 0, 1);

		footerGroup.n0(0, -AppState.HEIGHT / 2);
		footer.w0(AppState.WIDTH);
		footer.o0(0, 0F, 4);
		guideButton.o0(AppState.WIDTH / 2 - 320, 57F, 1);
		settingsButton.o0(AppState.WIDTH / 2 - 55, 57F, 1);
		
		giftButton.o0(330, 70, 1);
		circleDecor.o0(giftButton.L(8), giftButton.N(2), 1);
		rateButton.o0(-330, 70, 1);

		spinButton.o0(0, 0, 4);

		// spinButton's L(1), N(1) point goes through spinButton.X; the mascot's y is the result's
		// b plus 180 (20 + 160F), and its x is 0.
		i3.l_2 spinBase =
			spinButton.X(new i3.l_2(spinButton.L(1), spinButton.N(1)));
		mascot.skeleton.f().i(0, spinBase.b + 20 + 160F);
	}

	/**
	 * Uses the same early return as the buttons. It opens infoPanel after OverlayScreen.fadeOut
	 * and asks AppState.bridge for an interstitial.
	 */
	public void openQuitDialog() {
		if (!GameController.inputEnabled) return;
		OverlayScreen.fadeOut();
		SceneUtils.showAndFadeIn(GameController.instance.infoPanel);
		AppState.bridge.showInterstitial();
		GameController.lockInputBriefly();
	}

	/**
	 * Called once per draw from t. Every effect in particles, including effects added later by the
	 * delayed tasks, gets the current l2.i_2.b.d() value before h(batch).
	 */
	public void renderParticles(u2.a_2 batch) {
		batch.L(H().b0().f);
		for (ParticleEffect effect : this.particles) {
			effect.T(l2.i_2.b.d());
			effect.h(batch);
		}
	}
	
	@Override
	public void t(u2.a_2 batch, float parentAlpha) {
		super.t(batch, parentAlpha);
		renderParticles(batch);
	}
}
