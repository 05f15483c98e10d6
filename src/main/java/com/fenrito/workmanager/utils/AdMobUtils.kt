/*
 * Loads and shows AdMob ads as soon as each one is ready. Interstitial and rewarded ads are
 * requested asynchronously and shown from inside their load callbacks. Banner ads are built in
 * code and appended to a LinearLayout that already exists in the activity. The companion's isProd
 * flag picks between two ad unit strings in every method. The last loaded interstitial or rewarded
 * ad is kept in companion fields. A rewarded completion is reported through
 * CommonMethod.setFirebaseAnalytics.
 */
package com.fenrito.workmanager.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.fenrito.workmanager.R

class AdMobUtils {
    companion object {
        /**
         * Holds the last loaded interstitial; it is written only from the load callback and never
         * cleared, so it still points at an ad after that ad has been shown.
         */
        private var mInterstitialAd: InterstitialAd? = null
        private var mRewardedAd: RewardedAd? = null
        /**
         * One switch for all three methods: true selects the first ad unit string, false the
         * second.
         */
        private var isProd = true

        fun adMobInterstitial(context: Context) {

            val adUnitId = if (isProd) {
                "YOUR_INTERSTITIAL_AD_UNIT_ID"
            } else {
                "ca-app-pub-3940256099942544/1033173712"
            }
            val adRequest = AdRequest.Builder().build()
            // Loading is asynchronous, so this method returns before either callback runs, and a
            // failure is only logged, so the caller gets no signal.
            InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("adMobInterstitial", adError.message)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("adMobInterstitial", "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                        // The ad is shown the moment it loads, so context must be an Activity, or
                        // this cast throws ClassCastException inside the callback.
                        mInterstitialAd!!.show(context as Activity)
                    }
                })
        }

        /**
         * The activity must contain a view with id adView that is a LinearLayout, or the cast
         * throws. Each call appends another AdView, so two calls show two banners.
         */
        fun adMobBanner(context: Context, activity: AppCompatActivity) {
            val adRequest = AdRequest.Builder().build()
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            // A weight of 1.0 lets the banner take a share of the layout's leftover space along
            // its orientation, and gravity centres it horizontally.
            params.weight = 1.0f
            params.gravity = Gravity.CENTER_HORIZONTAL
            val layout = activity.findViewById<View>(R.id.adView) as LinearLayout
            val adView = AdView(context)
            adView.adSize = AdSize.BANNER
            adView.adUnitId = if (isProd) {
                "YOUR_BANNER_AD_UNIT_ID"
            } else {
                "ca-app-pub-3940256099942544/6300978111"
            }
            // The size and ad unit are both set above because AdView needs them before loadAd.
            adView.loadAd(adRequest)
            layout.addView(adView, params)
        }

        fun adMobReward(context: Context, activity: AppCompatActivity) {
            val adUnitid = if (isProd) {
                "YOUR_REWARDED_AD_UNIT_ID"
            } else {
                "ca-app-pub-3940256099942544/5224354917"
            }
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(
                context,
                adUnitid,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("adMobReward", adError.message)
                        // On failure the stored ad is cleared and the error is only logged;
                        // nothing retries.
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d("adMobReward", "Ad was loaded.")
                        mRewardedAd = rewardedAd

                        if (mRewardedAd != null) {
                            // The lambda is the reward listener: it runs only when the user earns
                            // the reward and then logs a Page analytics event whose bundle maps
                            // Fragment to SostieniciEseguiti.
                            mRewardedAd?.show(activity) {
                                val rewardAmount = it.amount
                                val rewardType = it.type
                                CommonMethod.setFirebaseAnalytics("SostieniciEseguiti", "Fragment", context)
                                Log.d("adMobReward", "User earned the reward.")
                            }
                        } else {
                            Log.d("adMobReward", "The rewarded ad wasn't ready yet.")
                        }
                    }
                }
            )
        }
    }
}
