// Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK: only its class is used,
// as the key of an ad request's network extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
