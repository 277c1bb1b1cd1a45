/*
 * Starts the game and runs every frame. create sets up a camera, a Stage sized to the AppState
 * world and the actionRunner actor, builds Preferences and Assets, queues the game assets and puts
 * the LoadingScreen on the stage. Each frame, render polls Assets.manager and passes the
 * percentage to the loading screen. When loading completes, render calls finishLoading once: it
 * loads the atlases, builds SoundManager, GameScreen and GameController, and takes the loading
 * screen away. Every frame, loaded or not, ends with the stage acting and drawing.
 */
package app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import app.ads.AppState;
import app.assets.Assets;
import app.screens.LoadingScreen;
import app.storage.Preferences;
import app.table.CameraFocus;
import game.screen.GameController;
import game.screen.GameScreen;
import game.screen.SoundManager;

/**
 * The game: a stage whose camera is centred on 0,0 over the world size, the loading screen until
 * the assets are in, then the table screen and GameController.
 */
public class GameMain implements ApplicationListener {

    public static GameMain instance;

    public OrthographicCamera camera;
    public Stage stage;
    // Runs the camera's timed actions.
    public l3.b_2 actionRunner;
    public LoadingScreen loadingScreen;
    /**
     * Set once, by finishLoading, which stops render from polling the asset manager again.
     */
    public boolean loaded;

    @Override
    public void create() {
        instance = this;
        // A game started again in the same process begins with no screen queued for the camera.
        CameraFocus.pending.clear();
        camera = new OrthographicCamera();
        stage = new Stage(new Viewport(AppState.WIDTH, AppState.HEIGHT, camera)) {
            @Override
            public boolean keyDown(int keycode) {
                // The back key closes the topmost panel, or opens the quit dialog.
                if (keycode == Input.Keys.BACK && GameController.instance != null) {
                    GameController.instance.dispatchClick();
                }
                // True is returned for every key, BACK or not.
                return true;
            }
        };
        stage.f0().update(l2.i_2.b.width, l2.i_2.b.height);
        l2.i_2.d.setInputProcessor(stage);
        actionRunner = new l3.b_2();
        stage.addActor(actionRunner);

        new Preferences();
        new Assets();
        Assets.queueGameAssets();
        loadingScreen = new LoadingScreen();
        stage.addActor(loadingScreen);
    }

    @Override
    public void render() {
        if (!loaded) {
            if (Assets.manager.update()) {
                finishLoading();
            } else {
                // getProgress runs from 0 to 1, so 0.456 shows as 45 after the int cast.
                loadingScreen.setProgress((int) (Assets.manager.getProgress() * 100));
            }
        }
        stage.act(l2.i_2.b.d());
        stage.draw();
    }

    public void finishLoading() {
        loaded = true;
        loadingScreen.setProgress(100);
        Assets.loadAtlases();
        new SoundManager();
        stage.addActor(new GameScreen());
        stage.addActor(new GameController());
        stage.getRoot().Q0(loadingScreen);
    }
}
