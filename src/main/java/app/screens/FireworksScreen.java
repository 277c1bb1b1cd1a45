/*
 * Plays a short fireworks show inside a group. startFireworks disposes earlier effects and
 * schedules seven bursts at growing random delays. Each burst loads a firework particle effect at
 * a random spot. Every draw of the group then updates and draws all live effects after the
 * parent's own drawing.
 */
package app.screens;

import app.scene.SceneUtils;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import java.util.Random;
import p3.c0_2;

public class FireworksScreen extends l3.e_2 {

    public p3.a_2<ParticleEffect> fireworks = new p3.a_2<>();

    public void spawnFirework() {
        if (fireworks.b > 15) return;

        Random random = new Random();

        // y falls in -400 to 400 and x in -800 to 800.
        float y = (random.nextFloat() * 800f) - 400f;
        float x = (random.nextFloat() * 1600f) - 800f;

        ParticleEffect effect = new ParticleEffect();
        // The second file handle is the directory the effect's images are loaded from. Each spawn
        // loads the file afresh.
        effect.load(l2.i_2.e.a("Particle/firework.p"), l2.i_2.e.a("Particle"));

        for (ParticleEmitter emitter : effect.getEmitters()) {
            emitter.C(x, y);
        }

        // Triples the effect's size.
        effect.scaleEffect(3f);
        effect.S();
        fireworks.b(effect);
    }

    public void applyDialogStyle() {
        SceneUtils.hideImmediately(this);
    }

    public void startFireworks() {
        SceneUtils.showActorInstant(this);
        // Effects left from an earlier show are disposed before the list is emptied.
        for (ParticleEffect firework : fireworks) firework.dispose();
        fireworks.clear();

        float waitTime = 0;
        p3.a_2<c0_2.a_2> bursts = new p3.a_2<>();
        for (int i = 0; i < 7; i++) {
            // The delays add up, with each burst 0.3 to 1.0 s after the previous one. The seven
            // bursts therefore span from about 2.1 s to just under 7 s.
            waitTime += (float) (Math.random() * 0.7f + 0.3f);

            // Every task shares the same bursts list, so whichever task first finds the screen
            // gone can cancel all the others.
            bursts.b(c0_2.d(new c0_2.a_2() {
                @Override
                public void run() {
                    // cancel every remaining burst once this screen is gone
                    if (!FireworksScreen.this.P()) {
                        for (c0_2.a_2 action : bursts) action.a();
                        return;
                    }
                    spawnFirework();
                }
            }, waitTime));
        }
    }

    public void drawFireworks(u2.a_2 batch) {
        batch.L(H().b0().f);
        // Each effect is advanced inside the draw pass, so the effects only move while this group
        // is being drawn.
        for (ParticleEffect firework : fireworks) {
            firework.update(l2.i_2.b.d());
            firework.draw(batch);
        }
    }

    @Override
    public void t(u2.a_2 batch, float parentAlpha) {
        super.t(batch, parentAlpha);
        drawFireworks(batch);
    }
}
