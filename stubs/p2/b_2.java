// Engine stand-in: a sound (short form of Sound): the file is read when loaded; play makes no noise.
package p2;

public class b_2 {
    public final com.badlogic.gdx.files.FileHandle file;
    public int plays;

    public b_2(com.badlogic.gdx.files.FileHandle file) {
        this.file = file;
        file.q();
    }

    public long play() {
        return ++plays;
    }
}
