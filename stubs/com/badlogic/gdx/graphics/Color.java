// Engine stand-in: readable name of the colour t2.b_2.
package com.badlogic.gdx.graphics;

public class Color extends t2.b_2 {
    public static final Color WHITE = new Color(1, 1, 1, 1), BLACK = new Color(0, 0, 0, 1), RED = new Color(1, 0, 0, 1),
        GREEN = new Color(0, 1, 0, 1), YELLOW = new Color(1, 1, 0, 1);

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
