// Engine stand-in: readable name of the texture t2.m_2.
package com.badlogic.gdx.graphics;

public class Texture extends t2.m_2 {
    public static final class TextureFilter {
        public static final t2.m_2.b_2 Nearest = t2.m_2.b_2.Nearest, Linear = t2.m_2.b_2.Linear;
    }

    public Texture(String internalPath) {
        super(internalPath);
    }
}
