// Engine stand-in: an event listener (short form of EventListener); handle returns true when it used the event.
package l3;

public interface d_2 {
    boolean handle(f_2 event);
}
