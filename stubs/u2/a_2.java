// Engine stand-in: the sprite batch (short form of Batch); nothing is drawn.
package u2;

public class a_2 {
    public Object projection;

    // setProjectionMatrix
    public void L(Object matrix) {
        projection = matrix;
    }
}
