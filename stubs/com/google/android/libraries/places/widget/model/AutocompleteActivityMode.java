// Stand-in for the Places SDK's AutocompleteActivityMode: the Places SDK needs Google's servers,
// which are not here. The stand-in AutocompleteActivity looks the same in both modes.
package com.google.android.libraries.places.widget.model;

/**
 * How the place search screen is shown.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
