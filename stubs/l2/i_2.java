// Engine stand-in: the engine globals (short form of Gdx): a app, b graphics, d input, e files.
package l2;

public class i_2 {
    public static com.badlogic.gdx.Application a;
    public static com.badlogic.gdx.Graphics b;
    public static com.badlogic.gdx.Input d;
    public static com.badlogic.gdx.Files e;
}
