// Engine stand-in: math utilities (short form of MathUtils).
package i3;

import java.util.Random;

public class f_2 {
    public static final Random random = new Random();

    // a random long in [start, end]
    public static long n(long start, long end) {
        return start + (long) (random.nextDouble() * (end - start + 1));
    }

    // the next power of two at or above value
    public static int i(int value) {
        if (value <= 1) return 1;
        return Integer.highestOneBit(value - 1) << 1;
    }
}
