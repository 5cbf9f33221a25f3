// Stand-in for the Google Mobile Ads SDK: the status given on initialization (no adapters exist).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
