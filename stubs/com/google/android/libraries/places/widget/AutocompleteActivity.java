// Stand-in for the Places SDK's AutocompleteActivity: the Places SDK needs Google's servers, which
// are not here. It looks the typed text up with Android's Geocoder instead and returns the first
// address found as a Place.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

/**
 * A place search screen: a text field and a Search button. It finishes with RESULT_OK and the
 * Place, or with RESULT_ERROR and a Status when nothing is found.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private EditText query;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        geocoder = new Geocoder(this);

        query = new EditText(this);
        query.setHint("Search for a place");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        Button button = new Button(this);
        button.setText("Search");
        button.setOnClickListener(view -> search());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(query);
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Looks the typed text up; blank text is ignored. From Android 13 on the Geocoder answers
     * through a listener, which may run on another thread, so the result is handed back to the main
     * thread.
     */
    private void search() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> finishWithPlace(text, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    runOnUiThread(() -> finishWithError("Place search failed: " + errorMessage));
                }
            });
        } else {
            try {
                finishWithPlace(text, geocoder.getFromLocationName(text, 1));
            } catch (IOException e) {
                finishWithError("Place search failed: " + e.getMessage());
            }
        }
    }

    /**
     * Finishes with the first address as a Place, or with an error when there is none. The
     * place's name is the address's feature name, or the typed text when it has none, and its
     * address is the address lines joined with ", ".
     */
    private void finishWithPlace(String text, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            finishWithError("No place found for \"" + text + "\"");
            return;
        }
        Address address = addresses.get(0);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                lines.append(", ");
            }
            lines.append(address.getAddressLine(i));
        }
        String name = address.getFeatureName() != null ? address.getFeatureName() : text;
        Place place = new Place(name, lines.toString(),
                new LatLng(address.getLatitude(), address.getLongitude()));
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }

    private void finishWithError(String message) {
        Status status = new Status(CommonStatusCodes.ERROR, message);
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
