// Engine stand-in: tints the actor's colour towards an end colour (short form of ColorAction).
package m3;

public class c_2 extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
    final t2.b_2 start = new t2.b_2(), end = new t2.b_2();

    // setEndColor
    public void m(t2.b_2 color) {
        end.set(color);
    }

    protected void begin() {
        // The start colour is read from the actor's colour, and update writes there too; libGDX's
        // ColorAction works on the target's colour, or on a colour given with setColor.
        start.set(actor.color);
    }

    protected void update(float p) {
        t2.b_2 c = actor.color;
        c.a = lerp(start.a, end.a, p);
        c.b = lerp(start.b, end.b, p);
        c.c = lerp(start.c, end.c, p);
        c.d = lerp(start.d, end.d, p);
    }
}
