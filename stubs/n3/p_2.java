// Engine stand-in: short name of the text button (com.badlogic.gdx.scenes.scene2d.ui.TextButton holds the members).
package n3;

public class p_2 extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    // the text button style: p font, q font colour (fontColor, the readable name, is kept but not read)
    public static class a_2 extends n3.a_2.b_2 {
        public com.badlogic.gdx.graphics.g2d.BitmapFont p;
        public t2.b_2 q, fontColor;
        public float unpressedOffsetY, pressedOffsetY, checkedOffsetY;
    }

    public p_2(String text, a_2 style) {
        super(text, style);
    }
}
