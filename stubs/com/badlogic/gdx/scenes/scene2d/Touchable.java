// Engine stand-in: readable name of l3.i_2 (an enum cannot be extended, so the constants are shared).
package com.badlogic.gdx.scenes.scene2d;

public final class Touchable {
    public static final l3.i_2 enabled = l3.i_2.enabled, disabled = l3.i_2.disabled, childrenOnly = l3.i_2.childrenOnly;
}
