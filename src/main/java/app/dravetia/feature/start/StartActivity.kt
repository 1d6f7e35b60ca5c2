package app.dravetia.feature.start

import app.dravetia.R
import app.dravetia.databinding.TermsBinding
import app.dravetia.feature.base.BaseActivity

/**
 * The first screen without a session: get started opens the login, the legal links open in a
 * custom tab.
 */
class StartActivity : BaseActivity<StartViewModel, TermsBinding>() {

    /**
     * The layout is activity_start while the binding type is TermsBinding; BaseActivity uses both
     * together.
     */
    override val layoutResource = R.layout.activity_start

    override val viewModelClass = StartViewModel::class.java

    override fun setupViews() {
        dataBinding.gettingStartedButton.setOnClickListener(LoginClickListener(this))

        // The legal links open from this activity, so it is passed as the context that launches
        // the custom tab.
        dataBinding.termsDescription.showLegalLinks(this)
    }
}
