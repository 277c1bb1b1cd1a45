// Engine stand-in (spine runtime): a figure's bones, attachments and animation names read from its .json file;
// every region attachment must be in the figure's atlas.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

public class SkeletonData {
    public final ArrayList<String> bones = new ArrayList<>(), animations = new ArrayList<>();

    public SkeletonData(TextureAtlas atlas, FileHandle jsonFile) {
        JsonValue root = new JsonReader().parse(jsonFile.readString());
        JsonValue b = root.z("bones");
        for (int i = 0; b != null && i < b.k; i++) bones.add(b.y(i).I("name"));
        if (bones.isEmpty()) throw new RuntimeException(jsonFile.path + " holds no bones");
        JsonValue a = root.z("animations");
        for (int i = 0; a != null && i < a.k; i++) animations.add(((org.json.JSONObject) a.value).names().optString(i));
        JsonValue skins = root.z("skins");
        for (int s = 0; skins != null && s < skins.k; s++) {
            JsonValue slots = skins.y(s).z("attachments");
            for (int i = 0; slots != null && i < slots.k; i++) {
                org.json.JSONObject slot = (org.json.JSONObject) slots.y(i).value;
                for (int j = 0; j < slot.length(); j++) {
                    String name = slot.names().optString(j);
                    org.json.JSONObject att = slot.optJSONObject(name);
                    String region = att.optString("path", att.optString("name", name));
                    // Only region attachments are checked; spine's AtlasAttachmentLoader also
                    // needs atlas regions for mesh attachments.
                    if (att.optString("type", "region").equals("region") && atlas.findRegion(region) == null)
                        throw new RuntimeException("no region named " + region + " in the atlas, for attachment " + name);
                }
            }
        }
    }
}
