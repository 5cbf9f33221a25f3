/*
 * Configures the shared Firebase Remote Config instance with a 10-second minimum fetch interval
 * and a default for the remote_file key, then returns it.
 */
package itech.pdfreader.editor.creator.remotconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import itech.pdfreader.editor.creator.R

class RemoteClient {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    fun init(context: Context): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()

        remoteConfig.setConfigSettingsAsync(configSetting)
        // The default is the JSON of a freshly constructed RemoteConfig, so reading that key
        // yields parseable JSON even before a fetch has been activated.
        remoteConfig.setDefaultsAsync(
            mapOf(
                context.getString(R.string.remote_file) to Gson().toJson(
                    RemoteConfig()
                )
            )
        )
        return remoteConfig
    }
}
