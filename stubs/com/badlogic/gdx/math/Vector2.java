// Engine stand-in: readable name of the 2D vector i3.l_2 (x/y are a/b as constructed).
package com.badlogic.gdx.math;

public class Vector2 extends i3.l_2 {
    public float x, y;

    public Vector2(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
