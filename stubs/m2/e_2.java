// Engine stand-in: the asset manager (short form of AssetManager): load queues by name and type, update loads
// the queue from the assets (textures, atlases, fonts, sounds), get returns a loaded asset.
package m2;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.LinkedHashMap;

public class e_2 {
    public final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> assets = new LinkedHashMap<>();
    int queued;

    public void load(String fileName, Class<?> type) {
        // A name already loaded or queued is silently skipped here, with no reference count and no
        // type check; libGDX counts references and throws when the same name comes with a
        // different type.
        if (assets.containsKey(fileName) || queue.containsKey(fileName)) return;
        queue.put(fileName, type);
        queued++;
    }

    // loads one queued asset; true when the queue is empty
    public boolean update() {
        if (queue.isEmpty()) return true;
        String name = queue.keySet().iterator().next();
        assets.put(name, open(name, queue.remove(name)));
        return queue.isEmpty();
    }

    public float getProgress() {
        return queued == 0 ? 1 : 1 - queue.size() / (float) queued;
    }

    static Object open(String name, Class<?> type) {
        FileHandle file = l2.i_2.e.a(name);
        if (type == Texture.class) return new Texture(name);
        if (type == TextureAtlas.class) return new TextureAtlas(file);
        if (type == Sound.class) return new Sound(file);
        if (type == BitmapFont.class) {
            BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData(file, false);
            // Only the first page image named in the font file is loaded here; libGDX loads every
            // page a BitmapFont lists.
            return new BitmapFont(data, new TextureRegion(new Texture(file.sibling(data.imagePaths.get(0)).path)), false);
        }
        throw new IllegalArgumentException("nothing here loads a " + type.getSimpleName());
    }

    // get
    public <T> T u(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) throw new RuntimeException(fileName + " has not been loaded");
        return type.cast(asset);
    }

    public <T> T get(String fileName, Class<T> type) {
        return u(fileName, type);
    }
}
