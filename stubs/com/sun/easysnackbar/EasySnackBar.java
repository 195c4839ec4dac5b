// Stand-in for EasySnackBar (com.sun.easysnackbar, not served here): a material Snackbar showing a custom content view.
package com.sun.easysnackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public class EasySnackBar {
    public static View convertToContentView(View parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
    }

    public static Snackbar make(View view, View contentView, int duration, boolean top) {
        Snackbar snackbar = Snackbar.make(view, "", duration);
        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.removeAllViews();
        layout.setPadding(0, 0, 0, 0);
        layout.addView(contentView);
        return snackbar;
    }
}
