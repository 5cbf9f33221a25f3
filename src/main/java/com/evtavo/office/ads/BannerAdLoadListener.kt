/*
 * Callback for one banner request: success carries the loaded AdView, failure carries no error
 * detail.
 */
package com.evtavo.office.ads

import com.google.android.gms.ads.AdView

/**
 * Told whether a banner request filled: onAdLoad hands over the banner that loaded.
 */
interface BannerAdLoadListener {
    fun onAdLoad(adView: AdView)
    fun onAdLoadFailed()
}
