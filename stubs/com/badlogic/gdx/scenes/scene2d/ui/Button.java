// Engine stand-in: a button (Button; n3.a_2 is its short name): a group with a style, sized to its up drawable.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends com.badlogic.gdx.scenes.scene2d.Group {
    public n3.a_2.b_2 style;
    public boolean transform;

    public Button(n3.a_2.b_2 style) {
        E1(style);
        if (style.a != null) s0(style.a.getMinWidth(), style.a.getMinHeight());
    }

    // setStyle
    public void E1(n3.a_2.b_2 style) {
        this.style = style;
    }

    // setTransform
    public void W0(boolean transform) {
        this.transform = transform;
    }
}
