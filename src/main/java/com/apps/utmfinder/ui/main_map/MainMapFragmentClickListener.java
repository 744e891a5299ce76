package com.apps.utmfinder.ui.main_map;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds the dialog's views, the dialog and i as they were at construction, and forwards each click
 * to the fragment's handler with those values.
 */
public final class MainMapFragmentClickListener implements View.OnClickListener {
    public final MainMapFragment mainMapFragment;
    public final Button button;
    public final Button button2;
    public final EditText editText;
    public final EditText editText2;
    public final TextView textView;
    public final Spinner spinner;
    public final int i;
    public final Spinner spinner2;
    public final TextView textView2;
    public final TextView textView3;
    public final AlertDialog alertDialog;

    public MainMapFragmentClickListener(MainMapFragment mainMapFragment, Button button, Button button2, EditText editText, EditText editText2, TextView textView, Spinner spinner, int i, Spinner spinner2, TextView textView2, TextView textView3, AlertDialog alertDialog) {
        this.mainMapFragment = mainMapFragment;
        this.button = button;
        this.button2 = button2;
        this.editText = editText;
        this.editText2 = editText2;
        this.textView = textView;
        this.spinner = spinner;
        this.i = i;
        this.spinner2 = spinner2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match the handler's parameter list exactly. Several arguments
        // share a type, so a swap would still compile.
        this.mainMapFragment._lambda$savePointLineArea$38$MainMapFragment(this.button, this.button2, this.editText, this.editText2, this.textView, this.spinner, this.i, this.spinner2, this.textView2, this.textView3, this.alertDialog, view);
    }
}
