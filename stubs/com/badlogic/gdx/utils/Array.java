// Engine stand-in: readable name of the array p3.a_2; its size field follows add and removeValue;
// shuffle draws from the engine's random source.
package com.badlogic.gdx.utils;

public class Array<T> extends p3.a_2<T> {
    public int size;

    public void add(T value) {
        b(value);
        size = b;
    }

    public boolean removeValue(T value, boolean identity) {
        boolean removed = C(value, identity);
        size = b;
        return removed;
    }

    public void shuffle() {
        for (int i = b - 1; i > 0; i--) J(i, i3.f_2.random.nextInt(i + 1));
    }
}
