/*
 * Loads, caches and shows full-screen ads through the Google Mobile Ads SDK once user consent
 * allows it, and reports rewarded results back through GameBridge callbacks. setup must run first:
 * it stores the activity and bridge, then requestConsent gathers consent with the User Messaging
 * Platform and calls initializeAds, which starts the SDK and, on completion, the first load of
 * each ad kind and the app-open manager. Each loaded ad is held in a field until it shows; its
 * full-screen callback clears that field once the ad appears and starts the next load when it
 * closes. The show methods run on the UI thread, and the interstitial and video ones prefer a high
 * slot over a low one. A caller's reward callback is parked in a field, answered with true on an
 * earned reward or false on dismissal, show failure or no ad, then cleared.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import timing.DelayedRunner;

public class AdManager {

    public Activity activity;
    public ConsentInformation consentInfo;
    public GameBridge gameBridge;
    public FrameLayout container;
    /**
     * Millisecond clock value that showInterstitial measures its gap from. It is reset when a low
     * interstitial load starts, when an interstitial is shown and when a rewarded interstitial
     * grants its reward, so any of these pushes back the next interstitial.
     */
    public long lastFullscreenTime;
    public InterstitialAd lowInterstitial;
    public InterstitialAd highInterstitial;
    public RewardedAd lowVideo;
    public RewardedAd highVideo;
    /**
     * Set true by loadLowInterstitial before its first request; showInterstitial starts a load
     * itself only while this is still false.
     */
    public boolean lowInterstitialInit = false;
    /**
     * Set true by loadLowVideo and not set back in this class. The readiness checks and
     * showVideoReward start a video load themselves only while it is still false.
     */
    public boolean lowVideoInit = false;
    /**
     * True after a low video loads and false after a load fails; opening or closing an ad does not
     * change it.
     */
    public boolean lowVideoLoaded;
    /**
     * Consecutive failed low video loads. It is cleared to 0 on a successful load and sizes the
     * retry delay.
     */
    public int videoRetryCount = 0;
    /**
     * Compared with the clock in both readiness checks. This class does not write it, so from its
     * initial 0 the 60000 ms window has passed on any real clock.
     */
    public long lastRetryTime = 0;

    /**
     * Cached rewarded interstitial, non-null only between a successful load and the moment it
     * shows or a load fails.
     */
    public RewardedInterstitialAd interRewardAd;

    /**
     * Caller's callback for the video on screen. Whichever of the earned-reward listener and the
     * dismissal handler runs first answers it and clears it, so the caller hears a single result.
     */
    public GameBridge.RewardCallback videoRewardCallback = null;
    /**
     * Follows the same one-answer rule as videoRewardCallback, for the rewarded interstitial.
     */
    public GameBridge.RewardCallback interRewardCallback = null;
    public AppOpenManager appOpenManager;

    /**
     * Must be called before any other method, since every load and show uses the activity and
     * gameBridge stored here. It ends by starting the consent flow, which in turn may start ad
     * initialization.
     */
    public void setup(Activity activity, GameBridge gameBridge, FrameLayout container) {
        this.activity = activity;
        this.gameBridge = gameBridge;
        this.container = container;
        appOpenManager = new AppOpenManager(activity);
        requestConsent();
    }

    /**
     * getAndSet lets only the first call proceed, even when requestConsent reaches initializeAds
     * twice: once from its immediate check and once after the consent form closes.
     */
    public AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    public void initializeAds() {
        if (adsInitStarted.getAndSet(true)) {
            return;
        }
        // The loads wait for the completion listener, so no request is made before the SDK has
        // finished initializing.
        MobileAds.initialize(
                activity,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadLowInterstitial();
                        loadLowVideo();
                        loadInterReward();
                        appOpenManager.init();
                    }
                });
    }

    /**
     * Requests a rewarded interstitial and keeps it in interRewardAd. Each dismissal, show failure
     * or load failure calls this again, so the slot is refilled after every use.
     */
    public void loadInterReward() {
        String adUnitId = "ca-app-pub-0000000000000000/0000000001";
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load a rewarded interstitial ad.
        RewardedInterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                new RewardedInterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        interRewardAd = ad;
                        Log.d("ZenAds", "onAdLoaded");

                        // The content callback is attached as soon as the ad arrives, before any
                        // show, so every show of this ad reaches the cleanup below.
                        interRewardAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        Log.d("ZenAds", "onAdClicked");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("ZenAds", "onAdDismissedFullScreenContent");
                                        // Still non-null only when the user left without earning
                                        // the reward, because the reward listener clears it; the
                                        // caller then hears false.
                                        if (interRewardCallback != null) {
                                            interRewardCallback.onRewardResult(false);
                                            interRewardCallback = null;
                                        }
                                        // Requests the next ad as soon as this one closes,
                                        // refilling the slot right after each use.
                                        loadInterReward();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("ZenAds", "onAdFailedToShowFullScreenContent");
                                        // As on dismissal: the caller hears false and a new ad loads.
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        Log.d("ZenAds", "onAdImpression");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("ZenAds", "onAdShowedFullScreenContent");
                                        // Cleared as soon as the ad appears, so isInterRewardReady
                                        // reports false and a second show cannot reuse it.
                                        interRewardAd = null;
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("ZenAds", "onAdFailedToLoad");
                        interRewardAd = null;
                        // Retries at once, without the growing delay the video load uses.
                        loadInterReward();
                    }
                });
    }

    public void loadLowInterstitial() {
        Log.d("ZenAds", "fullscreen low init");
        lowInterstitialInit = true;
        String adUnitId = "ca-app-pub-0000000000000000/0000000002";
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starting a load counts as a fullscreen event for the spacing check. With the default
        // 100000 ms threshold, showInterstitial does nothing until 100 s after this point, even if
        // the ad loaded long before.
        lastFullscreenTime = System.currentTimeMillis();
        InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.d("ZenAds", "fullscreen low loaded");
                        // Held until shown; showInterstitial uses it only when highInterstitial is
                        // null.
                        lowInterstitial = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("ZenAds", "onAdDismissedFullScreenContent");
                                        // Called when ad is dismissed.
                                        loadLowInterstitial();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show leaves lowInterstitial as it was and
                                        // starts no new load.
                                        Log.d("ZenAds", "onAdFailedToShowFullScreenContent");
                                        // Called when ad fails to show.
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("ZenAds", "onAdShowedFullScreenContent");
                                        // Set the ad reference to null so you don't show the ad a
                                        // second time.
                                        lowInterstitial = null;
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ZenAds", loadAdError.getMessage());
                        lowInterstitial = null;
                        // Reloads immediately on failure. The new load also restarts the spacing
                        // clock through lastFullscreenTime.
                        loadLowInterstitial();
                    }
                });
    }

    public void loadLowVideo() {
        Log.d("ZenAds", "video low init");
        lowVideoInit = true;
        String adUnitId = "ca-app-pub-0000000000000000/0000000003";
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(
                activity,
                adUnitId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.d("ZenAds", "video low load");
                        // A success ends the failure streak, so a later failure starts again from
                        // the shortest delay.
                        videoRetryCount = 0;
                        lowVideoLoaded = true;
                        lowVideo = rewardedAd;
                        rewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        Log.d("ZenAds", "onAdDismissedFullScreenContent");
                                        // Called when ad is dismissed.
                                        if (videoRewardCallback != null) {
                                            videoRewardCallback.onRewardResult(false);
                                            videoRewardCallback = null;
                                        }
                                        // Refills the slot after each close. Show failures come
                                        // here too, because the show-failure handler calls this
                                        // method.
                                        loadLowVideo();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("ZenAds", "onAdFailedToShowFullScreenContent");
                                        // Called when ad fails to show: as on dismissal, the
                                        // caller hears false and a new ad loads.
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("ZenAds", "onAdShowedFullScreenContent");
                                        // Set the ad reference to null so you don't show the ad a
                                        // second time.
                                        lowVideo = null;
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ZenAds", loadAdError.getMessage());
                        // Both markers are cleared so isVideoRewardReady and showVideoReward see
                        // no ad during the retry wait.
                        lowVideo = null;
                        lowVideoLoaded = false;
                        // Retry with a growing delay, capped after a few failures.
                        videoRetryCount += 1;
                        // Worked delays: failures one to three give counts 1, 2 and 3 and delays
                        // 10, 20 and 30. The fourth gives 4, which is raised to 10 for a delay of
                        // 100. Every later failure goes from 11 back to 10, so the delay stays at
                        // 100 until a load succeeds.
                        if (videoRetryCount > 3) {
                            videoRetryCount = 10;
                        }

                        DelayedRunner.schedule(
                                new DelayedRunner.DelayedAction() {
                                    @Override
                                    public void run() {
                                        // Posts the reload to the UI thread instead of running it
                                        // inside the scheduled action.
                                        activity.runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadLowVideo();
                                                        Log.d(
                                                                "ZenAds",
                                                                "onRewardedVideoAdFailedToLoad"
                                                                        + " LoadAdsAgain after "
                                                                        + (videoRetryCount * 5));
                                                    }
                                                });
                                    }
                                },
                                videoRetryCount * 10);
                    }
                });
    }

    /**
     * Reports whether a rewarded interstitial is cached in interRewardAd; that slot is refilled by
     * its own load and dismissal callbacks.
     */
    public boolean isInterRewardReady() {
        if (interRewardAd != null) {
            return true;
        }
        if (!lowVideoInit && (System.currentTimeMillis() - lastRetryTime) > 60000) {
            activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadLowVideo();
                        }
                    });
        }
        return interRewardAd != null;
    }

    /**
     * Reports true when either video slot holds an ad. Any load it starts runs later on the UI
     * thread, so it cannot change this call's answer.
     */
    public boolean isVideoRewardReady() {
        if (highVideo != null) {
            return true;
        }
        if (!lowVideoInit && (System.currentTimeMillis() - lastRetryTime) > 60000) {
            activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadLowVideo();
                        }
                    });
        }
        // Past the high check, only the low slot decides the answer, so a load still in flight
        // reports false.
        return lowVideo != null;
    }

    public void showAppOpen(final GameBridge.AppOpenCallback callback) {
        appOpenManager.show(callback);
    }

    /**
     * Shows at most one interstitial, and only when more than the remote fullscreenTime has passed
     * since lastFullscreenTime. Otherwise it returns without showing anything and gives the caller
     * no callback.
     */
    public void showInterstitial() {
        // The game is marked paused on every call, before the spacing check decides whether
        // anything appears.
        AppState.instance.isPaused = Boolean.TRUE;
        // Read once on the calling thread. With no remote value the 100000 ms default applies; a
        // value such as 30000 lets interstitials appear 30 s apart.
        long threshold = (long) gameBridge.getRemoteDouble("fullscreenTime", 100000);
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Example: with lastFullscreenTime 1000, now 120000 and threshold 100000,
                        // the gap is 119000, so a show is tried. At now 90000 the gap of 89000 is
                        // too small and nothing happens, not even a load.
                        if (System.currentTimeMillis() - lastFullscreenTime > threshold) {
                            if (highInterstitial != null) {
                                highInterstitial.show(activity);
                                // Stamping the show time here starts the next spacing interval.
                                lastFullscreenTime = System.currentTimeMillis();
                                Log.d("ZenAds", "fullscreenshow high");
                                gameBridge.logEvent("fullscreenshow_high");
                            } else if (lowInterstitial != null) {
                                lowInterstitial.show(activity);
                                lastFullscreenTime = System.currentTimeMillis();
                                Log.d("ZenAds", "fullscreenshow low");
                                gameBridge.logEvent("fullscreenshow");
                            } else {
                                // Starts a load only if none has begun since startup; otherwise
                                // the low slot is refilled by its own callbacks.
                                if (!lowInterstitialInit) {
                                    loadLowInterstitial();
                                }
                                Log.d("ZenAds", "The interstitial ad wasn't ready yet.");
                            }
                        }
                    }
                });
    }

    /**
     * Shows the cached rewarded interstitial and answers callback through interRewardCallback.
     * When none is cached, it answers false at once and requests one.
     */
    public void showInterReward(final GameBridge.RewardCallback callback) {
        AppState.instance.isPaused = Boolean.TRUE;
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        if (interRewardAd != null) {
                            Log.d("ZenAds", "interReward show");
                            interRewardCallback = callback;
                            interRewardAd.show(
                                    activity,
                                    new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            if (interRewardCallback != null) {
                                                // An earned reward also counts as a fullscreen
                                                // event, delaying the next plain interstitial by the
                                                // remote fullscreenTime.
                                                lastFullscreenTime = System.currentTimeMillis();
                                                interRewardCallback.onRewardResult(true);
                                                interRewardCallback = null;
                                                gameBridge.logEvent("interReward_show");
                                            }
                                        }
                                    });
                        } else {
                            Log.d("ZenAds", "interReward not ready");
                            loadInterReward();
                            // callback may be null; then nothing is reported, but the load above
                            // still starts.
                            if (callback != null) {
                                callback.onRewardResult(false);
                            }
                            interRewardCallback = null;
                        }
                    }
                });
    }

    /**
     * Shows the high video if set, else the low one, parking callback in videoRewardCallback; with
     * neither, it answers false at once.
     */
    public void showVideoReward(final GameBridge.RewardCallback callback) {
        AppState.instance.isPaused = Boolean.TRUE;
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (highVideo != null) {
                            Log.d("ZenAds", "video high show");
                            videoRewardCallback = callback;
                            highVideo.show(
                                    activity,
                                    new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            if (videoRewardCallback != null) {
                                                videoRewardCallback.onRewardResult(true);
                                                videoRewardCallback = null;
                                            }
                                        }
                                    });
                        } else if (lowVideo != null) {
                            Log.d("ZenAds", "video low show");
                            // Stored before show so the low ad's dismissal handler, attached in
                            // loadLowVideo, can answer false when no reward is earned.
                            videoRewardCallback = callback;
                            lowVideo.show(
                                    activity,
                                    new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            if (videoRewardCallback != null) {
                                                videoRewardCallback.onRewardResult(true);
                                                videoRewardCallback = null;
                                            }
                                        }
                                    });
                        } else {
                            Log.d("ZenAds", "video not ready");
                            // Loads only when no video load has ever started; otherwise the retry
                            // loop in loadLowVideo is already refilling the slot.
                            if (!lowVideoInit) {
                                loadLowVideo();
                            }
                            if (callback != null) {
                                callback.onRewardResult(false);
                            }
                            videoRewardCallback = null;
                        }
                    }
                });
    }

    /**
     * Called from setup. It refreshes consent state and starts ads only when canRequestAds allows
     * it.
     */
    public void requestConsent() {

        // Requests are not tagged as coming from users under the age of consent.
        ConsentRequestParameters params =
                new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Shows the consent form only when the update says one is required, then
                        // tries initialization once the user closes it or it is not needed.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        // A form error is only logged; ads still start if the
                                        // consent state allows requests.
                                        if (formError != null) {
                                            Log.w(
                                                    "ZenAds",
                                                    String.format(
                                                            "%s: %s",
                                                            formError.getErrorCode(),
                                                            formError.getMessage()));
                                        }
                                        if (consentInfo.canRequestAds()) {
                                            initializeAds();
                                        }
                                    }
                                });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // On update failure nothing else runs from here, but the immediate check
                        // below may still start ads from consent stored earlier.
                        Log.w(
                                "ZenAds",
                                String.format(
                                        "%s: %s", formError.getErrorCode(), formError.getMessage()));
                    }
                });

        // Runs right after the update request is sent, so a user whose consent was stored earlier
        // gets ads without waiting for the update. The AtomicBoolean in initializeAds stops a
        // second start when the callback also allows requests.
        if (consentInfo.canRequestAds()) {
            initializeAds();
        }
    }
}
