// Stand-in for Firebase Remote Config: no server to fetch from; it answers the activated values (none unless a
// test puts some in) or else the in-app defaults of an XML resource.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig instance;

    public final Map<String, String> values = new HashMap<>();
    public final Map<String, String> defaults = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    // Reads res/xml <defaultsMap><entry><key/><value/></entry></defaultsMap> of the running app.
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Parses on the calling thread, so the task is already complete when it is returned,
        // unlike the real asynchronous load.
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null, value = "";
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    defaults.put(key, value);
                    key = null;
                    value = "";
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only stored; with nothing fetched, the interval has no effect.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    // Nothing is fetched, so nothing new is activated.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    // An unknown key answers "", as the real one does.
    public String getString(String key) {
        return values.getOrDefault(key, defaults.getOrDefault(key, ""));
    }
}
