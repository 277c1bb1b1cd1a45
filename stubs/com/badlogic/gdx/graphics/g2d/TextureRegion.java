// Engine stand-in: readable name of the texture region u2.h_2.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion extends u2.h_2 {
    public TextureRegion() {
    }

    public TextureRegion(t2.m_2 texture) {
        super(texture);
    }
}
