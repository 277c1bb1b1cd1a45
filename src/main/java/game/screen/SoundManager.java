/*
 * Plays short UI and game sound effects. Each play method returns at once when
 * GameSettings.instance.soundEnabled is false; otherwise it fetches the clip by its asset path
 * from the shared Assets.manager through u, typed as b_2, and calls play.
 */
package game.screen;

import app.assets.Assets;
import app.settings.GameSettings;

import p2.b_2;

public class SoundManager {
    
    /**
     * Set by the constructor, so the most recently built SoundManager is the one reached through
     * instance.
     */
    public static SoundManager instance;
    public m2.e_2 assetManager;
    
    public SoundManager(){
        instance = this;
        assetManager = Assets.manager;
    }
    
    public void playButtonClick(){
        // soundEnabled is checked on every call, so turning sound off or on takes effect from the
        // next play.
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/buttonClick.mp3", b_2.class).play();
    }
    
    public void playCoin(){
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/coin.wav", b_2.class).play();
    }
    
    public void playDownCards(){
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/downcards.mp3", b_2.class).play();
    }
    
    public void playEatCard(){
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/eatcard.wav", b_2.class).play();
    }
    
    public void playLose(){
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/lose.wav", b_2.class).play();
    }
    
    public void playPlayCard(){
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/playcard.wav", b_2.class).play();
    }
    
    public void playWin(){
        if(!GameSettings.instance.soundEnabled) return;
        assetManager.u("Sounds/win.mp3", b_2.class).play();
    }
}
