/*
 * Detects whether a JSON payload is a repeat of the last stored one by comparing their text forms.
 */
package checks;

import org.json.JSONObject;

public final class Checker {

    /**
     * A payload is a duplicate when it reads the same as the last stored JSON; with nothing stored
     * it never is.
     */
    public static boolean isDuplicate(JSONObject payload, JSONObject stored) {
        // payload must not be null when stored is non-null, because its toString is called.
        return stored != null && payload.toString().equals(stored.toString());
    }
}
