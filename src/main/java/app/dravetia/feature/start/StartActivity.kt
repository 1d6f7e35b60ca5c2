package app.dravetia.feature.start

import app.dravetia.R
import app.dravetia.databinding.TermsBinding
import app.dravetia.feature.base.BaseActivity

/**
 * The first screen without a session: get started opens the login, the legal links open in a
 * custom tab.
 */
class StartActivity : BaseActivity<StartViewModel, TermsBinding>() {

    override val layoutResource = R.layout.activity_start

    override val viewModelClass = StartViewModel::class.java

    override fun setupViews() {
        // The binding types the "Get started" button as backButton and the terms text as
        // gettingStartedButton.
        dataBinding.backButton.setOnClickListener(LoginClickListener(this))

        dataBinding.gettingStartedButton.showLegalLinks(this)
    }
}
