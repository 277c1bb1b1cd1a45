// Engine stand-in: readable name of the sound p2.b_2.
package com.badlogic.gdx.audio;

public class Sound extends p2.b_2 {
    public Sound(com.badlogic.gdx.files.FileHandle file) {
        super(file);
    }
}
