// Engine stand-in: the Android host. initializeForView gives the game's View; on the main looper it calls
// create() once, then each frame runs posted runnables, due timer tasks and render() with the clock's delta.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;

import java.util.ArrayList;
import java.util.HashMap;

public class AndroidApplication extends Activity implements Application {
    public static final long FRAME_MS = 16;
    public static AndroidApplication instance;

    public ApplicationListener listener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ArrayList<Runnable> runnables = new ArrayList<>();
    final HashMap<String, l2.p_2> preferences = new HashMap<>();
    boolean created, looping;
    long lastFrame;
    final Runnable frame = this::frame;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        instance = this;
        this.listener = listener;
        Gdx.app = l2.i_2.a = this;
        Gdx.graphics = l2.i_2.b = new Graphics();
        Gdx.input = l2.i_2.d = new Input();
        Gdx.files = l2.i_2.e = new Files();
        Gdx.net = new Net();
        Gdx.graphics.width = getResources().getDisplayMetrics().widthPixels;
        Gdx.graphics.height = getResources().getDisplayMetrics().heightPixels;
        startLoop();
        return new GameView(this);
    }

    void startLoop() {
        if (looping || isFinishing()) return;
        looping = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    /**
     * libGDX renders on a GL thread of its own. Here each frame is a main-looper message posted
     * FRAME_MS apart, so only the looper's clock advances the game.
     */
    void frame() {
        if (!looping) return;
        long now = SystemClock.uptimeMillis();
        Gdx.graphics.deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (!created) {
            created = true;
            listener.create();
        }
        ArrayList<Runnable> due;
        synchronized (runnables) {
            due = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable r : due) r.run();
        p3.c0_2.update(Gdx.graphics.deltaTime);
        listener.render();
        if (looping) handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null) startLoop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        looping = false;
        handler.removeCallbacks(frame);
    }

    // the back key goes to the input processor
    @Override
    public void onBackPressed() {
        if (Gdx.input != null && Gdx.input.processor != null) Gdx.input.processor.keyDown(Input.Keys.BACK);
    }

    /**
     * libGDX's exit posts finish() to the UI handler, but this calls it at once, so isFinishing()
     * is true as soon as the press is handled.
     */
    public void e() {
        finish();
    }

    // Download threads post here too, so the list is guarded.
    public void p(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public l2.p_2 getPreferences(String name) {
        return preferences.computeIfAbsent(name, n -> new l2.p_2(getSharedPreferences(n, Context.MODE_PRIVATE)));
    }

    // the game's view: nothing is drawn on it; touches go to the input processor
    static class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            Gdx.graphics.width = w;
            Gdx.graphics.height = h;
        }

        /**
         * libGDX queues touches and hands them to the processor during the next frame. Here they
         * reach it at once, inside dispatchTouchEvent.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            com.badlogic.gdx.InputProcessor p = Gdx.input.processor;
            int i = ev.getActionIndex();
            int x = (int) ev.getX(i), y = (int) ev.getY(i), pointer = ev.getPointerId(i);
            Gdx.input.touchX = x;
            Gdx.input.touchY = y;
            if (p == null) return true;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    p.touchDown(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    p.touchUp(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int k = 0; k < ev.getPointerCount(); k++)
                        p.touchDragged((int) ev.getX(k), (int) ev.getY(k), ev.getPointerId(k));
                    break;
            }
            return true;
        }
    }
}
