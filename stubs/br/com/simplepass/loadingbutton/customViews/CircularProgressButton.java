// Stand-in for CircularProgressButton (br.com.simplepass loading-button, not served here): a button that shows a loading state.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Swaps the text for an ellipsis and disables the button instead of the library's morph into a
     * circular spinner.
     */
    public void startAnimation() {
        idleText = getText();
        setText("…");
        setEnabled(false);
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        setBackgroundColor(fillColor);
        setText("");
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), bitmap), null, null, null);
    }

    public void revertAnimation(Runnable onAnimationEnd) {
        if (idleText != null) setText(idleText);
        setCompoundDrawables(null, null, null, null);
        setEnabled(true);
        onAnimationEnd.run();
    }

    public void dispose() {
    }
}
