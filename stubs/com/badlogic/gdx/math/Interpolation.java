// Engine stand-in: readable name of the interpolations i3.e_2.
package com.badlogic.gdx.math;

public abstract class Interpolation extends i3.e_2 {
}
