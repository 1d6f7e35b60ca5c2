package app.dravetia.feature.authentication.register.listeners.birthday

import app.dravetia.R
import app.dravetia.databinding.LegalBinding

/**
 * First page: the terms the user accepts by going on.
 */
class TermsFragment : RegisterStepFragment<LegalBinding>(R.layout.fragment_register_terms)
