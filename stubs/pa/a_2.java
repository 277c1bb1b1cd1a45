// Stand-in for the obfuscated ad SDK's ad base (pa.a_2): b(listener) loads the ad, reported on the main looper.
package pa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public Context context;
    public oa.a_2 store;
    public ia.c_2 params;
    public ga.d_2<ga.m_2> errorHandler;

    public a_2(Context context, oa.a_2 store, ia.c_2 params, ga.d_2<ga.m_2> errorHandler) {
        this.context = context;
        this.store = store;
        this.params = params;
        this.errorHandler = errorHandler;
    }

    public void b(ia.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
