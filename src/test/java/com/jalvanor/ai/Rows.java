package com.jalvanor.ai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds a shown text in a view tree, and the list row that holds it. */
public final class Rows {
    private Rows() {
    }

    public static TextView text(View view, String text) {
        // The first exact match in depth-first order wins, and the result is null if nothing
        // matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the innermost list that shows the text. */
    public static View row(View root, String text) {
        // The text must be shown and have a RecyclerView above it. The walk stops at the first
        // RecyclerView it meets.
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
