package app.dravetia.feature.authentication.register.listeners.birthday

import app.dravetia.R
import app.dravetia.databinding.LegalBinding
import app.dravetia.feature.start.showLegalLinks

/**
 * First page: the terms the user accepts by going on, with their links as on the start screen.
 */
class TermsFragment : RegisterStepFragment<LegalBinding>(R.layout.fragment_register_terms) {

    override fun setupViews() {
        // Makes the legal links in the terms text tappable, as on the start screen.
        dataBinding.termsDescription.showLegalLinks(requireActivity())
    }
}
