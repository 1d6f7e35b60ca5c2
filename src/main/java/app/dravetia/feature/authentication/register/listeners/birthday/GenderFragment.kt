package app.dravetia.feature.authentication.register.listeners.birthday

import app.dravetia.R
import app.dravetia.databinding.RadioGroupBinding

/**
 * The gender page; the binding's radio buttons call setGender on the view model.
 */
class GenderFragment : RegisterStepFragment<RadioGroupBinding>(R.layout.fragment_register_gender)
