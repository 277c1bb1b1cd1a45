// Engine stand-in: readable name of the particle effect d_2.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEffect extends d_2 {
}
