/*
 * Wraps a spine Skeleton in a stage actor. loadData builds skeleton data from an atlas that Assets
 * already holds, and each j step advances the skeleton by the same delta after the base step.
 */
package app.anim;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

import app.assets.Assets;

/**
 * A spine figure on the stage: its skeleton plays the animation set on it as the stage acts.
 */
public class AnimatedFigure extends l3.b_2 {

    public final Skeleton skeleton;

    public AnimatedFigure(SkeletonData data) {
        skeleton = new Skeleton(data);
    }

    // The figure's skeleton from spine/china_model, over the atlas that Assets loaded for it.
    public static SkeletonData loadData(String name) {
        // Assets.atlases must hold an atlas under name, so call this after Assets.loadAtlases,
        // which GameMain.finishLoading runs.
        return new SkeletonData(Assets.atlases.get(name), l2.i_2.e.a("spine/china_model/" + name + ".json"));
    }

    public void setAnimation(int track, String name, boolean loop) {
        skeleton.setAnimation(name, loop);
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        skeleton.update(delta);
    }
}
