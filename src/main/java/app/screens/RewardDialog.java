package app.screens;

import app.assets.Assets;
import app.ads.AppState;
import app.particles.ParticleActor;
import app.scene.SceneUtils;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import game.screen.GameController;
import game.screen.SoundManager;
import app.scene.GameUtils;

public class RewardDialog extends l3.e_2 {
    public n3.d_2 overlay;
    public n3.d_2 giftBox;
    public n3.g_2 rewardLabel;
    public ParticleActor coinParticles;

    public RewardDialog() {
        super();

        // Overlay nền mờ full màn
        overlay = new n3.d_2(Assets.findRegion("overlay"));
        overlay.x().d = 0.85f;
        // Screen size is read once, at construction, so a later change in AppState.WIDTH or
        // AppState.HEIGHT is not picked up.
        overlay.s0(AppState.WIDTH, AppState.HEIGHT);
        overlay.o0(0, 0, 1);

        // Hộp quà
        giftBox = new n3.d_2(Assets.findRegion("giftbox"));
        SceneUtils.scaleActor(giftBox, 2);
        giftBox.o0(0, 0, 1);

        // Dòng chữ
        rewardLabel = SceneUtils.createLabelFromAtlas("+10000", Assets.loadTexture("Fonts/font_gold.fnt"));
        rewardLabel.i0(t2.b_2.x);
        SceneUtils.setLabelSize(rewardLabel, 2.5f);

        // Particle coin
        ParticleEffect coin = new ParticleEffect();
        // ParticleEffect.load looks for the images named in coin.p inside the Particle folder, so
        // they must live there.
        coin.load(l2.i_2.e.a("Particle/coin.p"), l2.i_2.e.a("Particle"));
        coinParticles = new ParticleActor(coin);
        SceneUtils.scaleAllRegions(coin, 2);

        D0(overlay);
        D0(giftBox);
        D0(coinParticles);
        D0(rewardLabel);
    }

    /**
     * Fades the dialog out and then removes it; showReward ends with it.
     */
    public void animateOut() {
        p();
        k(m3.a_2.z(m3.a_2.h(0.5f), m3.a_2.u(new Runnable() {
            @Override
            public void run() {
                GameController.instance.Q0(RewardDialog.this);
            }
        })));
    }

    /**
     * The "+" is prefixed unconditionally, so a negative amount shows "+" followed by whatever
     * formatCurrency returns.
     */
    public void showReward(int amount) {
        // Reset particles
        coinParticles.getEffect().N();

        rewardLabel.O0("+" + GameUtils.formatCurrency(amount));
        rewardLabel.p();
        rewardLabel.o0(0, -150, 1);

        // After half a second rewardLabel shows and moves up 200.
        rewardLabel.v0(false);
        rewardLabel.k(m3.a_2.A(m3.a_2.e(0.5f),
                m3.a_2.u(new Runnable() {

                    @Override
                    public void run() {
                        rewardLabel.v0(true);
                    }
                }),
                m3.a_2.k(0, 200, 1f, i3.e_2.g)));
        // Reset
        p();
        n0(0, 0);
        x().d = 0;

        GameController.instance.D0(this);
        C0();
        k(m3.a_2.g(0.5f));
        // This Runnable chains into animateOut after logging. The reward sound is started below, in
        // the same call, not inside the chain.
        k(m3.a_2.z(m3.a_2.e(2), m3.a_2.u(new Runnable() {

            @Override
            public void run() {
                l2.i_2.a.log("Chay", "tat reward");
                animateOut();
            }
        })));
        SoundManager.instance.playCoin();

    }

}
