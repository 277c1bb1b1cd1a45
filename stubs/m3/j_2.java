// Engine stand-in: repeats its action forever (short form of RepeatAction).
package m3;

public class j_2 extends l3.a_2 {
    final l3.a_2 action;

    public j_2(l3.a_2 action) {
        this.action = action;
    }

    public boolean a(float delta) {
        if (action.a(delta)) action.restart();
        return false;
    }

    public void restart() {
        action.restart();
    }

    public void setActor(l3.b_2 actor) {
        super.setActor(actor);
        action.setActor(actor);
    }
}
