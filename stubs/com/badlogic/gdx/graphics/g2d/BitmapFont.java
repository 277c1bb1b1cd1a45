// Engine stand-in: a bitmap font read from a BMFont text .fnt file; it measures text (nothing is drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.HashMap;

public class BitmapFont {
    public static class BitmapFontData {
        public final FileHandle fontFile;
        public final ArrayList<String> imagePaths = new ArrayList<>();
        public final HashMap<Integer, Float> advances = new HashMap<>();
        public float lineHeight;
        // scale x (o) and y
        public float o = 1, scaleY = 1;

        /**
         * flip is ignored here; libGDX uses it to turn the glyphs for a y-down camera.
         */
        public BitmapFontData(FileHandle fontFile, boolean flip) {
            this.fontFile = fontFile;
            for (String line : fontFile.readString().split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("common ")) lineHeight = number(line, "lineHeight");
                else if (line.startsWith("page ")) imagePaths.add(value(line, "file").replace("\"", ""));
                else if (line.startsWith("char ")) advances.put((int) number(line, "id"), number(line, "xadvance"));
            }
            if (imagePaths.isEmpty()) throw new RuntimeException(fontFile.path + " names no page image");
        }

        static String value(String line, String key) {
            for (String part : line.split("\\s+(?=\\w+=)")) if (part.startsWith(key + "=")) return part.substring(key.length() + 1).trim();
            throw new RuntimeException("a font line lacks " + key + ": " + line);
        }

        static float number(String line, String key) {
            return Float.parseFloat(value(line, key));
        }

        // setScale
        public void m(float scale) {
            o = scaleY = scale;
        }

        // width of one line of text at this scale (a missing glyph counts as a space)
        public float width(CharSequence line) {
            float w = 0;
            Float space = advances.getOrDefault((int) ' ', lineHeight / 3);
            for (int i = 0; i < line.length(); i++) w += advances.getOrDefault((int) line.charAt(i), space);
            return w * o;
        }
    }

    public final BitmapFontData data;
    public final u2.h_2 region;

    public BitmapFont(BitmapFontData data, u2.h_2 region, boolean integer) {
        this.data = data;
        this.region = region;
    }

    // getData
    public BitmapFontData q() {
        return data;
    }

    // getRegion
    public u2.h_2 u() {
        return region;
    }

    public u2.h_2 getRegion() {
        return region;
    }
}
