// Stand-in for the game's server: no server; sign-up records the name and avatar locally and succeeds.
package backend;

import android.os.Handler;
import android.os.Looper;

public class Backend {
    public static String playerName;
    public static int avatarIndex;
    public static String signedUpName;
    public static int signedUpAvatar = -1;

    public static void signUp(Runnable onFailure, Runnable onSuccess) {
        signedUpName = playerName;
        signedUpAvatar = avatarIndex;
        new Handler(Looper.getMainLooper()).post(onSuccess);
    }

    // Runs the request again after delayMs; with no server it succeeds.
    public static void retryLater(long delayMs, Runnable onFailure, Runnable onSuccess) {
        new Handler(Looper.getMainLooper()).postDelayed(onSuccess, delayMs);
    }
}
