// Stand-in for the obfuscated ad SDK's view ad (pa.c_2): shown in a layout at a given size.
package pa;

import android.content.Context;
import android.widget.RelativeLayout;

public class c_2 extends a_2 {
    public RelativeLayout layout;
    public int width, height;
    public ga.g_2 listener;

    public c_2(Context context, RelativeLayout layout, oa.a_2 store, ia.c_2 params, int width, int height,
            ga.d_2<ga.m_2> errorHandler, ga.g_2 listener) {
        super(context, store, params, errorHandler);
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }
}
