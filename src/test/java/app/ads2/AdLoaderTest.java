/*
 * Drives the banner, interstitial and rewarded loaders under Robolectric and records everything
 * they report in one list, so the assertions check both which events arrive and their order. Each
 * loader gets the list's add method as its error handler and the shared callback, which logs show
 * events by name. Load results are only checked after the main looper is idled. The first test
 * covers load, attach, detach and show; the second covers the two error paths.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.common.AdErrors;
import app.ads.common.RewardedCallback;
import app.ads.core.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * Shared log: load lambdas, error messages and callback events all append here, so a wrong
     * order between any of them fails the list comparison.
     */
    final List<String> heard = new ArrayList<>();
    final AdConfig config = new AdConfig("unit-1", "ad-string");
    final Activity activity = Robolectric.setupActivity(Activity.class);

    final RewardedCallback events = new RewardedCallback() {
        public void onAdFailedToLoad(int code, String message) { heard.add("failed"); }
        public void onAdOpened() { heard.add("opened"); }
        public void onAdClosed() { heard.add("closed"); }
        public void onAdFailedToShow(int code, String message) { heard.add("not shown"); }
        public void onUserEarnedReward() { heard.add("reward"); }
    };

    @Test
    public void withQueryInfoEachLoaderLoadsAndShowsItsAd() {
        RelativeLayout layout = new RelativeLayout(activity);
        BannerAdLoader banner = new BannerAdLoader(activity, new QueryInfo(), layout, config, 320, 50, heard::add, events);
        InterstitialAdLoader interstitial = new InterstitialAdLoader(activity, new QueryInfo(), config, heard::add, events);
        RewardedAdLoader rewarded = new RewardedAdLoader(activity, new QueryInfo(), config, heard::add, events);
        // The completion lambdas are only checked after the looper idles below, and the expected
        // list assumes they finish in the order the loads were started.
        banner.loadAd(() -> heard.add("banner loaded"));
        interstitial.loadAd(() -> heard.add("interstitial loaded"));
        rewarded.loadAd(() -> heard.add("rewarded loaded"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("banner loaded", "interstitial loaded", "rewarded loaded"), heard);
        // The loaded banner is the same object as its view, and that view is the first child of
        // the layout given to the constructor; detach must take it out again, leaving the layout
        // empty.
        assertSame(banner.adView, banner.ad);
        assertSame(banner.adView, layout.getChildAt(0));
        banner.detach();
        assertEquals(0, layout.getChildCount());

        // Cleared so the next assertion sees only show-time events: the interstitial gives opened
        // then closed, and the rewarded ad gives opened, reward, closed.
        heard.clear();
        interstitial.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        rewarded.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("opened", "closed", "opened", "reward", "closed"), heard);
    }

    @Test
    public void withoutQueryInfoOrALoadedAdTheErrorHandlerIsTold() {
        // A null QueryInfo must report the missing-query error instead of loading, so "loaded"
        // never enters the list; showing a rewarded loader that never loaded must report the
        // not-loaded error, in that order.
        new InterstitialAdLoader(activity, null, config, heard::add, events).loadAd(() -> heard.add("loaded"));
        new RewardedAdLoader(activity, new QueryInfo(), config, heard::add, events).show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdErrors.missingQueryInfo(config), AdErrors.adNotLoaded(config)), heard);
    }
}
