// Engine stand-in: an action run by its actor each frame (short form of Action); a(delta) returns true when done.
package l3;

public abstract class a_2 {
    public b_2 actor;

    public abstract boolean a(float delta);

    public void restart() {
    }

    /**
     * Only the field is set here; libGDX's Action also sets its target and, when given null,
     * returns a pooled action to its pool.
     */
    public void setActor(b_2 actor) {
        this.actor = actor;
    }
}
