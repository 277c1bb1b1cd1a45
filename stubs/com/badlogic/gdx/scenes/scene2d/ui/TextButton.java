// Engine stand-in: a button with a centred label child (TextButton; n3.p_2 is its short name).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Align;

public class TextButton extends n3.a_2 {
    public final n3.g_2 label;

    public TextButton(String text, n3.p_2.a_2 style) {
        super(style);
        label = new n3.g_2(text, new n3.g_2.a_2(style.p, style.q));
        label.J0(Align.center);
        s0(Math.max(width, label.width), Math.max(height, label.height));
        label.h0(0, 0, width, height);
        D0(label);
    }

    // getLabel
    public n3.g_2 G1() {
        return label;
    }

    // getText
    public CharSequence I1() {
        return label.H0();
    }

    // setText
    public void J1(String text) {
        label.O0(text);
    }

    // getStyle
    public n3.p_2.a_2 H1() {
        return (n3.p_2.a_2) style;
    }

    public n3.p_2.a_2 getStyle() {
        return H1();
    }
}
