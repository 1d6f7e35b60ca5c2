/*
 * Extension functions that link a CodeView's text to two-way data binding. readText returns the
 * current text. watchChanges reports every edit of firstEdit to the binding listener. updateText
 * writes a value back to the view.
 */
@file:JvmName("CodeViewKt")

package app.authentication.code

import android.text.Editable
import android.text.TextWatcher
import app.dravetia.feature.authentication.CodeView
import androidx.databinding.InverseBindingListener

fun CodeView.readText() = text

fun CodeView.watchChanges(listener: InverseBindingListener) {
    binding.firstEdit.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            listener.onChange()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun CodeView.updateText(s: String?) {
    // The text is set only when it differs, so a binding write-back of the same value does not
    // trigger a new change notification and loop.
    if (s != text) {
        text = s
    }
}
