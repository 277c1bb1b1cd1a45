/*
 * Gives static access to the game's libGDX assets through one shared AssetManager, which the
 * constructor creates and hands to ResourceLoader. The queue methods only register files with the
 * manager. loadAtlases, loadTextureRegion and loadTexture read files that must have finished
 * loading, and findRegion needs loadAtlases to have set uiAtlas. The name helpers build region
 * names from an index.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

import app.resources.ResourceLoader;

public class Assets {
    /**
     * Null until an Assets instance is constructed; each construction replaces it with a new
     * manager.
     */
    public static AssetManager manager;
    public static TextureAtlas uiAtlas;
    /**
     * Keyed by short names; loadAtlases stores the figure atlas under "figure".
     */
    public static HashMap<String, TextureAtlas> atlases = new HashMap<>();

    public static TextureRegion findRegion(String name) {
        return uiAtlas.findRegion(name);
    }
    public static String bannerPath = "UI/bannerAdfly.jpg";

    public static TextureRegion loadTextureRegion(String path) {
        Texture t = manager.get(path, Texture.class);
        // The filter is set on the Texture instance the manager holds for this path, so it applies
        // to every region made from it.
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new TextureRegion(t);
    }

    /**
     * Returns the BitmapFont loaded from path and sets linear filtering on the texture of its
     * region.
     */
    public static BitmapFont loadTexture(String path) {
        BitmapFont t = manager.get(path, BitmapFont.class);
        t.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return t;
    }

    public static void loadAtlases() {
        uiAtlas = manager.get("Texture/ui.atlas", TextureAtlas.class);
        atlases.put("figure", manager.get("spine/china_model/figure.atlas", TextureAtlas.class));
    }

    public static void queueAtlases() {
        manager.load("Texture/ui.atlas", TextureAtlas.class);
        manager.load("spine/china_model/figure.atlas", TextureAtlas.class);
    }
    public static void queueFont(String path) {
        manager.load(path, BitmapFont.class);
    }
    public static void queueTexture(String path) {
        manager.load(path, Texture.class);
    }

    /**
     * Queues the two atlases, three textures, eight fonts and seven sounds; nothing is read until
     * the manager updates or finishes loading.
     */
    public static void queueGameAssets() {
        queueAtlases();
        queueTexture(bannerPath);
        queueTexture("UI/backgroundGamePlay.jpg");
        queueTexture("UI/backgroundStart.jpg");

        queueFont("Fonts/font_blue.fnt");
        queueFont("Fonts/font_gold.fnt");
        queueFont("Fonts/font_purple.fnt");
        queueFont("Fonts/font_silver.fnt");
        queueFont("Fonts/font_yellow.fnt");
        queueFont("Fonts/purpleRankpurpleRank.fnt");
        queueFont("Fonts/Saira_ExtraBold.fnt");
        queueFont("Fonts/Saira_Regular.fnt");

        manager.load("Sounds/buttonClick.mp3",  Sound.class);
        manager.load("Sounds/downcards.mp3",  Sound.class);
        manager.load("Sounds/eatcard.wav",  Sound.class);
        manager.load("Sounds/lose.wav",  Sound.class);
        manager.load("Sounds/playcard.wav",  Sound.class);
        manager.load("Sounds/coin.wav",  Sound.class);
        manager.load("Sounds/win.mp3",  Sound.class);

    }
    public Assets() {
        manager = new AssetManager();

        ResourceLoader.load(true, manager, new String[]{"Preload", "Texture", "UI", "Fonts", "spine/china_model"});

    }

    public static final String dayName(int index) {
        return "day" + index;
    }

    /**
     * Gives the index as decimal text, e.g. 7 gives "7".
     */
    public static final String indexString(int index) {
        return index + "";
    }

    public static final String cryEmoticonName(int index) {
        return "emoticon_cry_" + index;
    }

    public static final String smileEmoticonName(int index) {
        return "emoticon_smile_" + index;
    }

    public static final String chiImageName(int index) {
        return "img_chi" + index;
    }

    public static final String scoreBetName(int index) {
        return "scoreBet" + index;
    }

    public static final String backName(int index) {
        return "back_" + index;
    }

    // Indices above 13 use the last avatar.
    public static final String avatarName(int index) {
        // For example, 5 gives "ava_5" and 20 gives "ava_13".
        return "ava_" + (index > 13 ? 13 : index);
    }

}
