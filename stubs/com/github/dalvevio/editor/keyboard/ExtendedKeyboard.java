// Stand-in for the code editor library's ExtendedKeyboard (com.github.dalvevio.editor, not served here): the symbol bar.
package com.github.dalvevio.editor.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dalvevio.editor.adapter.Symbol;

public class ExtendedKeyboard extends RecyclerView {
    public interface OnKeyListener {
        void onKeyClick(View view, Symbol symbol);
    }

    public ExtendedKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
