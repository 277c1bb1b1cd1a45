// Engine stand-in: readable name of the input event l3.f_2 (the stage makes these).
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends l3.f_2 {
}
