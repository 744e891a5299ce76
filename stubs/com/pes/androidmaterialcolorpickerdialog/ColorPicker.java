// Stand-in for the colour picker dialog library's ColorPicker: that library is not served by any
// package registry, so this small replacement is written here. It is built in code and needs no
// resources.
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A dialog that picks an ARGB colour: a preview of the colour, one slider (0 to 255) each for
 * alpha, red, green and blue, and a Select button that hands the colour to the callback. The
 * callback dismisses the dialog if it wants to.
 */
public class ColorPicker extends Dialog {

    private final SeekBar[] sliders = new SeekBar[4];
    private final View preview;
    private ColorPickerCallback callback;

    public ColorPicker(Activity activity, int alpha, int red, int green, int blue) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        preview = new View(activity);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));

        String[] names = {"Alpha", "Red", "Green", "Blue"};
        int[] values = {alpha, red, green, blue};
        for (int i = 0; i < 4; i++) {
            TextView label = new TextView(activity);
            label.setText(names[i].substring(0, 1));
            label.setMinWidth(padding * 2);

            SeekBar slider = new SeekBar(activity);
            slider.setMax(255);
            slider.setProgress(values[i]);
            slider.setContentDescription(names[i]);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    showColor();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            sliders[i] = slider;

            LinearLayout row = new LinearLayout(activity);
            row.setPadding(0, padding / 2, 0, 0);
            row.addView(label);
            row.addView(slider, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(row);
        }

        Button select = new Button(activity);
        select.setText("Select");
        select.setOnClickListener(view -> {
            if (callback != null) {
                callback.onColorChosen(getColor());
            }
        });
        layout.addView(select);

        setContentView(layout);
        showColor();
    }

    public void setCallback(ColorPickerCallback callback) {
        this.callback = callback;
    }

    private int getColor() {
        return Color.argb(sliders[0].getProgress(), sliders[1].getProgress(),
                sliders[2].getProgress(), sliders[3].getProgress());
    }

    private void showColor() {
        preview.setBackgroundColor(getColor());
    }
}
