// Engine stand-in: short name of the input interface; only its text input listener is named.
package l2;

public interface k_2 {
    interface c_2 {
        // input
        void a(String text);

        // canceled
        void b();
    }
}
