/*
 * Checks the image files in each asset folder before loading. It rejects any PNG or JPEG file
 * whose bytes fail AssetCodec's plain-file test.
 */
package app.resources;

import com.badlogic.gdx.files.FileHandle;

import assets.AssetCodec;

/**
 * Checks the asset folders before the manager loads from them: with encoded set, every image
 * there must be a plain one, since an encoded file cannot be read here.
 */
public final class ResourceLoader {

    public static void load(boolean encoded, m2.e_2 manager, String[] folders) {
        // With encoded false, no folder is read at all.
        if (!encoded) return;
        for (String folder : folders) {
            for (FileHandle file : l2.i_2.e.a(folder).list()) {
                // Only files ending in .png or .jpg are checked. Other files in the folder pass
                // through unread.
                if (file.path.endsWith(".png") || file.path.endsWith(".jpg")) {
                    byte[] data = file.q();
                    // decode always throws IllegalStateException, so a single failing image stops
                    // the whole load.
                    if (AssetCodec.isEncoded(data)) AssetCodec.decode(data);
                }
            }
        }
    }
}
