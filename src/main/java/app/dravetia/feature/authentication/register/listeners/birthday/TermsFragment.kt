package app.dravetia.feature.authentication.register.listeners.birthday

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.dravetia.R
import app.dravetia.databinding.LegalBinding
import app.dravetia.feature.start.LinkSpan
import app.dravetia.feature.start.OpenPrivacyPolicyAction
import app.dravetia.feature.start.OpenTermsAction

/**
 * First page: the terms the user accepts by going on, with their links as on the start screen.
 */
class TermsFragment : RegisterStepFragment<LegalBinding>(R.layout.fragment_register_terms) {

    override fun setupViews() {
        val terms = getString(R.string.general_terms_and_conditions)
        val privacy = getString(R.string.general_privacy_policy)
        val text = "$terms · $privacy"
        dataBinding.termsDescription.text = SpannableString(text).apply {
            setSpan(LinkSpan(OpenTermsAction(requireActivity())), 0, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(LinkSpan(OpenPrivacyPolicyAction(requireActivity())), text.length - privacy.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        dataBinding.termsDescription.movementMethod = LinkMovementMethod.getInstance()
    }
}
