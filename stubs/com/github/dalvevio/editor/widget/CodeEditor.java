// Stand-in for the code editor library's CodeEditor (com.github.dalvevio.editor, not served here): a monospace code text box.
package com.github.dalvevio.editor.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Frame holding one full-size monospace multi-line EditText without suggestions; getting and
 * setting text pass straight to it.
 */
public class CodeEditor extends FrameLayout {
    private final EditText textProcessor;

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        textProcessor = new EditText(context);
        textProcessor.setTypeface(Typeface.MONOSPACE);
        textProcessor.setGravity(Gravity.TOP | Gravity.START);
        textProcessor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        addView(textProcessor, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setText(String text, int flag) {
        textProcessor.setText(text);
    }

    public Editable getText() {
        return textProcessor.getText();
    }

    public EditText getTextProcessor() {
        return textProcessor;
    }
}
