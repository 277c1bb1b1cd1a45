/*
 * Runs a prize wheel of segmentCount segments; its remaining spins and last result are kept in
 * Preferences under the WheelConfig keys. The spin button calls spin. When chances remain and no
 * spin is running, spin queues a random turn of 3000 to 4000 degrees over 7 seconds, followed by a
 * step that turns the final angle into a segment. onSpinResult then stores one chance fewer and
 * the segment, adds that segment's reward through GameController, refreshes the label and clears
 * spinning. On construction the wheel is set to the middle of the last saved segment, if there is
 * one.
 */
package app.screens;

import app.assets.Assets;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import config.WheelConfig;
import app.storage.Preferences;
import game.screen.GameController;
import game.screen.SoundManager;
import java.util.Iterator;
import app.input.ButtonListener;
import app.scene.GameUtils;
import app.scene.SceneUtils;

public class SpinWheelScreen extends l3.e_2 {
    public n3.d_2 wheelImage;
    public n3.d_2 outerCircle;
    public n3.a_2 spinButton;
    public n3.a_2 exitButton;

    public n3.g_2 chancesLabel;

    /**
     * Prevents overlapping spins: set in spin and cleared only in onSpinResult.
     */
    public boolean spinning;
    public p3.a_2<ParticleEffect> particles;
    /**
     * 10 segments give 360 / 10 = 36 degrees each; WheelConfig.rewards is indexed by segment, so
     * it needs at least this many entries.
     */
    public int segmentCount = 10;

    public SpinWheelScreen() {
        initWheel();
        addActors();
        initListeners();
        initParticles();
    }

    public void addActors() {
        D0(outerCircle);
        D0(wheelImage);
        D0(spinButton);
        D0(exitButton);
        D0(chancesLabel);
    }

    public void initListeners() {
        spinButton.m(new ButtonListener() {
            @Override
            public void l(l3.f_2 event, float x, float y) {
                // Clicks are ignored while GameController.inputEnabled is false.
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                SpinWheelScreen.this.spin();
                // lockInputBriefly runs only after the spin or close call has been made.
                GameController.lockInputBriefly();
            }
        });

        exitButton.m(new ButtonListener() {
            @Override
            public void l(l3.f_2 event, float x, float y) {
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                SpinWheelScreen.this.close();
                GameController.lockInputBriefly();
            }
        });
    }

    public void close() {
        OverlayScreen.fadeIn();
        this.goBack();
    }

