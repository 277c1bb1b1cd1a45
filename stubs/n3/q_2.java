// Engine stand-in: a one-line text field (short form of TextField); a touch on it calls its onscreen keyboard.
package n3;

import com.badlogic.gdx.utils.Align;

public class q_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
    // the text field style: font, colour, cursor, selection, background
    public static class h_2 {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public t2.b_2 fontColor;
        public o3.l_2 cursor, selection, background;

        public h_2(com.badlogic.gdx.graphics.g2d.BitmapFont font, t2.b_2 fontColor, o3.l_2 cursor, o3.l_2 selection, o3.l_2 background) {
            this.font = font;
            this.fontColor = fontColor;
            this.cursor = cursor;
            this.selection = selection;
            this.background = background;
        }
    }

    // the onscreen keyboard: a(true) shows it
    public interface d_2 {
        void a(boolean visible);
    }

    public String text;
    public h_2 style;
    public int align = Align.left;
    public d_2 keyboard;

    public q_2(String text, h_2 style) {
        this.text = text;
        this.style = style;
        s0(150, style.font.data.lineHeight);
        m(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public boolean i(l3.f_2 event, float x, float y, int pointer, int button) {
                // The keyboard starts null here, so a touch shows nothing until f1 sets one;
                // libGDX's TextField starts with a default keyboard that opens the platform's
                // onscreen keyboard.
                if (keyboard != null) keyboard.a(true);
                return super.i(event, x, y, pointer, button);
            }
        });
    }

    // setAlignment
    public void e1(int align) {
        this.align = align;
    }

    // setOnscreenKeyboard
    public void f1(d_2 keyboard) {
        this.keyboard = keyboard;
    }

    // getText
    public String T0() {
        return text;
    }

    // setText
    public void i1(String text) {
        // Null is stored as given here; libGDX's setText turns null into an empty string.
        this.text = text;
    }
}
