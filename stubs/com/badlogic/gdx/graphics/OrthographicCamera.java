// Engine stand-in: a 2D camera: position, viewport size in world units, zoom; maps screen pixels to the world.
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
    public final i3.m_2 position = new i3.m_2(0, 0, 0);
    public float viewportWidth, viewportHeight, zoom = 1;
    // the combined matrix the batch takes (nothing is drawn, so it only carries the camera's state)
    public final float[] f = new float[16];

    public void update() {
        f[0] = viewportWidth * zoom;
        f[5] = viewportHeight * zoom;
        f[12] = position.a;
        f[13] = position.b;
    }

    // unproject: a screen point (pixels, y down, over the whole screen) becomes a world point, in place
    public i3.m_2 b(i3.m_2 screen) {
        com.badlogic.gdx.Graphics g = l2.i_2.b;
        screen.a = (screen.a / g.width - 0.5f) * viewportWidth * zoom + position.a;
        screen.b = (0.5f - screen.b / g.height) * viewportHeight * zoom + position.b;
        return screen;
    }
}
