// Stand-in for the obfuscated ad SDK's task runner (ga.l_2): runs a task on the main looper.
package ga;

import android.os.Handler;
import android.os.Looper;

public class l_2 {
    public static void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
