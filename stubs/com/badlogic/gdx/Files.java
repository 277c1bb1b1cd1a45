// Engine stand-in: file access; internal files are the app's assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Only internal files exist here; libGDX's Files also gives classpath, local, external and
 * absolute ones.
 */
public class Files {
    // internal
    public FileHandle a(String path) {
        return new FileHandle(path);
    }

    public FileHandle internal(String path) {
        return a(path);
    }
}
