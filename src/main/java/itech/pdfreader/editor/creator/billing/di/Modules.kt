/*
 * Declares the Koin bindings: lazily built singletons for the premium repository, the
 * remote-config client and the remote repository, plus view-model factories that get them by type.
 */
package itech.pdfreader.editor.creator.billing.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import itech.pdfreader.editor.creator.billing.RepositoryPremium
import itech.pdfreader.editor.creator.billing.ViewModelPremium
import itech.pdfreader.editor.creator.remotconfig.RemoteClient
import itech.pdfreader.editor.creator.remotconfig.RemoteRepository
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val diModule1 = module {
    single<RepositoryPremium>(createdAtStart = false) {
        RepositoryPremium(get())
    }
    viewModel{
        ViewModelPremium(get())
    }
    single<FirebaseRemoteConfig> (createdAtStart = false) {
        // Built only on first request, since createdAtStart is false.
        RemoteClient().init(get())
    }
    single<RemoteRepository> (createdAtStart = false) {
        RemoteRepository(get())
    }
    viewModel{
        // Each get() is resolved by type from the registered bindings.
        RemoteViewModel(get(),get())
    }
}
