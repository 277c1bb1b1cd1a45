// Stand-in for Google Mobile Ads' RewardItem: the reward of a completed view.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
