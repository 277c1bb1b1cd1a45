// Engine stand-in: readable name of the table n3.o_2.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends n3.o_2 {
}
