/*
 * Holds the Remote Config instance that RemoteViewModel reads through.
 */
package itech.pdfreader.editor.creator.remotconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteRepository(
    remoteData: FirebaseRemoteConfig
) {
    val firebaseRemoteConfig = remoteData
}
