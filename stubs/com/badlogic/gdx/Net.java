// Engine stand-in: opening a link starts an ACTION_VIEW intent.
package com.badlogic.gdx;

import android.content.Intent;
import android.net.Uri;

public class Net {
    public boolean openURI(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.badlogic.gdx.backends.android.AndroidApplication.instance.startActivity(intent);
        return true;
    }
}
