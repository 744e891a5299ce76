// Stand-in for the colour picker dialog library's ColorPickerCallback: that library is not served
// by any package registry, so this small replacement is written here.
package com.pes.androidmaterialcolorpickerdialog;

import androidx.annotation.ColorInt;

/**
 * Receives the colour chosen in a ColorPicker.
 */
public interface ColorPickerCallback {

    void onColorChosen(@ColorInt int color);
}
