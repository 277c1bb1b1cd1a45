/*
 * Tests the ad, app open, update and remote config behaviour through the launcher's bridge on a
 * Robolectric landscape screen. Each test launches the game and advances it by game.run seconds.
 * The analytics event list and the remote config map are shared across tests, so they are cleared
 * around each test. Ad state is changed through the AdManager's public fields.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mygdx.catte.AndroidLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.Preferences;
import game.screen.GameController;
import start.GameStart;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AdsTest {

    final GameStart game = new GameStart();
    final List<Boolean> results = new ArrayList<>();
    /**
     * The same list every analytics call appends to; events are cleared before each launch.
     */
    final List<String> events = FirebaseAnalytics.getInstance(null).events;
    final Map<String, String> remote = FirebaseRemoteConfig.getInstance().values;

    @Before
    public void launch() {
        events.clear();
        game.launch();
        // Runs two seconds first, so the initial ad loads and the launch have finished before the
        // test starts.
        game.run(2);
    }

    @After
    public void resetServices() {
        // Clears the remote values, the failed-load count and the update flag, so no test inherits
        // another test's setup.
        remote.clear();
        RewardedAd.failLoads = 0;
        AppUpdateManager.updateAvailable = false;
    }

    LauncherBridge bridge() {
        return game.controller.get().bridge;
    }

    @Test
    public void consentStartsTheAdsAndEveryAdLoads() {
        AdManager ads = bridge().ads;
        assertTrue(ads.consentInfo.canRequestAds());
        assertNotNull(ads.lowInterstitial);
        assertNotNull(ads.lowVideo);
        assertNotNull(ads.interRewardAd);
        assertNotNull(ads.appOpenManager.ad);
        // Stored consent starts the ads at once; without it they wait for the form's dismissal.
        AdManager again = new AdManager();
        again.setup(game.controller.get(), bridge(), bridge().container);
        assertTrue(again.adsInitStarted.get());
        game.controller.get().getSharedPreferences("ump_consent", Context.MODE_PRIVATE).edit().clear().commit();
        AdManager fresh = new AdManager();
        fresh.setup(game.controller.get(), bridge(), bridge().container);
        assertFalse(fresh.adsInitStarted.get());
        game.run(0.1f);
        assertTrue(fresh.adsInitStarted.get());
    }

    @Test
    public void backOnTheMenuShowsAnInterstitialOnlyOnceTheCapHasPassed() throws Exception {
        AdManager ads = bridge().ads;
        InterstitialAd loaded = ads.lowInterstitial;
        game.back();
        game.back();
        game.run(1);
        // Two back presses open the info panel without showing the loaded interstitial.
        assertTrue(GameController.instance.infoPanel.P());
        assertSame(loaded, ads.lowInterstitial);
        game.back();
        game.run(1);
        // Moves the last full-screen time back by 100001, beyond the cap. Only the back press
        // after this shows an ad, and a new interstitial is then loaded.
        ads.lastFullscreenTime -= 100_001;
        game.back();
        game.run(1);
        assertEquals(List.of("fullscreenshow"), events);
        assertNotNull(ads.lowInterstitial);
        assertNotSame(loaded, ads.lowInterstitial);
    }

    @Test
    public void theHighInterstitialGoesFirstAndARewardedInterstitialRestartsTheCap() {
        AdManager ads = bridge().ads;
        InterstitialAd low = ads.lowInterstitial;
        ads.highInterstitial = new InterstitialAd();
        // The high interstitial is chosen over the low one, which stays loaded.
        ads.lastFullscreenTime = 0;
        ads.showInterstitial();
        assertSame(low, ads.lowInterstitial);
        ads.lastFullscreenTime = 0;
        ads.showInterReward(results::add);
        game.run(0.1f);
        // The rewarded interstitial just shown restarted the cap, so this call shows nothing and
        // no third event appears.
        ads.showInterstitial();
        assertEquals(List.of(true), results);
        assertEquals(List.of("fullscreenshow_high", "interReward_show"), events);
    }

    @Test
    public void rewardedAdsAnswerFalseOnceWithoutARewardAndAFailedVideoLoadRetriesLater() {
        AdManager ads = bridge().ads;
        ads.videoRewardCallback = results::add;
        ads.lowVideo.callback.onAdDismissedFullScreenContent();
        // A second dismissal adds nothing: the callback answers false only once.
        ads.lowVideo.callback.onAdDismissedFullScreenContent();
        ads.lowVideo = null;
        ads.showVideoReward(results::add);
        ads.interRewardAd = null;
        // A missing ad answers false at once. The missing rewarded interstitial is loaded again
        // within 0.1 seconds.
        ads.showInterReward(results::add);
        assertEquals(List.of(false, false, false), results);
        game.run(0.1f);
        assertNotNull(ads.interRewardAd);

        RewardedAd.failLoads = 2;
        ads.loadLowVideo();
        // Both loads fail. The first failure sets the retry count to 1 and the retry at about 10
        // seconds makes it 2. The next retry, about 20 seconds later at roughly 30 seconds in
        // total, succeeds and sets the count back to 0.
        game.run(9.8f);
        assertNull(ads.lowVideo);
        assertEquals(1, ads.videoRetryCount);
        game.run(0.4f);
        assertEquals(2, ads.videoRetryCount);
        game.run(19.5f);
        assertNull(ads.lowVideo);
        game.run(1);
        assertNotNull(ads.lowVideo);
        assertEquals(0, ads.videoRetryCount);
    }

    @Test
    public void aRewardedAdThatFailsToShowAnswersFalseAndLoadsAgain() {
        AdManager ads = bridge().ads;
        RewardedAd video = ads.lowVideo;
        RewardedInterstitialAd inter = ads.interRewardAd;
        ads.videoRewardCallback = results::add;
        video.callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        ads.interRewardCallback = results::add;
        inter.callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        // A failed show still calls the pending callback once with false.
        assertEquals(List.of(false, false), results);
        game.run(0.1f);
        // Both ads are replaced by fresh loads.
        assertNotSame(video, ads.lowVideo);
        assertNotSame(inter, ads.interRewardAd);
    }

    @Test
    public void whenTheGameResumesTheAppOpenAdShowsOnlyWhenRemoteConfigAllowsIt() {
        AppOpenAd loaded = bridge().ads.appOpenManager.ad;
        // The host's clock starts near 0, inside the first window.
        bridge().lastAppOpenTime -= 10_001;
        game.controller.pause().resume();
        // The stored app open count is 4 at this point, and without isShowAppOpen the loaded ad is
        // not used.
        assertEquals(4, Preferences.instance.prefs.h("appOpenCount"));
        assertSame(loaded, bridge().ads.appOpenManager.ad);
        remote.put("isShowAppOpen", "1");
        game.controller.pause().resume();
        // With the flag on, a resume still inside the window keeps the same ad.
        assertSame(loaded, bridge().ads.appOpenManager.ad);
        bridge().lastAppOpenTime -= 10_001;
        game.controller.pause().resume();
        game.run(0.1f);
        assertNotNull(bridge().ads.appOpenManager.ad);
        // Once the window has passed, the ad is shown and a new one is loaded.
        assertNotSame(loaded, bridge().ads.appOpenManager.ad);
    }

    @Test
    public void theAppOpenAdIsSkippedFromAnAppOpenCountOfThree() {
        AppOpenAd loaded = bridge().ads.appOpenManager.ad;
        remote.put("isShowAppOpen", "1");
        remote.put("appOpenCount", "3");
        bridge().lastAppOpenTime -= 10_001;
        bridge().showAppOpen(results::add);
        // A skipped app open still answers true, so callers carry on. The stored count stays at 4.
        assertEquals(List.of(true), results);
        assertSame(loaded, bridge().ads.appOpenManager.ad);
        assertEquals(4, Preferences.instance.prefs.h("appOpenCount"));
    }

    @Test
    public void withHasNewVersionTheLaunchAsksForTheUpdate() {
        AppUpdateManager.updateAvailable = true;
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(0.1f);
        // An available update alone starts nothing; startedUpdateType changes only once
        // hasNewVersion is 1.
        assertEquals(0, bridge().updateManager.appUpdateManager.startedUpdateType);
        remote.put("hasNewVersion", "1");
        game.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        game.run(0.1f);
        assertEquals(1, bridge().updateManager.appUpdateManager.startedUpdateType);
    }

    @Test
    public void gettersFallBackToTheDefaultAndEventsReachAnalytics() {
        LauncherBridge bridge = bridge();
        remote.put("fullscreenTime", "90000.7");
        remote.put("name", "abc");
        remote.put("empty", "");
        // appOpenTime has no remote value yet comes back as 10000, not the passed default of 1.
        assertEquals(10000, bridge.getRemoteInt("appOpenTime", 1));
        assertEquals(90000.7, bridge.getRemoteDouble("fullscreenTime", 1), 0);
        // A decimal value reads as a double, but as an int it falls back to the default rather
        // than being truncated.
        assertEquals(7, bridge.getRemoteInt("fullscreenTime", 7));
        assertEquals(7, bridge.getRemoteDouble("name", 7), 0);
        assertEquals("abc", bridge.getRemoteString("name", "x"));
        // An empty remote string also falls back to the default.
        assertEquals("x", bridge.getRemoteString("empty", "x"));
        // A bridge created after the value was put still answers the default.
        assertEquals("x", new LauncherBridge(game.controller.get()).getRemoteString("name", "x"));

        bridge.logEvent("spin");
        bridge.logLevelCompleted(12);
        assertEquals(List.of("spin", "level_completed_12"), events);
    }
}
