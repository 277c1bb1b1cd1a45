// Engine stand-in: short name of the label (com.badlogic.gdx.scenes.scene2d.ui.Label holds the members).
package n3;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    // the label style: a is the font
    public static class a_2 {
        /**
         * Only a font and a colour are held here; libGDX's LabelStyle also carries a background
         * drawable.
         */
        public com.badlogic.gdx.graphics.g2d.BitmapFont a;
        public t2.b_2 fontColor;

        public a_2(com.badlogic.gdx.graphics.g2d.BitmapFont font, t2.b_2 fontColor) {
            a = font;
            this.fontColor = fontColor;
        }
    }

    public g_2(CharSequence text, a_2 style) {
        super(text, style);
    }
}
