/*
 * Reacts to focus changes on a code entry view: gaining focus hands off to the CodeView's own
 * focus handling, while losing focus clears the selected state of every EditText box it holds.
 */
package app.authentication.code;

import android.view.View;
import android.widget.EditText;

import app.dravetia.feature.authentication.CodeView;


public final class CodeViewFocusListener implements View.OnFocusChangeListener {
    public final CodeView codeView;

    public CodeViewFocusListener(CodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            codeView.onFocusGained();
            return;
        }
        for (EditText editText : codeView.editTexts) {
            editText.setSelected(false);
        }
    }
}
