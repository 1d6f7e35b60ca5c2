/*
 * Keeps a CodeView's digit highlighting in step with its input after each edit. It hands the
 * change to handleTextModified, clears the selection on every editText, and then reselects the
 * current digit only while firstEdit has focus.
 */
package app.authentication.code

import android.text.Editable
import android.text.TextWatcher
import app.dravetia.feature.authentication.CodeView

class CodeViewTextWatcher(private val codeView: CodeView) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        codeView.handleTextModified()

        codeView.editTexts.forEach {
            it.isSelected = false
        }

        // Without focus, no digit stays highlighted after an edit.
        if (codeView.binding.firstEdit.hasFocus()) {
            codeView.selectCurrentDigit()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
