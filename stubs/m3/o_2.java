// Engine stand-in: runs its actions one after another (short form of SequenceAction).
package m3;

public class o_2 extends com.badlogic.gdx.scenes.scene2d.actions.ParallelAction {
    int index;

    public o_2(l3.a_2... actions) {
        super(actions);
    }

    public boolean a(float delta) {
        if (index >= actions.b) return true;
        l3.b_2 owner = actor;
        if (actions.get(index).a(delta)) {
            if (owner == null || actor == null) return true; // the actor dropped this action meanwhile
            index++;
        }
        return index >= actions.b;
    }

    public void restart() {
        super.restart();
        index = 0;
    }
}
