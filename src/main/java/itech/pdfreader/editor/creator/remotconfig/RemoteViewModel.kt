/*
 * Turns the JSON string stored under the remote_file key into a RemoteConfig object.
 * getRemoteConfigSplash fetches and activates fresh values, then publishes the parsed result on
 * the remoteConfig LiveData. getRemoteConfig instead parses whatever values are currently active
 * and returns them immediately.
 */
package itech.pdfreader.editor.creator.remotconfig

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import itech.pdfreader.editor.creator.R

class RemoteViewModel(application: Application, private val repository: RemoteRepository) : AndroidViewModel(application) {

    private val TAG = "RemoteViewModel"
    var remoteConfig = MutableLiveData<RemoteConfig>()

    fun getRemoteConfigSplash(context: Activity) {
        // The listener is bound to the Activity, so it is dropped if that activity stops before
        // the task completes, and it runs on the main thread.
        repository.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
            context
        ) { task ->
            if (task.isSuccessful) {
                val newData = repository.firebaseRemoteConfig.getString(
                    context.getString(R.string.remote_file)
                )
                // Assigning value directly relies on running on the main thread, which the
                // activity-scoped listener provides.
                remoteConfig.value = Gson().fromJson(newData, RemoteConfig::class.java)
                Log.e(TAG, remoteConfig.value.toString())
            }
        }.addOnFailureListener {
            Log.e(TAG, "getRemoteConfigSplash: $it", )
        }
    }

    fun getRemoteConfig(context: Context): RemoteConfig {
        val newData = repository.firebaseRemoteConfig.getString(
            context.getString(R.string.remote_file)
        )
        return Gson().fromJson(newData, RemoteConfig::class.java)
    }


}
