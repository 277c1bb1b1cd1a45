// Engine stand-in: frame timing and screen size.
package com.badlogic.gdx;

public class Graphics {
    public float deltaTime;
    public int width, height;

    // getDeltaTime
    public float d() {
        return deltaTime;
    }
}
