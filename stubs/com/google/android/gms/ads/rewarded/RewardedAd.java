// Stand-in for the Google Mobile Ads SDK (not served here; the ad service is not rebuilt):
// every load answers that no ad is available.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError("No ad available"));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);
}
