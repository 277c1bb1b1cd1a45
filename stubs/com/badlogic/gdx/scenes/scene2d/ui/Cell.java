// Engine stand-in: one table cell: its actor, a fixed size if set, padding, expand and fill.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    public l3.b_2 actor;
    public float width = -1, height = -1, padTop, padLeft, padBottom, padRight;
    public boolean expand, fill;

    public Cell set(Cell defaults) {
        // Expand and fill are not copied, unlike libGDX's Cell.set, which copies every setting.
        width = defaults.width;
        height = defaults.height;
        padTop = defaults.padTop;
        padLeft = defaults.padLeft;
        padBottom = defaults.padBottom;
        padRight = defaults.padRight;
        return this;
    }

    // width
    public Cell o(float w) {
        width = w;
        return this;
    }

    public Cell width(float w) {
        return o(w);
    }

    // height
    public Cell e(float h) {
        height = h;
        return this;
    }

    public Cell height(float h) {
        return e(h);
    }

    // pad on every side
    public Cell h(float pad) {
        return i(pad, pad, pad, pad);
    }

    public Cell pad(float pad) {
        return h(pad);
    }

    // pad top, left, bottom, right
    public Cell i(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        return this;
    }

    // padBottom
    public Cell l(float pad) {
        padBottom = pad;
        return this;
    }

    // expand
    public Cell d() {
        expand = true;
        return this;
    }

    // fill
    public Cell c() {
        fill = true;
        return this;
    }

    public float prefWidth() {
        return (width >= 0 ? width : actor.width) + padLeft + padRight;
    }

    public float prefHeight() {
        return (height >= 0 ? height : actor.height) + padTop + padBottom;
    }
}
