/*
 * Starts Koin with the application context and Android logging, then loads diModule1 so its
 * bindings can be resolved anywhere.
 */
package itech.pdfreader.editor.creator.billing.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

class InitKoin(var context: Application) {

    fun load() {
        // Koin has one global container, so load should run only once per process.
        startKoin {
            androidContext(context)
            androidLogger()
            loadKoinModules(listOf(diModule1))
        }
    }
}
