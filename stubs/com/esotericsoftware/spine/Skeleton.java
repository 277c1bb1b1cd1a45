// Engine stand-in (spine runtime): a figure made from its data: root bone, scale and the current animation.
package com.esotericsoftware.spine;

public class Skeleton {
    public final SkeletonData data;
    public final Bone root;
    public float scaleX = 1, scaleY = 1, time;
    public String animation;
    public boolean loop;

    public Skeleton(SkeletonData data) {
        this.data = data;
        root = new Bone(data.bones.get(0));
    }

    // the root bone
    public Bone f() {
        return root;
    }

    // setScale
    public void g(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    // starts a named animation of the data
    public void setAnimation(String name, boolean loop) {
        if (!data.animations.contains(name)) throw new IllegalArgumentException("the skeleton has no animation " + name);
        animation = name;
        this.loop = loop;
        time = 0;
    }

    public void update(float delta) {
        time += delta;
    }
}
