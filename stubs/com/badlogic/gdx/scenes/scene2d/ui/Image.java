// Engine stand-in: readable name of the image n3.d_2.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Image extends n3.d_2 {
    public Image(u2.h_2 region) {
        super(region);
    }
}
