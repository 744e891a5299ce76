/*
 * Captures a save dialog's views, its save type and the dialog itself when the dialog is built. On
 * a click it hands all of them, plus the clicked view, to MainMapFragment.savePointLineAreaClick,
 * which reads them and does the saving. Because every field is final, each dialog needs its own
 * listener instance; one listener reused on a later dialog would still pass the first dialog's
 * views.
 */
package com.apps.utmfinder.ui.main_map;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds the dialog's views, the dialog and the save type as they were at construction, and
 * forwards each click to the fragment's handler with those values.
 */
public final class MainMapFragmentClickListener implements View.OnClickListener {
    public final MainMapFragment mainMapFragment;
    public final Button btn_fill_color;
    public final Button btn_line_color;
    public final EditText edit_point_name;
    public final EditText edit_name;
    public final TextView txt_line_witdh;
    public final Spinner spin_group;
    /**
     * Passed through unchanged; what each value means is decided by savePointLineAreaClick.
     */
    public final int saveType;
    public final Spinner spinner_coordinate_name;
    public final TextView editText_coordinate_created_date;
    public final TextView editText_coordinate_created_time;
    public final AlertDialog dialog;

    public MainMapFragmentClickListener(MainMapFragment mainMapFragment, Button btn_fill_color, Button btn_line_color, EditText edit_point_name, EditText edit_name, TextView txt_line_witdh, Spinner spin_group, int saveType, Spinner spinner_coordinate_name, TextView editText_coordinate_created_date, TextView editText_coordinate_created_time, AlertDialog dialog) {
        this.mainMapFragment = mainMapFragment;
        this.btn_fill_color = btn_fill_color;
        this.btn_line_color = btn_line_color;
        this.edit_point_name = edit_point_name;
        this.edit_name = edit_name;
        this.txt_line_witdh = txt_line_witdh;
        this.spin_group = spin_group;
        this.saveType = saveType;
        this.spinner_coordinate_name = spinner_coordinate_name;
        this.editText_coordinate_created_date = editText_coordinate_created_date;
        this.editText_coordinate_created_time = editText_coordinate_created_time;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match savePointLineAreaClick's parameter list, and the clicked
        // view goes last so the handler receives it as well.
        this.mainMapFragment.savePointLineAreaClick(this.btn_fill_color, this.btn_line_color, this.edit_point_name, this.edit_name, this.txt_line_witdh, this.spin_group, this.saveType, this.spinner_coordinate_name, this.editText_coordinate_created_date, this.editText_coordinate_created_time, this.dialog, view);
    }
}
