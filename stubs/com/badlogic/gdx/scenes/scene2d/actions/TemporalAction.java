// Engine stand-in: an action that runs over a duration, with an optional interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class TemporalAction extends l3.a_2 {
    public float duration, time;
    public i3.e_2 interpolation;
    boolean began, complete;

    public boolean a(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) percent = interpolation.a(percent);
        // No end() is called on completion and there is no reverse, unlike the libGDX
        // TemporalAction.
        update(percent);
        return complete;
    }

    protected void begin() {
    }

    protected abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    // setDuration
    public void j(float duration) {
        this.duration = duration;
    }

    public TemporalAction set(float duration, i3.e_2 interpolation) {
        this.duration = duration;
        this.interpolation = interpolation;
        return this;
    }

    protected static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }
}
