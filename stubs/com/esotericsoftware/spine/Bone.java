// Engine stand-in (spine runtime): a bone's position.
package com.esotericsoftware.spine;

public class Bone {
    public final String name;
    public float x, y;

    public Bone(String name) {
        this.name = name;
    }

    // setPosition
    public void i(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
