package com.apps.utmfinder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/**
 * The start: MainActivity comes up on the map screen, and each item of the bottom bar opens its
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheMapAndTheBottomBarOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof MainMapFragment);

        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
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

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
