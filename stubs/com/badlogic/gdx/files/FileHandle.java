// Engine stand-in: a file in the app's assets (internal files), read through the Android AssetManager.
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    /**
     * Every handle reads the assets; libGDX's FileHandle also has classpath, local, external and
     * absolute types.
     */
    public InputStream read() {
        try {
            return com.badlogic.gdx.backends.android.AndroidApplication.instance.getAssets().open(path);
        } catch (IOException e) {
            throw new RuntimeException("no asset file " + path, e);
        }
    }

    // readBytes
    public byte[] q() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + path, e);
        }
    }

    public String readString() {
        return new String(q(), StandardCharsets.UTF_8);
    }

    // the files of this folder
    public FileHandle[] list() {
        try {
            String[] names = com.badlogic.gdx.backends.android.AndroidApplication.instance.getAssets().list(path);
            FileHandle[] files = new FileHandle[names.length];
            for (int i = 0; i < names.length; i++) files[i] = child(names[i]);
            return files;
        } catch (IOException e) {
            throw new RuntimeException("cannot list the folder " + path, e);
        }
    }

    public FileHandle child(String name) {
        return new FileHandle(path.isEmpty() ? name : path.replaceAll("/+$", "") + "/" + name);
    }

    /**
     * libGDX throws for the sibling of the root, an empty path; this method has no such check.
     */
    public FileHandle sibling(String name) {
        int i = path.lastIndexOf('/');
        return new FileHandle(i < 0 ? name : path.substring(0, i + 1) + name);
    }
}
