package app.dravetia.feature.authentication.register.listeners.birthday

import app.dravetia.R
import app.dravetia.databinding.EditTextBinding

/**
 * The name or alias page; the binding writes the text into the view model's name.
 */
class NameFragment : RegisterStepFragment<EditTextBinding>(R.layout.fragment_register_name)
