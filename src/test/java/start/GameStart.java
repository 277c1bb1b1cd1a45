/*
 * Runs the game inside Robolectric as a step-by-step script. Its frames run as main-looper
 * messages, so run(), which advances that looper's clock, is what moves the game forward. A step
 * finds its target in one of two ways: by reflection along public fields from
 * GameController.instance, or by searching the stage for a label's text. It then turns the actor's
 * middle into a screen point and sends MotionEvents through the game view. After each press,
 * waitForInput holds until GameController.inputEnabled is true again, so the next step is not
 * lost. StartTest reuses these same helpers, and screens() flattens the stage into one text line
 * per panel.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.mygdx.catte.AndroidLauncher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.GameMain;
import game.screen.GameController;

/**
 * The start: launches AndroidLauncher on the Robolectric host and plays the steps given in
 * -Dsteps, separated by ';': "wait SECONDS", "tap FIELD.PATH" (from GameController.instance, e.g.
 * scoreboard.settingsButton; a number picks an array item or a group's child), "tapat X Y" (a
 * world point), "back", "print", "type TEXT" (answers the open text input dialog); "serve" as the
 * first step starts the cross-promotion stand-in before the launch. The visible screens and their
 * label texts are printed at the end, then the pages the game opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStart {

    /**
     * Set by launch, and reassigned by StartTest for a second activity. The back, type and
     * gameView helpers and the end of start all read the activity from it.
     */
    public ActivityController<AndroidLauncher> controller;

    @Test
    public void start() throws Exception {
        // Defaults to "wait 5". Steps are split on ';' with no escape, so a type step cannot
        // contain one.
        String[] steps = System.getProperty("steps", "wait 5").split(";");
        // "serve" counts only as the first step. The loop below echoes it again but matches no
        // branch, as with any unknown step.
        if (steps[0].trim().equals("serve")) crosspromo.CrossPromoServer.start();
        launch();
        for (String step : steps) {
            step = step.trim();
            System.out.println("> " + step);
            // For "tapat", runs of spaces split the step; items 1 and 2 are X and Y, and any
            // further items are ignored.
            if (step.startsWith("wait ")) run(Float.parseFloat(step.substring(5)));
            else if (step.startsWith("tap ")) tap(actor(step.substring(4)));
            else if (step.startsWith("tapat ")) tapAt(Float.parseFloat(step.split(" +")[1]), Float.parseFloat(step.split(" +")[2]));
            else if (step.equals("back")) back();
            else if (step.startsWith("type ")) type(step.substring(5));
            else if (step.equals("print")) System.out.print(screens());
        }
        System.out.print(screens());
        // Drains the activities the game started, oldest first. Net.openURI starts ACTION_VIEW
        // intents, so these are the pages opened.
        for (android.content.Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; )
            System.out.println("== opened " + started.getDataString());
        if (controller.get().isFinishing()) System.out.println("== the activity has finished");
    }

    // Launches the game; tasks that an earlier game left on the shared timer are dropped.
    public void launch() {
        // Cleared before setup(), so only tasks left from an earlier launch in the same JVM are
        // dropped, not the new game's.
        p3.c0_2.instance().clear();
        // setup() takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    // Runs the game's frames for the given seconds of the host's clock.
    public void run(float seconds) {
        // idleFor moves the main looper's clock forward and runs every message that comes due.
        // With frames posted 16 ms apart, 1 s gives about 62 frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public void back() throws InterruptedException {
        controller.get().onBackPressed();
        // A short run lets the press take effect before waiting out the lock it may set.
        run(0.1f);
        waitForInput();
    }

    // Waits out the input lock that an accepted press sets (a thread of 100 ms real time).
    public static void waitForInput() throws InterruptedException {
        // The 110 ms sleep alone outlasts the 100 ms lock. The poll then allows up to 3 s more
        // (300 × 10 ms) if inputEnabled is still false.
        Thread.sleep(110);
        for (int i = 0; i < 300 && !GameController.inputEnabled; i++) Thread.sleep(10);
    }

    // Writes the text into the open text input dialog and presses OK.
    public void type(String text) throws InterruptedException {
        // This is the most recently shown dialog, the one the game's text input opened; its view
        // is the EditText that receives the text.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText(text);
        // OK does not reach the game at once: the answer is posted for the next frame, which the
        // 0.1 s run supplies.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        run(0.1f);
    }

    // A field path from GameController.instance, such as "scoreboard.settingsButton", or else the
    // text of a visible label, such as "QUIT".
    public static l3.b_2 actor(String path) throws Exception {
        Object value = GameController.instance;
        try {
            // Each dotted part moves one step from GameController.instance. getField sees public
            // fields only, inherited ones included.
            for (String name : path.split("\\.")) {
                // A number picks an array item or a group's child, e.g. cardSelector.cardTypeButtons.2
                if (name.matches("\\d+")) {
                    int index = Integer.parseInt(name);
                    // Arrays go through reflection and p3.a_2 through get. Anything else is cast
                    // to l3.e_2 and indexed in its children.
                    value = value.getClass().isArray() ? java.lang.reflect.Array.get(value, index)
                            : value instanceof p3.a_2 ? ((p3.a_2<?>) value).get(index) : ((l3.e_2) value).children.get(index);
                } else {
                    value = value.getClass().getField(name).get(value);
                }
            }
            // A value of another type throws ClassCastException, which is not caught.
            return (l3.b_2) value;
        } catch (NoSuchFieldException e) {
            // Only a missing field gets here. The whole path string, dots and all, is then looked
            // up as a label text. So "QUIT" works, while a mistyped path fails unless some label
            // shows that exact string.
            l3.b_2 label = labelWithText(GameMain.instance.stage.getRoot(), path);
            if (label == null) throw new IllegalArgumentException("Nothing to tap: " + path);
            return label;
        }
    }

    public static l3.b_2 labelWithText(l3.b_2 actor, String text) {
        // An actor whose T() is false is skipped together with everything under it.
        if (!actor.T()) return null;
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label
                && ((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).H0().toString().equals(text)) return actor;
        if (actor instanceof l3.e_2) {
            p3.a_2<l3.b_2> children = ((l3.e_2) actor).children;
            // Children are searched from the last index to the first, so when two labels share the
            // text, the later one in the list wins.
            for (int i = children.b - 1; i >= 0; i--) {
                l3.b_2 found = labelWithText(children.get(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // A finger down and up on the middle of the actor, through the game's view.
    public void tap(l3.b_2 target) throws InterruptedException {
        i3.l_2 point = target.X(new i3.l_2(target.J() / 2, target.z() / 2));
        tapAt(point.a, point.b);
    }

    // A finger down and up on a point of the world.
    public void tapAt(float worldX, float worldY) throws InterruptedException {
        i3.l_2 point = GameMain.instance.stage.f0().W(new i3.l_2(worldX, worldY));
        View view = gameView();
        // MotionEvent y counts down from the view's top, so point.b is flipped against the view
        // height. For example, b = 100 in a 480-px-high view gives y = 380.
        float x = point.a, y = view.getHeight() - point.b;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, and the up is stamped 50 ms later. dispatchTouchEvent
        // hands them to the view at once, before any frame runs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Frames and the input wait follow so that the next step sees the tap's result.
        run(0.1f);
        waitForInput();
    }

    public View gameView() {
        android.view.ViewGroup container = controller.get().bridge.container;
        // The game's view is taken to be the container's first child.
        return container.getChildAt(0);
    }

    // Each visible screen on the stage with the texts of its visible labels.
    public static String screens() {
        StringBuilder out = new StringBuilder("== screens\n");
        for (l3.b_2 actor : GameMain.instance.stage.getRoot().children) {
            if (actor == GameController.instance) {
                // The controller itself is split into its panels, so each panel gets a line of its
                // own.
                for (l3.b_2 panel : GameController.instance.children) describe(panel, out);
            } else {
                describe(actor, out);
            }
        }
        return out.toString();
    }

    public static void describe(l3.b_2 screen, StringBuilder out) {
        // Actors with T() false, or not of type l3.e_2, add no line.
        if (!screen.T() || !(screen instanceof l3.e_2)) return;
        List<String> texts = new ArrayList<>();
        labels(screen, texts);
        // Long lists (the leaderboard) show their first and last eight texts.
        if (texts.size() > 16) {
            List<String> all = texts;
            // For example, 20 texts give the first 8, "... (4 more)" and the last 8: 17 entries in
            // all.
            texts = new ArrayList<>(all.subList(0, 8));
            texts.add("... (" + (all.size() - 16) + " more)");
            texts.addAll(all.subList(all.size() - 8, all.size()));
        }
        out.append(screen.getClass().getSimpleName()).append(": ").append(String.join(" | ", texts)).append('\n');
    }

    public static void labels(l3.b_2 actor, List<String> texts) {
        if (!actor.T()) return;
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) {
            // Newlines become spaces so that each screen stays on one output line. Empty texts are
            // dropped, and texts over 60 characters are cut to 60 plus "...".
            String text = ((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).H0().toString().replace('\n', ' ');
            if (!text.isEmpty()) texts.add(text.length() > 60 ? text.substring(0, 60) + "..." : text);
        }
        if (actor instanceof l3.e_2) {
            // Children are visited in list order, unlike labelWithText, which starts from the
            // last.
            for (l3.b_2 child : ((l3.e_2) actor).children) labels(child, texts);
        }
    }
}
