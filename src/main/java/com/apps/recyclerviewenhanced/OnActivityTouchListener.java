/*
 * Callback interface that hands a touch MotionEvent to its implementer.
 */
package com.apps.recyclerviewenhanced;

import android.view.MotionEvent;

public interface OnActivityTouchListener {

    void getTouchCoordinates(MotionEvent ev);
}
