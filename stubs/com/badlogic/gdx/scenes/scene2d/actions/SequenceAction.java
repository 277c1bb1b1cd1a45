// Engine stand-in: readable name of the sequence m3.o_2.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends m3.o_2 {
    public SequenceAction(l3.a_2... actions) {
        super(actions);
    }
}
