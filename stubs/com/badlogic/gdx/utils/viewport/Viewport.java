// Engine stand-in: keeps at least the world size visible and extends the camera to the screen's shape.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Viewport {
    public float worldWidth, worldHeight;
    public final OrthographicCamera camera;

    public Viewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
    }

    public void update(int screenWidth, int screenHeight) {
        float scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
        camera.viewportWidth = screenWidth / scale;
        camera.viewportHeight = screenHeight / scale;
        camera.update();
    }

    // unproject: screen pixels (y down) to world
    public i3.l_2 unproject(i3.l_2 v) {
        i3.m_2 p = camera.b(new i3.m_2(v.a, v.b, 0));
        return v.c(p.a, p.b);
    }

    // project: world to screen pixels (y up, from the bottom left)
    public i3.l_2 W(i3.l_2 v) {
        com.badlogic.gdx.Graphics g = l2.i_2.b;
        float sx = ((v.a - camera.position.a) / (camera.viewportWidth * camera.zoom) + 0.5f) * g.width;
        float sy = ((v.b - camera.position.b) / (camera.viewportHeight * camera.zoom) + 0.5f) * g.height;
        return v.c(sx, sy);
    }
}