    public final void initWheel() {
        outerCircle = new n3.d_2(Assets.findRegion("circle_outside"));
        outerCircle.o0(0, 0, 1);
        outerCircle.l0(1);

        wheelImage = new n3.d_2(Assets.findRegion("circle_wheel"));
        wheelImage.o0(0, 0, 1);
        wheelImage.l0(1);

        // A random starting angle, replaced below when a segment has been saved.
        wheelImage.p0((float) (Math.random() * 360));

        // Nếu đã spin rồi thì quay về đúng vị trí cũ
        if (Preferences.instance.prefs.contains(WheelConfig.lastSegmentKey)) {
            int savedSegment = Preferences.instance.prefs.h(WheelConfig.lastSegmentKey);
            // Integer math puts the wheel in the middle of a segment: segment 3 gives 3 * 36 + 360
            // / 20 = 108 + 18 = 126, and angleToSegment(126) gives 126 / 36 = 3 again.
            wheelImage.p0(savedSegment * (360 / segmentCount) + 360 / (segmentCount * 2));
        }

        spinButton = SceneUtils.createScrollView(Assets.findRegion("btn_spin"));
        spinButton.o0(0, 0, 1);

        chancesLabel = SceneUtils.createLabelFromAtlas("", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(chancesLabel, 1.5f);
        chancesLabel.o0(0, 450, 1);

        exitButton = SceneUtils.createScrollView(Assets.findRegion("btnExit"));
        exitButton.o0(800, 450, 1);

        updateChancesLabel();

        spinning = false;
    }

    public void updateChancesLabel() {
        l2.p_2 prefs = Preferences.instance.prefs;
        int chances = prefs.h(WheelConfig.spinChancesKey);
        if (chances > 0) {
            chancesLabel.O0("Chances: " + chances);
        } else {
            // With no chances left, the label shows the reward for the last stored segment
            // instead.
            int reward = segmentReward(prefs.h(WheelConfig.lastSegmentKey));
            chancesLabel.O0("Your rewards: " + GameUtils.formatCurrency(reward));
        }
    }

    public void spin() {
        // The chance check comes first, so with zero chances tablePanel is shown and nothing
        // spins.
        if (!hasChances()) {
            SceneUtils.showAndFadeIn(GameController.instance.tablePanel);
            return;
        }
        if (spinning) return;

        spinning = true;
        // Math.random() is in [0, 1), so the angle lies in [3000, 4000) degrees.
        float spinDegrees = (float) (Math.random() * 1000 + 3000);
        float spinSeconds = 7.0f;

        l3.a_2 spinAction = m3.a_2.r(spinDegrees, spinSeconds, i3.e_2.e);
        // reportResult follows spinAction in m3.a_2.z; it reads wheelImage.E() and maps it through
        // angleToSegment.
        l3.a_2 reportResult = m3.a_2.u(() -> {
            int segment = angleToSegment(wheelImage.E());
            onSpinResult(segment);
        });
        wheelImage.k(m3.a_2.z(spinAction, reportResult));
    }

    public boolean hasChances() {
        return Preferences.instance.prefs.h(WheelConfig.spinChancesKey) > 0;
    }

    public int segmentReward(int seg) {
        return WheelConfig.rewards[seg];
    }

    public void initParticles() {
        particles = new p3.a_2<>();
        ParticleEffect effect = new ParticleEffect();
        effect.load(l2.i_2.e.a("Particle/circleSlide.p"), l2.i_2.e.a("Particle/"));
        effect.scaleEffect(4.75f);
        effect.setPosition(outerCircle.L(1) + 25, outerCircle.N(2) - 50);
        particles.b(effect);
    }

    public int angleToSegment(float angle) {
        // The int cast applies to angle % 360 before the division: 3725.5 % 360 = 125.5, which
        // casts to 125, and 125 / 36 = 3.
        return (int) (angle % 360) / (360 / segmentCount);
    }

    public void goBack() {
        SceneUtils.fadeOutAndHide(this);
    }

    public void onSpinResult(int segment) {
        int chances = Preferences.instance.prefs.h(WheelConfig.spinChancesKey);
        chances--;
        // Chances and segment are stored and flushed before updateChancesLabel reads them back, so
        // reaching 0 switches the label to the reward text; spinning is cleared last.
        Preferences.instance.prefs.e(WheelConfig.spinChancesKey, chances);
        Preferences.instance.prefs.e(WheelConfig.lastSegmentKey, segment);
        Preferences.instance.prefs.flush();
        showReward(segment);
        updateChancesLabel();
        spinning = false;
    }

    public void showReward(int segment) {
        GameController.instance.addScore(segmentReward(segment));
    }

    /**
     * The label is refreshed on every show, so chances changed elsewhere appear.
     */
    public void show() {
        SceneUtils.showAndFadeIn(this);
        updateChancesLabel();
    }

    /**
     * The effects are updated inside drawing, so they advance only while this screen is drawn.
     */
    public void drawParticles(u2.a_2 spriteBatch) {
        spriteBatch.L(this.H().b0().f);
        Iterator<ParticleEffect> iterator = this.particles.iterator();

        while(iterator.hasNext()) {
            ParticleEffect p = iterator.next();
            p.update(l2.i_2.b.d());
            p.draw(spriteBatch);
        }

    }

    @Override
    public void t(u2.a_2 batch, float parentAlpha) {
        // The effects are drawn after super.t, so they appear over whatever super.t draws.
        super.t(batch, parentAlpha);
        this.drawParticles(batch);
    }
}
