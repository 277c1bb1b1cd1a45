/*
 * Checks under Robolectric that three keyed calls on the manager leave ads.b empty until the main
 * looper is idled. Afterwards only the "banner" and "interstitial" keys are present, each holding
 * its own entry type, and the banner entry shares the manager's adStore; the "native" key never
 * appears.
 */
package app.ads3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void bannersAndInterstitialsAreKeptUnderTheirKeyOnceLoadedANativeAdIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        AdManager ads = new AdManager(new ga.d_2<ga.m_2>() {}, "app-1");
        ads.c(context, () -> "banner", null);
        ads.d(context, () -> "interstitial", null);
        ads.f(context, new RelativeLayout(context), () -> "native", 320, 50, null);
        assertTrue(ads.b.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("banner", "interstitial"), ads.b.keySet());
        assertTrue(ads.b.get("banner") instanceof pa.e_2);
        assertTrue(ads.b.get("interstitial") instanceof pa.g_2);
        assertSame(ads.adStore, ads.b.get("banner").store);
    }
}
