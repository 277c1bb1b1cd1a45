// Engine stand-in: an input event (short form of InputEvent) fired by the stage through listeners.
package l3;

public class f_2 {
    public enum Type { touchDown, touchUp, touchDragged }

    public Type type;
    public float stageX, stageY;
    public int pointer, button;
    public b_2 target, listenerActor;
    public com.badlogic.gdx.scenes.scene2d.Stage stage;
    public boolean handled;

    // the event's point in the actor's own coordinates
    public i3.l_2 toCoordinates(b_2 actor, i3.l_2 out) {
        out.c(stageX, stageY);
        return actor.stageToLocal(out);
    }
}
