package app.dravetia.feature.start

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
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

        val terms = getString(R.string.general_terms_and_conditions)
        val privacy = getString(R.string.general_privacy_policy)
        val text = "$terms · $privacy"
        val spans = listOf(
            SpanInfo(LinkSpan(OpenTermsAction(this)), 0, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE),
            SpanInfo(LinkSpan(OpenPrivacyPolicyAction(this)), text.length - privacy.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        )
        dataBinding.gettingStartedButton.text = SpannableString(text).apply {
            spans.forEach { setSpan(it.what, it.start, it.end, it.flags) }
        }
        dataBinding.gettingStartedButton.movementMethod = LinkMovementMethod.getInstance()
    }
}
