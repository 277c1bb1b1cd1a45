// Engine stand-in: preferences (short form of Preferences), backed by Android SharedPreferences.
package l2;

import android.content.SharedPreferences;

public class p_2 {
    public final SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public p_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public p_2 putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public p_2 putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public p_2 putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    // putInteger
    public p_2 e(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    // getBoolean
    public boolean d(String key) {
        return prefs.getBoolean(key, false);
    }

    // getString
    public String g(String key) {
        return f(key, "");
    }

    // getString with a default
    public String f(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    // getInteger
    public int h(String key) {
        return c(key, 0);
    }

    // getInteger with a default
    public int c(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    // getLong with a default
    public long a(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        return g(key);
    }

    public int getInteger(String key) {
        return h(key);
    }

    public p_2 putInteger(String key, int value) {
        return e(key, value);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void clear() {
        edit().clear();
    }

    public void flush() {
        if (editor != null) editor.commit();
        editor = null;
    }
}
