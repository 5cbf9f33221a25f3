/*
 * Holds twenty remotely supplied settings, each read by Gson from a JSON key of the same name into
 * a RemoteDefaultVal. Every entry starts as RemoteDefaultVal(1), so any key that the JSON leaves
 * out keeps that value. As a data class, equality compares all twenty entries, and copy() gives a
 * variant with some entries changed.
 */
package itech.pdfreader.editor.creator.remotconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @SerializedName("ad_interstitial_splash")
    val ad_interstitial_splash: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_splash")
    val ad_native_splash: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_interstitial_language_first_time")
    val ad_interstitial_language_first_time: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_interstitial_language_from_menu")
    val ad_interstitial_language_from_menu: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_language_first_time")
    val ad_native_language_first_time: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_language_from_menu")
    val ad_native_language_from_menu: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_on_boarding")
    val ad_native_on_boarding: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_app_opn_resume")
    val ad_app_opn_resume: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_collapsible_main")
    val ad_collapsible_main: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_interstitial_bottom_nav")
    val ad_interstitial_bottom_nav: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_interstitial_home_buttons_top")
    val ad_interstitial_home_buttons_top: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_merge_pdf")
    val ad_native_merge_pdf: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_interstitial_more_button")
    val ad_interstitial_more_button: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_interstitial_compress_pdf_on_success")
    val ad_interstitial_compress_pdf_on_success: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_pdf_convert_success")
    val ad_native_pdf_convert_success: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_convert_screen_main")
    val ad_native_convert_screen_main: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ad_native_images_to_pdf_list")
    val ad_native_images_to_pdf_list: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("show_start_button")
    val show_start_button: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("show_ad_after_premium")
    val show_ad_after_premium: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("doc_viewer_adaptive_banr")
    val doc_viewer_adaptive_banr: RemoteDefaultVal = RemoteDefaultVal(1)
)
