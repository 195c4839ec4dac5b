// Stand-in for EasySnackBar (com.sun.easysnackbar, not served here): the Android side of its stand-in, a material Snackbar showing a custom content view.
package com.jalvanor.stub.snackbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public final class SnackBars {
    /** The content inflated into a new view of the parent's own class, the type the caller holds it as. */
    public static View content(View parent, int layoutId) throws Exception {
        ViewGroup box = (ViewGroup) parent.getClass().getConstructor(Context.class).newInstance(parent.getContext());
        LayoutInflater.from(parent.getContext()).inflate(layoutId, box, true);
        return box;
    }

    public static Snackbar make(View view, View content, int duration) {
        Snackbar snackbar = Snackbar.make(view, "", duration);
        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.removeAllViews();
        layout.setPadding(0, 0, 0, 0);
        layout.addView(content);
        return snackbar;
    }

    public static void show(Snackbar snackbar) {
        snackbar.show();
    }
}
