// Engine stand-in: the engine's growable array (short form of Array); `b` is both the size and add.
package p3;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
    public Object[] items = new Object[16];
    public int b;

    public void b(T value) {
        if (b == items.length) items = Arrays.copyOf(items, b * 2 + 8);
        items[b++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index " + index + " >= size " + b);
        return (T) items[index];
    }

    public T peek() {
        if (b == 0) throw new IllegalStateException("the array holds nothing");
        return get(b - 1);
    }

    public boolean isEmpty() {
        return b == 0;
    }

    public T first() {
        if (b == 0) throw new IllegalStateException("the array holds nothing");
        return get(0);
    }

    public void E(int index, T value) {
        get(index);
        items[index] = value;
    }

    public void d(a_2<? extends T> array) {
        for (int i = 0; i < array.b; i++) b(array.get(i));
    }

    @SafeVarargs
    public final void p(T... array) {
        for (T t : array) b(t);
    }

    public int v(T value, boolean identity) {
        for (int i = 0; i < b; i++)
            if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) return i;
        return -1;
    }

    public boolean t(T value, boolean identity) {
        return v(value, identity) >= 0;
    }

    public T A(int index) {
        T old = get(index);
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[--b] = null;
        return old;
    }

    public boolean C(T value, boolean identity) {
        int i = v(value, identity);
        if (i < 0) return false;
        A(i);
        return true;
    }

    public void J(int i, int j) {
        Object t = get(i);
        get(j);
        items[i] = items[j];
        items[j] = t;
    }

    // a copy of the items, safe to loop over while the array changes
    public Object[] toArrayCopy() {
        return Arrays.copyOf(items, b);
    }

    public void clear() {
        Arrays.fill(items, null);
        b = 0;
    }

    @SuppressWarnings("unchecked")
    public void sort(Comparator<? super T> comparator) {
        Arrays.sort((T[]) items, 0, b, comparator);
    }

    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int i;
            public boolean hasNext() { return i < b; }
            public T next() { return get(i++); }
            public void remove() { A(--i); }
        };
    }
}
