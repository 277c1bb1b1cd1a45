/*
 * Binds a ParticleEffect to a stage actor: each j step places the effect at the actor's K and M
 * values and advances it, and t draws it.
 */
package app.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/**
 * An actor that carries a particle effect: it moves the effect with it, updates it each frame and
 * draws it.
 */
public class ParticleActor extends l3.b_2 {

    public final ParticleEffect effect;

    public ParticleActor(ParticleEffect effect) {
        this.effect = effect;
    }

    public ParticleEffect getEffect() {
        return effect;
    }

    public ParticleEmitter getEmitter() {
        // The effect must have at least one emitter.
        return effect.getEmitters().first();
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        effect.R(K(), M());
        effect.T(delta);
    }

    @Override
    public void t(u2.a_2 batch, float parentAlpha) {
        // parentAlpha is not applied to the effect.
        effect.h(batch);
    }
}
