/*
 * Drives MainActivity through its bottom bar to the info and settings screens. The info test
 * clicks each format button and checks both the image resource and the green or red button
 * backgrounds. The settings test opens the "lang" list preference from its first row and picks an
 * entry in the dialog. It then checks the stored value, the snackbar text and strings on screens
 * built afterwards. Every action is followed by draining the main looper, so navigation, dialogs
 * and the locale change have settled before any check.
 */
package com.apps.utmfinder.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.MainActivity;
import com.apps.utmfinder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * The info screen and the settings screen's language list, driven from the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAndSettingsTest {
    private MainActivity activity;
    /**
     * Read before the activity is built, so the restore puts back the default that held before any
     * language choice in this test.
     */
    private Locale startLocale;

    @Before
    public void start() {
        // Choosing a language sets the process's default locale; put it back afterwards.
        startLocale = Locale.getDefault();
        // setup() takes the activity through create, start and resume, and the idle lets the first
        // navigation finish.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    /** Each button shows its image and turns green, the other two red. */
    @Test
    public void infoButtonsSwitchTheImageAndTheChosenButtonTurnsGreen() {
        navigate(R.id.nav_info_fragment);
        Button[] buttons = {activity.findViewById(R.id.btn_utm), activity.findViewById(R.id.btn_mgrs), activity.findViewById(R.id.btn_latlong)};
        int[] images = {R.drawable.info_utm, R.drawable.info_mgrs, R.drawable.info_latlong};
        ImageView image = activity.findViewById(R.id.img_info);
        // Clicking 1, 2, then 0 changes the choice every time, so each button is checked once as
        // chosen and twice as not chosen.
        for (int chosen : new int[]{1, 2, 0}) {
            buttons[chosen].performClick();
            // getCreatedFromResId names the drawable resource the ImageView's current image was
            // loaded from.
            assertEquals(images[chosen], shadowOf(image.getDrawable()).getCreatedFromResId());
            for (int i = 0; i < 3; i++)
                assertEquals(activity.getColor(i == chosen ? R.color.button_green : R.color.button_red), colour(buttons[i]));
        }
    }

    /** Choosing Turkish stores "lang", says so, and later screens are in Turkish; English switches back. */
    @Test
    public void choosingALanguageStoresItAndTheAppSpeaksIt() {
        navigate(R.id.nav_settings_fragment);
        // Entry 1 is the one that stores "tr", as the next check expects.
        chooseLanguage(1);
        assertEquals("tr", PreferenceManager.getDefaultSharedPreferences(activity).getString("lang", null));
        assertEquals("Dil değiştirildi", snackbarText());
        navigate(R.id.nav_saved_fragment);
        // The saved screen is built after the change, so its first tab title comes out in Turkish.
        assertEquals("Noktalar", ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());

        navigate(R.id.nav_settings_fragment);
        chooseLanguage(0);
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(activity).getString("lang", null));
        assertEquals("Language changed", snackbarText());
        // getString resolves through the activity's current configuration, so this shows English
        // is back in the resources as well.
        assertEquals("Map", activity.getString(R.string.str_nav_map));
    }

    /** Opens the "lang" list from its row on the settings screen and picks an entry. */
    private void chooseLanguage(int entry) {
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = settings.getListView();
        // Row 0 of the preference list is the language row; clicking it opens the list as an
        // AlertDialog, which the idle lets appear.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the dialog's adapter for the
        // chosen position.
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
        idle();
    }

    private String snackbarText() {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar has been added to the activity's views.
        return text == null ? null : text.getText().toString();
    }

    private static int colour(View button) {
        // getCurrent resolves a state-based background to the drawable shown now; the default
        // colour of that shape's fill is what gets compared.
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private void navigate(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
    }

    private static void idle() {
        // Runs all work posted to the main looper so far, including work that posts more.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
