// Stand-in for the obfuscated ad SDK's adapter base (ga.k_2): signal source a, loaded ads by key b, error handler d.
package ga;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class k_2 {
    public qa.b_2 a;
    public final Map<String, pa.a_2> b = new ConcurrentHashMap<>();
    public d_2<m_2> d;

    public k_2(d_2<m_2> d) {
        this.d = d;
    }

    public abstract void c(Context context, ia.c_2 params, h_2 listener);

    public abstract void d(Context context, ia.c_2 params, i_2 listener);

    public abstract void f(Context context, RelativeLayout layout, ia.c_2 params, int width, int height, g_2 listener);
}
