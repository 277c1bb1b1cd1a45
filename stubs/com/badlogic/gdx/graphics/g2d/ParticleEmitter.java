// Engine stand-in: readable name of the particle emitter e_2.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter extends e_2 {
}
