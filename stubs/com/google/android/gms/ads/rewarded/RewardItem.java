// Stand-in for the Google Mobile Ads SDK (not served here; the ad service is not rebuilt).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
