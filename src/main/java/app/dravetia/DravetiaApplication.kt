package app.dravetia

import android.app.Application
import app.core.di.AppComponent
import app.di.AppModule
import app.dravetia.config.SentryConfig
import app.dravetia.login.model.OAuthToken
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.sentry.android.core.SentryAndroid

/**
 * The app's Application: holds what lasts as long as the process, such as the access code that the
 * requests carry once the user has typed it. It is also the root injector: the component built in
 * onCreate injects the screens and the messaging service through [androidInjector].
 */
class DravetiaApplication : Application(), HasAndroidInjector {

    /**
     * A plain field, so Java code reads and writes it directly without accessors.
     */
    @JvmField
    var accessCode: String? = null

    var session: OAuthToken? = null

    /** Assigned by [AppComponent.inject]. */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var appComponent: AppComponent

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()
        // SentryConfig implements the raw OptionsConfiguration, so it is handed the options here.
        SentryAndroid.init(this) { options -> SentryConfig.INSTANCE.configure(options) }
        appComponent = AppComponent(AppModule(), this)
        // This must run here, because androidInjector is lateinit and throws if it is read before
        // this assignment.
        appComponent.inject(this)
    }
}
