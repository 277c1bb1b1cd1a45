// Engine stand-in: input state, the input processor and the text input dialog (an Android AlertDialog).
package com.badlogic.gdx;

import android.app.AlertDialog;
import android.widget.EditText;

public class Input {
    public static class Keys {
        public static final int BACK = 4;
    }

    public InputProcessor processor;
    public int touchX, touchY;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    // getX / getY of the last touch, in screen pixels
    public int g() {
        return touchX;
    }

    public int j() {
        return touchY;
    }

    // getTextInput: the answer (or the cancel) goes to the listener on the next frame
    public void f(final l2.k_2.c_2 listener, String title, String text, String hint) {
        final com.badlogic.gdx.backends.android.AndroidApplication host = com.badlogic.gdx.backends.android.AndroidApplication.instance;
        host.runOnUiThread(() -> {
            final EditText input = new EditText(host);
            input.setHint(hint);
            input.setText(text);
            new AlertDialog.Builder(host).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> host.p(() -> listener.a(input.getText().toString())))
                .setNegativeButton(android.R.string.cancel, (d, w) -> host.p(listener::b))
                .setOnCancelListener(d -> host.p(listener::b))
                .show();
        });
    }
}
