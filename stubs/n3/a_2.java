// Engine stand-in: short name of the button (com.badlogic.gdx.scenes.scene2d.ui.Button holds the members).
package n3;

public class a_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    // the button style: a up, b down, c checked
    public static class b_2 {
        /**
         * Only the up, down and checked drawables are held here; libGDX's ButtonStyle also has
         * over, disabled and other drawables.
         */
        public o3.l_2 a, b, c;

        public b_2() {
        }

        public b_2(o3.l_2 up, o3.l_2 down, o3.l_2 checked) {
            a = up;
            b = down;
            c = checked;
        }
    }

    public a_2(b_2 style) {
        super(style);
    }
}
