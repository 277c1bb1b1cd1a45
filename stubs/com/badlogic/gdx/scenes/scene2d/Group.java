// Engine stand-in: readable name of the group l3.e_2.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends l3.e_2 {
}
