// Stand-in for the obfuscated ad SDK's ad loaded for ga.k_2.d (pa.g_2).
package pa;

import android.content.Context;

public class g_2 extends a_2 {
    public ga.i_2 listener;

    public g_2(Context context, oa.a_2 store, ia.c_2 params, ga.d_2<ga.m_2> errorHandler, ga.i_2 listener) {
        super(context, store, params, errorHandler);
        this.listener = listener;
    }
}
