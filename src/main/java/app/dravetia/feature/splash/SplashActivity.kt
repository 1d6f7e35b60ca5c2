package app.dravetia.feature.splash

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.dravetia.R
import app.dravetia.databinding.HeaderBinding
import app.dravetia.feature.base.BaseActivity

/**
 * The launcher: keeps the system splash while the session is restored, fades it out with
 * SplashAnimator, then NavigationObserver opens the first real screen.
 */
class SplashActivity : BaseActivity<SplashViewModel, HeaderBinding>() {

    override val layoutResource = R.layout.activity_splash

    override val viewModelClass = SplashViewModel::class.java

    private lateinit var splashScreen: SplashScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash must be installed before the content view is set.
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // The splash stays while loading is true. Null, before the first value, counts as not
        // loading and lets it go.
        splashScreen.setKeepOnScreenCondition { viewModel.loading.value == true }
        // The exit listener has to be set before the splash leaves, or SplashAnimator's fade does
        // not run.
        splashScreen.setOnExitAnimationListener(SplashAnimator.INSTANCE)
    }

    override fun setupObservers() {
        viewModel.authResult.observe(this, NavigationObserver(this))
    }
}
