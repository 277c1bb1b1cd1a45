// Engine stand-in: a texture atlas read from a libGDX text .atlas file; each page image is opened by name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class TextureAtlas {
    public final HashMap<String, TextureRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        String region = null;
        boolean newPage = true;
        for (String raw : packFile.readString().split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                newPage = true;
                region = null;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                if (newPage) page = new Texture(packFile.sibling(line).path);
                else region = line;
                newPage = false;
                continue;
            }
            newPage = false;
            if (region == null || page == null) continue;
            String key = line.substring(0, colon).trim();
            String[] v = line.substring(colon + 1).split(",");
            TextureRegion r = regions.get(region);
            if (r == null) regions.put(region, r = new TextureRegion(page));
            // Only the xy, size and bounds keys are read; rotate, orig, offset and index are
            // ignored, unlike libGDX, which applies them to each region.
            if (key.equals("xy")) r.l(num(v[0]), num(v[1]), r.width, r.height);
            else if (key.equals("size")) r.l(r.x, r.y, num(v[0]), num(v[1]));
            else if (key.equals("bounds")) r.l(num(v[0]), num(v[1]), num(v[2]), num(v[3]));
        }
    }

    static int num(String s) {
        return Integer.parseInt(s.trim());
    }

    // the region, or null when the atlas has none by that name
    public TextureRegion findRegion(String name) {
        return regions.get(name);
    }
}
