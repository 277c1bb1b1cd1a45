/*
 * Manages one full-screen dimming image, shared through static fields, that lies under popups and
 * catches taps on the background. fadeOut raises the image's alpha to 0.8, brings the layer to the
 * front and makes it touchable. fadeIn fades the alpha to 0 and only then disables touch. Because
 * these methods are static, the constructor must run before either of them is called.
 */
package app.screens;

import app.assets.Assets;
import app.ads.AppState;
import app.input.ButtonListener;
import app.scene.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import game.screen.GameController;
import game.screen.SoundManager;

public class OverlayScreen extends Group {
    /**
     * Set by the constructor and used by fadeOut to bring the layer to the front.
     */
    public static OverlayScreen instance;

    public static Image overlay;

    public OverlayScreen() {
        instance = this;

        overlay = new Image(Assets.findRegion("overlay"));
        overlay.setSize(AppState.WIDTH,AppState.HEIGHT);
        addActor(overlay);
        SceneUtils.centerActor(overlay,0,0);

        // Starts the overlay fading to clear, so at launch it ends untouchable.
        fadeIn();

        overlay.addListener(new ButtonListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Fading the alpha to 0 does not make the image invisible, so disabling touch is
                // what actually stops these clicks.
                if(!overlay.isVisible()) return;
                SoundManager.instance.playButtonClick();

                GameController.instance.dispatchClick();
            }
        });

        resizeOverlay();
    }

    public static void fadeIn() {
        SequenceAction action = new SequenceAction();
        action.addAction(Actions.sequence(
                Actions.alpha(0,0.4f),
                Actions.run(() -> disableOverlay())
        ));

        overlay.addAction(action);
    }

    public static void fadeOut() {
        SequenceAction action = new SequenceAction();
        action.addAction(Actions.alpha(0.8f,0.3f));
        overlay.addAction(action);

        overlay.setSize(AppState.WIDTH,AppState.HEIGHT);
        instance.toFront();

        overlay.setTouchable(Touchable.enabled);
    }

    public static void disableOverlay() {
        overlay.setTouchable(Touchable.disabled);
    }

    public void resizeOverlay() {
        // Does nothing until the overlay has a width, so calls made before it is sized are
        // ignored.
        if(overlay.getWidth() > 0) {
            overlay.setSize(AppState.WIDTH,AppState.HEIGHT);
            overlay.setPosition(0,0,Align.center);
        }
    }
}
