// Engine stand-in: a text actor (Label; n3.g_2 is its short name): text, style, alignment, font scale, wrap;
// its first size is the text's size in the style's font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Align;

public class Label extends com.badlogic.gdx.scenes.scene2d.Actor {
    public final StringBuilder text = new StringBuilder();
    public n3.g_2.a_2 style;
    public float fontScaleX = 1, fontScaleY = 1;
    public int align = Align.left;
    public boolean wrap;

    public Label(CharSequence text, n3.g_2.a_2 style) {
        this.style = style;
        O0(text.toString());
        s0(f(), getPrefHeight());
    }

    // the text
    public StringBuilder H0() {
        return text;
    }


    // setText
    public void O0(String newText) {
        text.setLength(0);
        text.append(newText);
    }

    public void setText(CharSequence newText) {
        O0(newText.toString());
    }

    // getStyle
    public n3.g_2.a_2 G0() {
        return style;
    }

    // setAlignment
    public void J0(int align) {
        this.align = align;
    }

    public void setAlignment(int align) {
        J0(align);
    }

    // setFontScale
    public void L0(float scale) {
        fontScaleX = fontScaleY = scale;
    }

    // setWrap
    public void P0(boolean wrap) {
        this.wrap = wrap;
    }

    public void setWrap(boolean wrap) {
        P0(wrap);
    }

    // getPrefWidth: the widest line
    public float f() {
        // Wrap is ignored here; in libGDX, a wrapped label's preferred width is 0.
        float w = 0;
        for (String line : text.toString().split("\n", -1)) w = Math.max(w, style.a.data.width(line));
        return w * fontScaleX;
    }

    public float getPrefHeight() {
        return text.toString().split("\n", -1).length * style.a.data.lineHeight * style.a.data.scaleY * fontScaleY;
    }
}
