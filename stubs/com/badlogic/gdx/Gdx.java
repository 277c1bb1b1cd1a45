// Engine stand-in: readable name of the globals l2.i_2; the host sets both forms.
package com.badlogic.gdx;

public class Gdx extends l2.i_2 {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Net net;
}
