package app.dravetia.feature.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.authentication.code.CodeViewFocusListener
import app.authentication.code.CodeViewTextWatcher
import app.dravetia.R
import app.dravetia.databinding.EditFieldsBinding

/**
 * A code typed into one hidden input and shown one digit per box, the box of the next digit
 * selected while the input has focus.
 */
class CodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: EditFieldsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_code, this, true)

    @JvmField
    val editTexts: List<EditText> = with(binding) { listOf(secondEdit, thirdEdit, fourthEdit, fifthEdit, sixthEdit, seventhEdit) }

    var text: String?
        get() = binding.firstEdit.text?.toString()
        set(value) = binding.firstEdit.setText(value)

    init {
        binding.firstEdit.addTextChangedListener(CodeViewTextWatcher(this))
        binding.firstEdit.onFocusChangeListener = CodeViewFocusListener(this)
        // Tapping any box moves focus to the hidden input and opens the keyboard.
        editTexts.forEach { box -> box.setOnClickListener { binding.firstEdit.requestFocus(); onFocusGained() } }
    }

    fun onFocusGained() {
        selectCurrentDigit()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(binding.firstEdit, 0)
    }

    /**
     * Shows each typed digit in its box and empties the boxes after the last one.
     */
    fun handleTextModified() {
        val code = text.orEmpty()
        // Digits past the sixth are not shown, and boxes past the code's end are emptied.
        editTexts.forEachIndexed { index, box -> box.setText(code.getOrNull(index)?.toString() ?: "") }
    }

    fun selectCurrentDigit() {
        // Capped at the last box: a six-digit code selects box index 5, and an empty code selects
        // the first box.
        editTexts[text.orEmpty().length.coerceAtMost(editTexts.size - 1)].isSelected = true
    }
}
