// Engine stand-in: one particle emitter (short form of ParticleEmitter): name, images, position, scale, state.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class e_2 {
    public String name;
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public float x, y, scale = 1;
    public boolean continuous, running;

    // setPosition
    public void C(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // scales the particles' size
    public void x(float scale) {
        this.scale *= scale;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }
}
