// Engine stand-in: a particle effect (short form of ParticleEffect) read from a particle editor .p file; each
// emitter's images are opened from the images folder. Updates and drawing show nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class d_2 {
    public final p3.a_2<ParticleEmitter> emitters = new p3.a_2<>();
    public float x, y, scale = 1;

    // load
    public void q(FileHandle effectFile, FileHandle imagesDir) {
        emitters.clear();
        String[] lines = effectFile.readString().split("\r?\n");
        ParticleEmitter emitter = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            // Emitters are found only by their "- Delay -" heading, named from the line before,
            // and every other emitter setting is skipped, unlike libGDX, which reads them all.
            if (line.equals("- Delay -") && i > 0) {
                emitter = new ParticleEmitter();
                emitter.name = lines[i - 1].trim();
                emitters.b(emitter);
            } else if ((line.equals("- Image Path -") || line.equals("- Image Paths -")) && emitter != null) {
                for (i++; i < lines.length && !lines[i].trim().isEmpty(); i++) emitter.imagePaths.add(lines[i].trim());
            }
        }
        if (emitters.b == 0) throw new RuntimeException("no emitters in particle file " + effectFile.path);
        for (ParticleEmitter e : emitters)
            for (String path : e.imagePaths) {
                String name = path.replace('\\', '/');
                imagesDir.child(name.substring(name.lastIndexOf('/') + 1)).q();
            }
    }

    public void load(FileHandle effectFile, FileHandle imagesDir) {
        q(effectFile, imagesDir);
    }

    // getEmitters
    public p3.a_2<ParticleEmitter> i() {
        return emitters;
    }

    public p3.a_2<ParticleEmitter> getEmitters() {
        return emitters;
    }

    // scaleEffect
    public void P(float scale) {
        this.scale *= scale;
        for (e_2 e : emitters) e.x(scale);
    }

    public void scaleEffect(float scale) {
        P(scale);
    }

    // setPosition
    public void R(float x, float y) {
        this.x = x;
        this.y = y;
        for (e_2 e : emitters) e.C(x, y);
    }

    public void setPosition(float x, float y) {
        R(x, y);
    }

    // start
    public void S() {
        for (e_2 e : emitters) e.running = true;
    }

    // reset: starts again
    public void N() {
        S();
    }

    // update: nothing to show
    public void T(float delta) {
    }

    public void update(float delta) {
        T(delta);
    }

    // draw: nothing is drawn
    public void h(u2.a_2 batch) {
    }

    public void draw(u2.a_2 batch) {
        h(batch);
    }

    // the emitters' images are not kept, so nothing is freed
    public void dispose() {
    }
}
