/*
 * Tests the saved-items screen under Robolectric. Each test seeds a Room database, launches
 * MainActivity, navigates with the bottom navigation bar, and then drives the lists with synthetic
 * touches and clicks. putDataIn stores two groups, each holding one point, one line and one area,
 * and every test then calls openSaved. Most tests use rowButton to swipe a row open, answer the
 * dialog that appears, and check both the database and the adapter counts. Map results are read
 * from the shown fragment's private map field through reflection. The main looper is idled after
 * each user step so that posted work, observers and dialogs settle before the assertions run.
 */
package com.apps.utmfinder.ui.saved_coord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.MainActivity;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.LineDao.Line;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved screen: its group filter, reload and "show all saved", and the swipe rows of the
 * points, lines, areas and groups tabs, driven as a user would from the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedScreensTest {
    /**
     * Both are opaque ARGB values. RED is the seeded colour for points and for line and area
     * strokes, and BLUE is the seeded area fill. Each edit test therefore picks the other colour,
     * so that a saved change can be told apart from the seed.
     */
    private static final int RED = 0xFFD32F2F, BLUE = 0xFF1976D2;
    /**
     * Built with GlobalClass.DATABASE_NAME, and the tests expect the screen to list exactly the
     * rows inserted here.
     */
    private AppDatabase db;
    /**
     * Set only by openSaved, so every helper that looks up views needs openSaved to have run
     * first.
     */
    private MainActivity activity;

    @Before
    public void putDataIn() {
        // allowMainThreadQueries lets the test insert and query directly on the Robolectric main
        // thread; without it Room throws on each of those calls.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, GlobalClass.DATABASE_NAME)
                .allowMainThreadQueries().build();
        // The Field items are inserted before the Office ones, and the tests rely on that order:
        // row 0 of each list is the Field item (Well, Road or Park).
        db.groupDao().insertGroup(new Group("Field"));
        db.groupDao().insertGroup(new Group("Office"));
        db.coordinateDao().insertCoordinate(point("Well", "41.0082 28.9784", "Field"));
        db.coordinateDao().insertCoordinate(point("Gate", "41.0 29.0", "Office"));
        db.lineDao().insertLine(line("Road", "41.0 29.0:41.1 29.2", "Field"));
        db.lineDao().insertLine(line("Canal", "41.2 29.0:41.3 29.1", "Office"));
        db.areaDao().insertArea(area("Park", "41.0 29.0:41.1 29.2:41.0 29.2", "Field"));
        db.areaDao().insertArea(area("Lake", "41.2 29.0:41.3 29.1:41.2 29.1", "Office"));
    }

    @After
    public void closeDb() {
        // Closed after each test so that the next test's putDataIn starts from a fresh set of
        // rows.
        db.close();
    }

    /** The group filter, the reload button with its snackbar, and "show all saved". */
    @Test
    public void groupFilterReloadAndShowAllSaved() throws Exception {
        openSaved();
        Spinner filter = activity.findViewById(R.id.spin_group);
        assertEquals(List.of("All", "Field", "Office"), items(filter));
        // With the filter on "All", both seeded points are listed.
        assertEquals(2, count(R.id.recyclerview_coordinates));

        // This insert goes straight to the database behind the screen's back, so the list only
        // grows after the reload button is pressed.
        db.coordinateDao().insertCoordinate(point("Tower", "41.02 28.97", "Field"));
        activity.findViewById(R.id.fab_reload).performClick();
        idle();
        assertEquals("Reloaded", snackbarText());
        assertEquals(3, count(R.id.recyclerview_coordinates));

        // Index 2 is "Office" in the list checked above, which leaves only Gate shown.
        filter.setSelection(2);
        idle();
        assertEquals(1, count(R.id.recyclerview_coordinates));
        // Index 1 is "Field", which shows Well plus the newly inserted Tower.
        filter.setSelection(1);
        idle();
        assertEquals(2, count(R.id.recyclerview_coordinates));

        // Pressed while the filter is still on Field, so only Field items reach the map. Each line
        // and area adds one titled marker beside its polyline or polygon, which gives four titles
        // but only one shape of each kind.
        activity.findViewById(R.id.btn_show_all_saved).performClick();
        idle();
        GoogleMap map = map();
        assertEquals(List.of("Well", "Tower", "Road", "Park"), titles(map));
        assertEquals(1, map.getPolylines().size());
        assertEquals(1, map.getPolygons().size());
    }

    /** A row opens only when swiped past half its buttons; a touch outside it closes it. */
    @Test
    public void pointRowSwipesOpenAndATouchOutsideClosesIt() {
        openSaved();
        View row = row(R.id.recyclerview_coordinates, 0);
        View foreground = row.findViewById(R.id.rowFG_saved_point);
        // Moves left by 15% of the row's width, which is not far enough to open it, so the
        // foreground springs back to 0.
        swipe(row, 0.6f, 0.45f);
        assertEquals(0f, foreground.getTranslationX(), 0f);

        // Moves left by 55% of the width, which opens the row so the foreground is shifted by
        // exactly the width of the button background.
        swipe(row, 0.6f, 0.05f);
        assertEquals(-row.findViewById(R.id.rowBG_saved_point).getWidth(), foreground.getTranslationX(), 0f);

        // The spinner's sibling label lies outside the row, so tapping it should close the open
        // row.
        View label = ((ViewGroup) activity.findViewById(R.id.spin_group).getParent()).getChildAt(0);
        tap(label);
        assertEquals(0f, foreground.getTranslationX(), 0f);
    }

    /** Convert shows LATLONG, UTM and MGRS and shares them; show puts the point on the map. */
    @Test
    public void pointConvertSharesTheThreeFormsAndShowPutsItOnTheMap() throws Exception {
        openSaved();
        rowButton(R.id.recyclerview_coordinates, 0, R.id.convert);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(R.id.txt_convert)).getText().toString();
        // Each assertion passes the whole dialog text as its message, so a failure shows what was
        // actually rendered.
        assertTrue(text, text.contains("Lat/Long : 41.0082 28.9784"));
        assertTrue(text, text.contains("UTM : 35 N 666370.50") && text.contains("4541552.48"));
        assertTrue(text, text.contains("MGRS : 35TPF 66371 41552"));

        dialog.findViewById(R.id.btn_share).performClick();
        // Share starts an ACTION_SEND intent, which Robolectric records instead of launching.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The text ends with a maps query link that joins latitude and longitude with a comma and
        // uses zoom 15.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://maps.google.com/?q=41.0082,28.9784&z=15"));
        assertFalse(dialog.isShowing());

        // Show switches to the map destination, where only this point is marked and the camera is
        // centred on it.
        rowButton(R.id.recyclerview_coordinates, 0, R.id.show);
        GoogleMap map = map();
        assertEquals(List.of("Well"), titles(map));
        assertEquals(41.0082, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(28.9784, map.getCameraPosition().target.longitude, 1e-9);
    }

    /** Edit refuses an empty name, then saves name, group, colour, date and time. */
    @Test
    public void pointEditSavesNameGroupColourDateAndTime() throws Exception {
        openSaved();
        rowButton(R.id.recyclerview_coordinates, 0, R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.edit_point_name);
        Spinner group = dialog.findViewById(R.id.spin_group);
        // The edit dialog's group spinner starts at the point's stored group.
        assertEquals("Field", group.getSelectedItem());
        // With an empty name, save leaves the dialog open and writes nothing, so the stored name
        // is still the seeded one.
        name.setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Well", db.coordinateDao().getAllCoordinates().get(0).getCoordinate_name());

        name.setText("Old well");
        // In this dialog index 1 saves as "Office", so its spinner lists the groups without the
        // "All" entry that the screen's filter has.
        group.setSelection(1);
        pickColour(dialog.findViewById(R.id.btn_fill_color), BLUE);
        dialog.findViewById(R.id.editText_coordinate_created_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month argument 4 appears as 05 in the stored
        // date text.
        date.updateDate(2023, 4, 17);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback fill the dialog field before the next picker is
        // opened.
        idle();
        dialog.findViewById(R.id.editText_coordinate_created_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        dialog.findViewById(R.id.btn_save).performClick();
        idle();

        assertFalse(dialog.isShowing());
        Coordinate saved = db.coordinateDao().getAllCoordinates().get(0);
        assertEquals(List.of("Old well", "Office", BLUE), List.of(saved.getCoordinate_name(), saved.getGroup_name(), saved.getColor()));
        // Only the date, hour and minute are checked, because the seconds are not set by the
        // pickers.
        assertTrue(saved.getCreateDate(), saved.getCreateDate().startsWith("17-05-2023 09:30"));
        TextView rowName = row(R.id.recyclerview_coordinates, 0).findViewById(R.id.txt_coordinate_name);
        // The row text carries a prefix before ": ", so only the ending is compared.
        assertTrue(rowName.getText().toString().endsWith(": Old well"));
    }

    /** Edit starts from the stored date: a rename keeps it, a picked time changes only the time. */
    @Test
    public void pointEditKeepsWhatIsNotPickedOfTheStoredDate() {
        // A fixed timestamp is stored before the screen opens, so the edit dialog loads it rather
        // than a current time.
        Coordinate well = db.coordinateDao().getAllCoordinates().get(0);
        well.setCoordinate_created_date(1589700645000L); // May 2020
        db.coordinateDao().updateCoordinate(well);
        openSaved();
        rowButton(R.id.recyclerview_coordinates, 0, R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_point_name)).setText("Old well");
        dialog.findViewById(R.id.btn_save).performClick();
        idle();
        // Saving a rename without opening either picker keeps the stored millisecond value
        // exactly.
        assertEquals(1589700645000L, db.coordinateDao().getAllCoordinates().get(0).getCoordinate_created_date());

        rowButton(R.id.recyclerview_coordinates, 0, R.id.rename);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.editText_coordinate_created_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        dialog.findViewById(R.id.btn_save).performClick();
        idle();
        // The date part is taken from the entity's own formatted date instead of a literal,
        // because its formatting follows the device time zone. Only the hour and minute are
        // replaced; the seconds, 45 in the stored value, survive from the original.
        assertEquals(well.getCreateDate().split(" ")[0] + " 09:30:45", db.coordinateDao().getAllCoordinates().get(0).getCreateDate());
    }

    /** Delete asks first (cancel keeps the row), then removes it; show all sends the rest. */
    @Test
    public void pointDeleteAsksFirstAndShowAllSendsWhatIsLeft() throws Exception {
        openSaved();
        // Delete confirms through an androidx AlertDialog, unlike the edit dialogs, which
        // ShadowAlertDialog finds as platform dialogs.
        rowButton(R.id.recyclerview_coordinates, 0, R.id.delete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves both points in the database.
        assertEquals(2, db.coordinateDao().getAllCoordinates().size());

        rowButton(R.id.recyclerview_coordinates, 0, R.id.delete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Row 0 was Well, so only Gate remains, both in the database and in the adapter.
        assertEquals(List.of("Gate"), names(db.coordinateDao().getAllCoordinates()));
        assertEquals(1, count(R.id.recyclerview_coordinates));

        // Show all sends the list's current contents to the map, so the deleted point is absent.
        showAll(R.id.recyclerview_coordinates);
        assertEquals(List.of("Gate"), titles(map()));
    }

    /** Export shares the line as text; edit saves name, group, colour and width, which show draws. */
    @Test
    public void lineExportEditAndShow() throws Exception {
        openSaved();
        // Page 1 of the pager holds the lines list.
        tab(1);
        rowButton(R.id.recyclerview_lines, 0, R.id.export);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The export text is the name, then the stored length followed by " m", then the raw
        // points string. The length comes from the seeded "24000", not from the points.
        assertEquals("Line name : Road\nLength : 24000 m\n41.0 29.0:41.1 29.2", sent.getStringExtra(Intent.EXTRA_TEXT));

        rowButton(R.id.recyclerview_lines, 0, R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The width label shows the seeded stroke width of "4".
        assertEquals("4", ((TextView) dialog.findViewById(R.id.txt_line_witdh)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("Coast road");
        ((Spinner) dialog.findViewById(R.id.spin_group)).setSelection(1);
        pickColour(dialog.findViewById(R.id.btn_line_color), BLUE);
        ((SeekBar) dialog.findViewById(R.id.seekbar_line_witdh)).setProgress(7);
        dialog.findViewById(R.id.btn_save).performClick();
        // This is read without idling, so the test expects the save to reach the database during
        // the click itself.
        Line saved = db.lineDao().getAllLines().get(0);
        assertEquals(List.of("Coast road", "Office", BLUE, "7"), List.of(saved.getLine_name(), saved.getGroup_name(), saved.getStroke_color(), saved.getStroke_width()));

        rowButton(R.id.recyclerview_lines, 0, R.id.show);
        GoogleMap map = map();
        assertEquals(List.of("Coast road"), titles(map));
        assertEquals(1, map.getPolylines().size());
        // Show carries the edited colour and width over to the drawn polyline.
        assertEquals(BLUE, map.getPolylines().get(0).getColor());
        assertEquals(7f, map.getPolylines().get(0).getWidth(), 0f);
    }

    /** Delete removes the line after confirmation; show all draws the lines left. */
    @Test
    public void lineDeleteAndShowAll() throws Exception {
        openSaved();
        tab(1);
        rowButton(R.id.recyclerview_lines, 0, R.id.delete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Road was row 0, so Canal is the line left.
        assertEquals(List.of("Canal"), lineNames(db.lineDao().getAllLines()));
        assertEquals(1, count(R.id.recyclerview_lines));

        showAll(R.id.recyclerview_lines);
        GoogleMap map = map();
        assertEquals(List.of("Canal"), titles(map));
        // The points string is split on ":" into points and on a space into latitude and
        // longitude, giving these two LatLng values in order.
        assertEquals(List.of(new LatLng(41.2, 29.0), new LatLng(41.3, 29.1)), map.getPolylines().get(0).getPoints());
    }

    /** Edit saves name, group, colours and width, which show draws as the area. */
    @Test
    public void areaEditAndShow() throws Exception {
        openSaved();
        // Page 2 of the pager holds the areas list.
        tab(2);
        rowButton(R.id.recyclerview_areas, 0, R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("City park");
        ((Spinner) dialog.findViewById(R.id.spin_group)).setSelection(1);
        // The fill is set to RED and the stroke to BLUE, the reverse of the seeded area colours,
        // so both changes can be seen.
        pickColour(dialog.findViewById(R.id.btn_fill_color), RED);
        pickColour(dialog.findViewById(R.id.btn_line_color), BLUE);
        ((SeekBar) dialog.findViewById(R.id.seekbar_line_witdh)).setProgress(6);
        dialog.findViewById(R.id.btn_save).performClick();
        Area saved = db.areaDao().getAllAreas().get(0);
        assertEquals(List.of("City park", "Office", RED, BLUE, "6"), List.of(saved.getArea_name(), saved.getGroup_name(), saved.getFill_color(), saved.getStroke_color(), saved.getStroke_width()));

        rowButton(R.id.recyclerview_areas, 0, R.id.show);
        GoogleMap map = map();
        assertEquals(List.of("City park"), titles(map));
        assertEquals(RED, map.getPolygons().get(0).getFillColor());
        // The seeded area string holds three colon-separated points, and the polygon keeps exactly
        // three.
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
    }

    /** Delete removes the area after confirmation; show all draws the areas left. */
    @Test
    public void areaDeleteAndShowAll() throws Exception {
        openSaved();
        tab(2);
        rowButton(R.id.recyclerview_areas, 0, R.id.delete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Park was row 0, so one area, Lake, remains.
        assertEquals(1, db.areaDao().getAllAreas().size());
        assertEquals(1, count(R.id.recyclerview_areas));

        showAll(R.id.recyclerview_areas);
        GoogleMap map = map();
        assertEquals(List.of("Lake"), titles(map));
        assertEquals(1, map.getPolygons().size());
    }

    /**
     * Deleting a group keeps its items; deleting it with all removes its points, lines and
     * areas. Leaving the screen leaves none of its lists' observers behind.
     */
    @Test
    public void groupDeleteKeepsItsItemsAndDeleteAllRemovesThem() {
        openSaved();
        // Page 3 of the pager holds the groups list; row 0 is Field.
        tab(3);
        rowButton(R.id.recyclerview_groups, 0, R.id.delete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Removing the group also removes it from the screen's filter spinner.
        assertEquals(List.of("All", "Office"), items(activity.findViewById(R.id.spin_group)));
        assertEquals(1, count(R.id.recyclerview_groups));
        // A plain delete keeps the group's items, so there are still two points, two lines and two
        // areas.
        assertEquals(List.of(2, 2, 2), List.of(db.coordinateDao().getAllCoordinates().size(), db.lineDao().getAllLines().size(), db.areaDao().getAllAreas().size()));

        // Office is now row 0, and delete_all removes the group together with its point, line and
        // area.
        rowButton(R.id.recyclerview_groups, 0, R.id.delete_all);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count(R.id.recyclerview_groups));
        // Only the Field items survive; Park is counted as the single remaining area.
        assertEquals(List.of("Well"), names(db.coordinateDao().getAllCoordinates()));
        assertEquals(List.of("Road"), lineNames(db.lineDao().getAllLines()));
        assertEquals(1, db.areaDao().getAllAreas().size());
        // Returning to the points page shows the adapter already refreshed to one row.
        tab(0);
        assertEquals(1, count(R.id.recyclerview_coordinates));

        // Leaving for the map destination should detach the saved screen's observers.
        navigate(R.id.nav_main_map_fragment);
        // The activity-scoped provider returns the model held for this activity, so its LiveData
        // shows any observers left behind by the screen.
        LocationViewModel model = new ViewModelProvider(activity).get(LocationViewModel.class);
        assertFalse(model.getGroupListMutableLiveData().hasObservers());
        assertFalse(model.getPointListMutableLiveData().hasObservers());
    }

    // ---------------------------------------------------------------------------------------------

    private void openSaved() {
        // setup() takes the activity through create, start, resume and visible before the looper
        // is drained.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        navigate(R.id.nav_saved_fragment);
    }

    private void navigate(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
    }

    /** Turns the pager to the tab's page at once (a smooth scroll would need drawing frames). */
    private void tab(int index) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        idle();
    }

    private static void idle() {
        // Robolectric's paused main looper runs nothing on its own; idle runs every task that is
        // due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int listId) {
        return activity.findViewById(listId);
    }

    private int count(int listId) {
        // Counts the adapter's items, so rows that are not laid out are counted too.
        return list(listId).getAdapter().getItemCount();
    }

    private View row(int listId, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the row open and clicks one of the buttons it reveals. */
    private void rowButton(int listId, int position, int buttonId) {
        View row = row(listId, position);
        // The same 55% leftward drag that opens a row in the swipe test.
        swipe(row, 0.6f, 0.05f);
        // Each row's foreground lies over its background of buttons.
        assertTrue(((ViewGroup) row).getChildAt(1).getTranslationX() < 0);
        // The revealed button is clicked directly rather than touched.
        row.findViewById(buttonId).performClick();
        idle();
    }

    private void showAll(int listId) {
        ((View) list(listId).getParent()).findViewById(R.id.btn_show_all).performClick();
        idle();
    }

    /** Drags across the shown part of the view, from one fraction of its width to another. */
    private void swipe(View view, float from, float to) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        // For example, a row shown from x=0 with width 1000, swiped from 0.6 to 0.05, goes down at
        // 600, moves through 325 and lifts at 50, all on the row's vertical centre.
        float y = shown.exactCenterY(), x0 = shown.left + shown.width() * from, x1 = shown.left + shown.width() * to;
        // Every event shares this down time, so the dispatcher treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, x0, y);
        touch(t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y);
        touch(t, MotionEvent.ACTION_MOVE, x1, y);
        touch(t, MotionEvent.ACTION_UP, x1, y);
    }

    private void tap(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same centre point with no move between them.
        touch(t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        touch(t, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
    }

    private void touch(long downTime, int action, float x, float y) {
        // The event time is read fresh for each event, while the down time stays fixed across the
        // gesture; meta state is 0.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(e);
        // The event is returned to the pool once it has been dispatched, and the idle after it
        // lets posted handlers, such as an animation finish, run before the next event.
        e.recycle();
        idle();
    }

    /** Sets the colour picker's sliders, opened from the button, and selects. */
    private void pickColour(View button, int colour) {
        button.performClick();
        // The latest dialog is the picker that the click just opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Splits the colour into four channel values from 0 to 255, in the same order as the
        // slider names below.
        int[] values = {Color.alpha(colour), Color.red(colour), Color.green(colour), Color.blue(colour)};
        String[] names = {"Alpha", "Red", "Green", "Blue"};
        for (int i = 0; i < 4; i++)
            ((SeekBar) find(picker, names[i], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)).setProgress(values[i]);
        // The confirm button is found by its visible text.
        find(picker, "Select", View.FIND_VIEWS_WITH_TEXT).performClick();
    }

    private static View find(View root, String text, int flag) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flag);
        // Throws IndexOutOfBoundsException when nothing matches, which fails the test at the
        // lookup.
        return found.get(0);
    }

    private static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++)
            items.add(spinner.getItemAtPosition(i));
        return items;
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        // Keeps the map's marker order, because the tests compare ordered lists.
        for (Marker marker : map.getMarkers())
            titles.add(marker.getTitle());
        return titles;
    }

    private static List<String> names(List<Coordinate> points) {
        List<String> names = new ArrayList<>();
        for (Coordinate point : points)
            names.add(point.getCoordinate_name());
        return names;
    }

    private static List<String> lineNames(List<Line> lines) {
        List<String> names = new ArrayList<>();
        for (Line line : lines)
            names.add(line.getLine_name());
        return names;
    }

    private String snackbarText() {
        // Returns null when no snackbar is on screen, so a missing message fails the equality
        // check instead of crashing.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private GoogleMap map() throws ReflectiveOperationException {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the current destination, so this must run after an
        // action that shows the map.
        Object mapFragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // getDeclaredField searches only the exact runtime class, so it throws if the current
        // fragment does not declare googleHarita.
        Field field = mapFragment.getClass().getDeclaredField("googleHarita");
        field.setAccessible(true);
        return (GoogleMap) field.get(mapFragment);
    }

    /**
     * Builds a LATLONG point whose coordinate and latlong fields hold the same text, coloured RED.
     */
    private static Coordinate point(String name, String latlong, String group) {
        Coordinate c = new Coordinate();
        c.setCoordinate_name(name);
        c.setCoordinate_type("LATLONG");
        c.setCoordinate(latlong);
        c.setCoordinate_latlong(latlong);
        c.setColor(RED);
        c.setGroup_name(group);
        return c;
    }

    private static Line line(String name, String points, String group) {
        Line l = new Line();
        l.setLine_name(name);
        l.setPoints(points);
        // All seeded lines share the same length text whatever their points are, and export
        // reports it unchanged.
        l.setLine_length("24000");
        l.setStroke_color(RED);
        l.setStroke_width("4");
        l.setGroup_name(group);
        return l;
    }

    private static Area area(String name, String points, String group) {
        Area a = new Area();
        a.setArea_name(name);
        a.setPoints(points);
        // The perimeter and size are fixed strings that are not computed from the points.
        a.setLine_length("60000");
        a.setArea_size("140000000");
        a.setStroke_color(RED);
        a.setFill_color(BLUE);
        a.setStroke_width("4");
        a.setGroup_name(group);
        return a;
    }
}
