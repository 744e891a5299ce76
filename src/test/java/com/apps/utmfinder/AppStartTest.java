/*
 * Checks how MainActivity starts under Robolectric. It must land on MainMapFragment, and each
 * bottom-bar item must put its screen into the NavHostFragment and back again. It must also ask
 * for fine and coarse location only while they are not granted. Every navigation step drains the
 * main looper before its check, because navigation runs as posted work. current() reads the shown
 * destination through the navigation host's child fragment manager.
 */
package com.apps.utmfinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.apps.utmfinder.ui.info.InfoFragment;
import com.apps.utmfinder.ui.main_map.MainMapFragment;
import com.apps.utmfinder.ui.saved_coord.SavedFragment;
import com.apps.utmfinder.ui.settings.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: MainActivity comes up on the map screen, and each item of the bottom bar opens its
 * screen. Without a location permission, the start asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheMapAndTheBottomBarOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment transactions and navigation are queued on the main looper; draining it attaches
        // the start destination before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof MainMapFragment);

        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // Selecting an item is all the user does; the bar's listener hands it to navigation, so
        // only the looper drain below makes the switch visible.
        navView.setSelectedItemId(R.id.nav_saved_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof SavedFragment);

        navView.setSelectedItemId(R.id.nav_info_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof InfoFragment);

        navView.setSelectedItemId(R.id.nav_settings_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof SettingsFragment);

        navView.setSelectedItemId(R.id.nav_main_map_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof MainMapFragment);
    }

    @Test
    public void startAsksForTheLocationPermissionOnlyWhenItIsMissing() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // assertArrayEquals compares element by element, so the request must name exactly these
        // two permissions in this order.
        assertArrayEquals(location, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granted at application level, so the second activity built afterwards finds both and
        // makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHostFragment marks its shown destination as the primary navigation fragment of
        // its child manager.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
