// Engine stand-in: readable name of the actor l3.b_2; every engine actor type extends this.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends l3.b_2 {
}
