// Stand-in for the Places SDK's Autocomplete: the Places SDK needs Google's servers, which are not
// here. It starts the stand-in AutocompleteActivity and reads the place or the error status from
// its result Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * Starts a place search and reads its result.
 */
public final class Autocomplete {

    static final String EXTRA_PLACE = "places/selected_place";
    static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    /**
     * The place found, from a RESULT_OK result.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    /**
     * Why nothing was found, from a RESULT_ERROR result.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Builds the Intent that starts AutocompleteActivity. The stand-in always returns the name,
     * address and position, whatever the mode and fields.
     */
    public static class IntentBuilder {

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
