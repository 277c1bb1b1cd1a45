/*
 * Builds banner, interstitial and native ad objects that share one adStore and the inherited field
 * d, then wraps each in a Runnable and passes it to l_2.a to start loading. The banner and
 * interstitial tasks pass a listener to b whose onAdLoaded puts the ad into b under adParams.c().
 * The native task passes null instead of a listener. The constructor must run before any request,
 * because it creates adStore from the id and builds a from that store.
 */
package app.ads3;

import android.content.Context;
import android.widget.RelativeLayout;

import ga.d_2;
import ga.h_2;
import ga.i_2;
import ga.k_2;
import ga.l_2;
import ga.m_2;

import ia.c_2;

import pa.e_2;
import pa.g_2;

import qa.b_2;

public class AdManager extends k_2 {

    /**
     * Set in the constructor and passed both to every ad object this class creates and to b_2 when
     * building a.
     */
    public oa.a_2 adStore;
    
    public AdManager(d_2<m_2> errorHandler, String id){
        super(errorHandler);
        // adStore has to exist before the next line, because b_2 receives it.
        adStore = new oa.a_2(new ha.a_2(id));
        a = new b_2(adStore);
    }

    @Override
    public void c(Context context, final c_2 adParams, final h_2 listener) {
        final e_2 bannerAd = new e_2(context, adStore, adParams, d, listener);
        l_2.a(new BannerLoadTask(bannerAd, adParams));
    }

    @Override
    public void d(Context context, c_2 adParams, i_2 listener) {
        final g_2 interstitialAd = new g_2(context, adStore, adParams, d, listener);
        l_2.a(new InterstitialLoadTask(interstitialAd, adParams));
    }

    @Override
    public void f(Context context, RelativeLayout layout, c_2 adParams, int width, int height, ga.g_2 listener) {
        final pa.c_2 nativeAd = new pa.c_2(context, layout, adStore, adParams, width, height, d, listener);
        l_2.a(new NativeLoadTask(nativeAd));
    }

    // Loads the ad and caches it under its key once loaded.
    class BannerLoadTask implements Runnable {
        public final e_2 bannerAd;
        public final c_2 adParams;

        public BannerLoadTask(e_2 bannerAd, c_2 adParams) {
            this.bannerAd = bannerAd;
            this.adParams = adParams;
        }

        public void run() {
            // adParams.c() is evaluated inside onAdLoaded, so the key is taken when loading
            // completes, not when the ad is requested.
            this.bannerAd.b(new ia.b_2() {
                @Override
                public void onAdLoaded() {
                    b.put(adParams.c(), bannerAd);
                }
            });
        }
    }

    // Loads the ad and caches it under its key once loaded.
    class InterstitialLoadTask implements Runnable {
        public final g_2 interstitialAd;
        public final c_2 adParams;

        public InterstitialLoadTask(g_2 interstitialAd, c_2 adParams) {
            this.interstitialAd = interstitialAd;
            this.adParams = adParams;
        }

        public void run() {
            this.interstitialAd.b(new ia.b_2() {
                @Override
                public void onAdLoaded() {
                    b.put(adParams.c(), interstitialAd);
                }
            });
        }
    }
    
    /**
     * Unlike the other two tasks it passes null to b, so no onAdLoaded callback ever puts the
     * native ad into b.
     */
    class NativeLoadTask implements Runnable {
        
        public final pa.c_2 nativeAd;

        public NativeLoadTask(pa.c_2 nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void run() {
            this.nativeAd.b(null);
        }
    }
}
