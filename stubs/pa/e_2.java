// Stand-in for the obfuscated ad SDK's ad loaded for ga.k_2.c (pa.e_2).
package pa;

import android.content.Context;

public class e_2 extends a_2 {
    public ga.h_2 listener;

    public e_2(Context context, oa.a_2 store, ia.c_2 params, ga.d_2<ga.m_2> errorHandler, ga.h_2 listener) {
        super(context, store, params, errorHandler);
        this.listener = listener;
    }
}
