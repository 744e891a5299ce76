/*
 * Drives MainMapFragment inside a fully set-up MainActivity. Each test calls start(), captures the
 * GoogleMap from the SupportMapFragment, moves the camera and clicks the screen's buttons. It then
 * reads back text views, markers, polylines, polygons, preferences, started intents and Room rows.
 * The camera target is the input for most actions: readouts, go-to prefills and each drawn vertex
 * come from where the camera points when a button is clicked. Location, sensor and connectivity
 * state is set on Robolectric shadows before start(), so the fragment sees it while it builds.
 * db() opens a second handle on the same database file to seed and read rows.
 */
package com.apps.utmfinder.ui.main_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.room.Room;

import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.MainActivity;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.LineDao.Line;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The map screen, driven as a user would: camera moves through the map stand-in, taps on the real
 * buttons, the real dialogs filled in. One test per action of the map screen, then its warnings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMapFragmentTest {

    /**
     * Kept so a test can pause and resume the activity, as the compass test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainMapFragment fragment;
    /**
     * Filled by the getMapAsync callback in start(); every map check reads through it.
     */
    private GoogleMap map;
    /**
     * Opened on first use by db(), so tests that never touch the database open nothing.
     */
    private AppDatabase db;

    @After
    public void closeDb() {
        // Closed only when a test opened it.
        if (db != null) db.close();
    }

    // ---- Readouts ----

    @Test
    public void readoutsShowTheCameraTargetTheDistanceAndTheScale() {
        // Permission and last location must be set before start(), because the map reads them when
        // it becomes ready.
        grantLocation();
        setLastLocation(0.01, 3.0);
        start();
        // The map goes to the known location at zoom 15 when it is ready.
        assertEquals(new LatLng(0.01, 3.0), map.getCameraPosition().target);
        // The camera target and the known location coincide, so the distance is zero.
        assertEquals("Distance to me: 0 m (0 ft)", text(R.id.txt_distance));
        // The scale bar describes itself with both of its labels; at zoom 15 they read 500 m and
        // 2000 ft.
        assertEquals("500 m, 2000 ft", view(R.id.scaleView).getContentDescription());

        // 0.01 degree south of the location puts the target at the equator on zone 31's central
        // meridian, so the UTM easting is exactly 500000 and the northing 0.
        moveCamera(0.0, 3.0);
        assertEquals("LATLONG: 0.0 3.0", text(R.id.txt_location_latlong));
        assertEquals("UTM: 31 N 500000.0E 0.0N", text(R.id.txt_location_utm));
        assertEquals("MGRS: 31NEA 00000 00000", text(R.id.txt_location_mgrs));
        // 0.01 degree of a great circle of radius 6371009 m is 1111.95 m.
        assertEquals("Distance to me: 1.11 km (3648.13 ft)", text(R.id.txt_distance));

        // Only the zoom changes here, so only the scale's labels move, to 500 km and 200 mi.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0.0, 3.0), 5));
        assertEquals("500 km, 200 mi", view(R.id.scaleView).getContentDescription());
    }

    // ---- Readout dialog ----

    @Test
    public void readoutPanelOpensADialogThatClosesOnOkAndShares() {
        start();
        moveCamera(0.0, 3.0);

        // The dialog's text holds all three readouts, each followed by a blank line.
        click(R.id.constraint_txt_info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("LATLONG: 0.0 3.0\n\nUTM: 31 N 500000.0E 0.0N\n\nMGRS: 31NEA 00000 00000\n\n",
                ((TextView) dialog.findViewById(R.id.txt_convert)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // OK only dismisses: no intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.constraint_txt_info);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Share both dismisses the dialog and starts a send intent.
        dialog.findViewById(R.id.btn_share).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // ---- Share ----

    @Test
    public void shareSendsTheThreeReadoutsAndAMapsLink() {
        start();
        moveCamera(0.0, 3.0);

        // The shared text lists MGRS, UTM and LATLONG, then a link to the camera target at zoom
        // 15.
        click(R.id.fab_share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("MGRS: 31NEA 00000 00000\nUTM: 31 N 500000.0E 0.0N\nLATLONG: 0.0 3.0"
                        + "\nhttps://maps.google.com/?q=0.0,3.0&z=15",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- Map type ----

    @Test
    public void mapTypeCyclesAndIsStored() {
        start();
        // With nothing stored, a first start shows the normal type.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        int[] expected = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN,
                GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE};
        // Each tap moves one step through satellite, terrain, hybrid and normal, then wraps;
        // "mapType" stores the GoogleMap constant as a string.
        for (int type : expected) {
            click(R.id.fab_mapstyle);
            assertEquals(type, map.getMapType());
            assertEquals(String.valueOf(type), PreferenceManager
                    .getDefaultSharedPreferences(activity).getString("mapType", null));
        }
        // A new start shows the stored type.
        start();
        // After five taps the stored value is satellite, and the second start() builds a new
        // activity that reads it back.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    }

    // ---- Scale units ----

    @Test
    public void tappingTheScaleBarCyclesMetresMilesBoth() {
        start();
        View scale = view(R.id.scaleView);
        // With no known location the camera keeps its starting view, and the bar starts showing
        // both units.
        assertEquals("5000 km, 2000 mi", scale.getContentDescription());
        String[] expected = {"5000 km", "2000 mi", "5000 km, 2000 mi", "5000 km", "2000 mi"};
        // Taps cycle through metres only, miles only and both, so the fourth tap repeats the
        // first.
        for (String description : expected) {
            scale.performClick();
            assertEquals(description, scale.getContentDescription());
        }
    }

    // ---- Compass ----

    @Test
    public void compassShowsTheHeadingAndStopsOnTheSecondTap() {
        // Both sensors are registered before start(), so the fragment finds them when the compass
        // opens.
        ShadowSensorManager sensors = shadowOf(sensorManager());
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        start();

        click(R.id.fab_compass);
        assertEquals(View.VISIBLE, view(R.id.constraint_compass).getVisibility());
        assertEquals(View.GONE, view(R.id.scaleView).getVisibility());
        // With both sensors present no warning dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Opening the compass registers at least one sensor listener.
        assertFalse(sensors.getListeners().isEmpty());

        // Lying flat, with the field's horizontal part pointing to the device's lower left: the
        // top of the device points about 101 degrees east of north.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        // The field's horizontal part (-20, -4) normalises to north = (-0.98, -0.196), and then
        // east = (-0.196, 0.98). The device top (0, 1) has a north part of -0.196 and an east part
        // of 0.98, and atan2(0.98, -0.196) ≈ 101.3°, shown as 101° East.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{-20f, -4f, -40f}).build());
        assertEquals("Compass : 101° East", text(R.id.txt_compass_info));

        // Leaving the screen with the compass shown stops the sensors; coming back starts them.
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
        controller.resume();
        assertFalse(sensors.getListeners().isEmpty());

        click(R.id.fab_compass);
        assertEquals(View.GONE, view(R.id.constraint_compass).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.scaleView).getVisibility());
        // The second tap hides the compass, brings the scale bar back and unregisters every
        // listener.
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void compassWarnsWhenASensorIsMissingAndWhenThereIsNoNetwork() {
        ShadowSensorManager sensors = shadowOf(sensorManager());
        // Only the accelerometer is added, so the magnetometer cannot be found.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the connectivity check report no access.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();

        click(R.id.fab_compass);
        assertEquals(activity.getString(R.string.str_unsupported_accelerometer_magnetometer),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(activity.getString(R.string.str_no_internet_access), ShadowToast.getTextOfLatestToast());
        // Neither warning stops the compass panel from being shown.
        assertEquals(View.VISIBLE, view(R.id.constraint_compass).getVisibility());
    }

    // ---- My location ----

    @Test
    public void myLocationMovesTheCameraToTheLastKnownLocation() {
        start();
        // The location is set after start(), so the map's ready step had none to move to and the
        // camera is still at 0,0.
        setLastLocation(38.42, 27.14);
        // Without a location permission the button does nothing.
        click(R.id.fab_myloc);
        assertEquals(new LatLng(0, 0), map.getCameraPosition().target);

        grantLocation();
        click(R.id.fab_myloc);
        // The permission is granted after start(), so the button must read the permission and the
        // last location on each click, not once at start.
        assertEquals(new LatLng(38.42, 27.14), map.getCameraPosition().target);
        assertEquals("LATLONG: 38.42 27.14", text(R.id.txt_location_latlong));
        assertEquals("Distance to me: 0 m (0 ft)", text(R.id.txt_distance));
    }

    // ---- Place search ----

    @Test
    public void placeSearchPutsAMarkerOnTheChosenPlace() {
        start();
        click(R.id.fab_find);
        // The search is started for a result; the recorded request keeps the intent needed to send
        // the answer back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AutocompleteActivity.class.getName(), request.intent.getComponent().getClassName());

        // The search screen is built from the request's intent; its Geocoder's shadow is then
        // given a single Address to return.
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, request.intent).setup().get();
        Address address = new Address(Locale.ENGLISH);
        address.setFeatureName("Galata Tower");
        address.setAddressLine(0, "Bereketzade, Istanbul");
        address.setLatitude(41.0256);
        address.setLongitude(28.9742);
        shadowOf((Geocoder) ReflectionHelpers.getField(search, "geocoder")).setFromLocation(Collections.singletonList(address));
        // The form is the first child of the content view: its first child is the query field and
        // its second the button that runs the search.
        ViewGroup form = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("galata");
        form.getChildAt(1).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Hands the search's result intent back to MainActivity as the answer to the original
        // request. The marker is then built from the address's feature name, first line and
        // coordinates.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        idle();
        Marker marker = lastMarker();
        assertEquals("Galata Tower", marker.getTitle());
        assertEquals("Bereketzade, Istanbul", marker.getSnippet());
        assertEquals(new LatLng(41.0256, 28.9742), marker.getPosition());
        assertEquals(new LatLng(41.0256, 28.9742), map.getCameraPosition().target);
        assertEquals(3, adCounter());
    }

    // ---- Go to a coordinate ----

    @Test
    public void goToTakesUtmFromTheReadoutLatLongAndMgrs() {
        start();
        moveCamera(41.0, 29.0);

        // UTM is the first type; its fields come prefilled from the UTM readout.
        AlertDialog dialog = openGoTo();
        // 668207.8851938572 is the zone-35 easting of 41 N 29 E. The field takes it from the UTM
        // readout with its trailing E.
        assertEquals("668207.8851938572E", field(dialog, R.id.edt_utm_east));
        dialog.findViewById(R.id.btn_go).performClick();
        assertFalse(dialog.isShowing());
        // Converting back must land within 1e-6 degree of the camera target, and the snippet names
        // the type used.
        assertNear(41.0, 29.0, lastMarker().getPosition());
        assertEquals("UTM", lastMarker().getSnippet());

        dialog = openGoTo();
        // Position 0 takes latitude and longitude; position 2, used below, takes MGRS.
        chooseType(dialog, 0);
        type(dialog, R.id.edt_lat, "38.42");
        type(dialog, R.id.edt_long, "27.14");
        dialog.findViewById(R.id.btn_go).performClick();
        assertEquals(new LatLng(38.42, 27.14), lastMarker().getPosition());
        assertEquals(new LatLng(38.42, 27.14), map.getCameraPosition().target);

        dialog = openGoTo();
        chooseType(dialog, 2);
        // The MGRS zone field is prefilled with the readout's second word: "MGRS: 31NEA 00000
        // 00000" gives "31NEA".
        assertEquals(text(R.id.txt_location_mgrs).split(" ")[1], field(dialog, R.id.edt_mgrs_zone));
        type(dialog, R.id.edt_mgrs_zone, "31NEA");
        type(dialog, R.id.edt_mgrs_east, "00000");
        type(dialog, R.id.edt_mgrs_north, "00000");
        dialog.findViewById(R.id.btn_go).performClick();
        assertNear(0.0, 3.0, lastMarker().getPosition());
        assertEquals("MGRS", lastMarker().getSnippet());
        // Each successful go-to adds its own marker, so three go-tos leave three markers.
        assertEquals(3, map.getMarkers().size());
        // The last type chosen, position 2, is stored as the string "2" under "showType".
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("showType", null));
    }

    @Test
    public void aBadGoToEntryIsOnlyLogged() {
        start();
        AlertDialog dialog = openGoTo();
        chooseType(dialog, 0);
        type(dialog, R.id.edt_lat, "north");
        dialog.findViewById(R.id.btn_go).performClick();
        // A latitude that does not parse still closes the dialog, but no marker is added and the
        // camera stays at 0,0.
        assertFalse(dialog.isShowing());
        assertTrue(map.getMarkers().isEmpty());
        assertEquals(new LatLng(0, 0), map.getCameraPosition().target);
    }

    // ---- Clear map ----

    @Test
    public void clearMapRemovesMarkersLinesAndAreas() {
        start();
        startDrawing(R.id.fab_draw_polyline);
        plusAt(R.id.fab_draw_polyline_plus, 0.0, 3.0);
        plusAt(R.id.fab_draw_polyline_plus, 0.01, 3.0);
        startDrawing(R.id.fab_draw_polygon);
        plusAt(R.id.fab_draw_polygon_plus, 0.0, 3.0);
        // A single vertex is already enough for the area's polygon to be on the map.
        assertEquals(1, map.getPolylines().size());
        assertEquals(1, map.getPolygons().size());

        click(R.id.fab_clear_map);
        assertTrue(map.getMarkers().isEmpty());
        assertTrue(map.getPolylines().isEmpty());
        assertTrue(map.getPolygons().isEmpty());
    }

    @Test
    public void doneAfterClearSavesNothingAndThePlusStartsANewShape() {
        start();
        startDrawing(R.id.fab_draw_polyline);
        plusAt(R.id.fab_draw_polyline_plus, 0.0, 3.0);
        plusAt(R.id.fab_draw_polyline_plus, 0.01, 3.0);
        click(R.id.fab_clear_map);
        // After a clear, done finds no points: no save dialog opens, the result panel hides and no
        // row is written.
        click(R.id.fab_done_polyline);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, view(R.id.constraint_lay_draw_menu_result).getVisibility());
        assertTrue(db().lineDao().getAllLines().isEmpty());

        startDrawing(R.id.fab_draw_polygon);
        plusAt(R.id.fab_draw_polygon_plus, 0.0, 3.0);
        plusAt(R.id.fab_draw_polygon_plus, 0.01, 3.0);
        click(R.id.fab_clear_map);
        plusAt(R.id.fab_draw_polygon_plus, 0.01, 3.01);
        // The plus after a clear starts a new polygon holding only the new vertex, not the two
        // drawn before.
        assertEquals(List.of(new LatLng(0.01, 3.01)), map.getPolygons().get(0).getPoints());
    }

    // ---- Save a point ----

    @Test
    public void savingAPointStoresItAndMarksIt() {
        // Inserted through the test's handle before start(), so the save dialog's group spinner
        // lists it.
        db().groupDao().insertGroup(new Group("Wells"));
        start();
        moveCamera(0.0, 3.0);
        startDrawing(R.id.fab_draw_point);
        click(R.id.fab_draw_point_plus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.edit_point_name, "Spring");
        ((Spinner) dialog.findViewById(R.id.spinner_coordinate_name)).setSelection(2);
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());

        List<Coordinate> rows = db().coordinateDao().getAllCoordinates();
        assertEquals(1, rows.size());
        assertEquals("Spring", rows.get(0).getCoordinate_name());
        assertEquals("Wells", rows.get(0).getGroup_name());
        assertEquals("MGRS", rows.get(0).getCoordinate_type());
        // The stored coordinate is the MGRS readout without its "MGRS: " prefix, and the latlong
        // is stored as "lat lon".
        assertEquals("31NEA 00000 00000", rows.get(0).getCoordinate());
        assertEquals("0.0 3.0", rows.get(0).getCoordinate_latlong());
        assertEquals("Spring", lastMarker().getTitle());
        assertEquals(new LatLng(0.0, 3.0), lastMarker().getPosition());
    }

    @Test
    public void aPointWithoutANameIsRefused() {
        start();
        startDrawing(R.id.fab_draw_point);
        click(R.id.fab_draw_point_plus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Saving with an empty name keeps the dialog open; it writes no row and adds no marker.
        dialog.findViewById(R.id.btn_save).performClick();

        assertTrue(dialog.isShowing());
        assertEquals("Required", ((EditText) dialog.findViewById(R.id.edit_point_name)).getError().toString());
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(db().coordinateDao().getAllCoordinates().isEmpty());
        assertTrue(map.getMarkers().isEmpty());
    }

    // ---- Draw, undo and save a line ----

    @Test
    public void drawingUndoingAndSavingALine() {
        start();
        startDrawing(R.id.fab_draw_polyline);
        plusAt(R.id.fab_draw_polyline_plus, 0.0, 3.0);
        click(R.id.fab_draw_polyline_plus); // the camera has not moved: no new vertex
        plusAt(R.id.fab_draw_polyline_plus, 0.01, 3.0);
        plusAt(R.id.fab_draw_polyline_plus, 0.01, 3.01);
        // Vertex markers are titled with their number, so the third vertex is "3".
        assertEquals("3", lastMarker().getTitle());
        // Undo removes the last vertex from both the polyline and its markers.
        click(R.id.fab_undo_polyline);
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
        assertEquals("2", lastMarker().getTitle());
        // The length snippet is recomputed for the two vertices that remain.
        assertEquals("Length : 1111.95 m", lastMarker().getSnippet());

        click(R.id.fab_done_polyline);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.edit_name, "Fence");
        dialog.findViewById(R.id.btn_save).performClick();

        List<Line> rows = db().lineDao().getAllLines();
        assertEquals(1, rows.size());
        assertEquals("Fence", rows.get(0).getLine_name());
        // Points are stored as "lat lon" pairs joined by ':' in drawing order, without the undone
        // vertex.
        assertEquals("0.0 3.0:0.01 3.0", rows.get(0).getPoints());
        assertEquals("1111.95", rows.get(0).getLine_length());
        assertEquals("4", rows.get(0).getStroke_width());
        // After the save the vertex markers give way to a single marker named after the line, and
        // the two-point polyline stays.
        assertEquals(1, map.getPolylines().size());
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
        assertEquals(1, map.getMarkers().size());
        assertEquals("Fence", lastMarker().getTitle());
    }

    // ---- Draw and save an area ----

    @Test
    public void drawingAndSavingAnArea() {
        start();
        startDrawing(R.id.fab_draw_polygon);
        plusAt(R.id.fab_draw_polygon_plus, 0.0, 3.0);
        plusAt(R.id.fab_draw_polygon_plus, 0.01, 3.0);
        plusAt(R.id.fab_draw_polygon_plus, 0.01, 3.01);
        click(R.id.fab_done_polygon);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.edit_name, "Field");
        dialog.findViewById(R.id.btn_save).performClick();

        // The area's size is stored as a string and parsed here for the check.
        List<Area> rows = db().areaDao().getAllAreas();
        assertEquals(1, rows.size());
        assertEquals("Field", rows.get(0).getArea_name());
        assertEquals("0.0 3.0:0.01 3.0:0.01 3.01", rows.get(0).getPoints());
        // A right triangle with legs of 1111.95 m: about 618,200 m2.
        assertEquals(618_200, Double.parseDouble(rows.get(0).getArea_size()), 500);
        assertEquals(1, map.getPolygons().size());
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
        assertEquals("Field", lastMarker().getTitle());
        // The area marker's snippet carries the size under an "Area : " label.
        assertTrue(lastMarker().getSnippet().contains("Area : "));
    }

    // ---- New group from the save dialog ----

    @Test
    public void newGroupFromTheSaveDialogIgnoresAnExistingName() {
        db().groupDao().insertGroup(new Group("Wells"));
        start();
        startDrawing(R.id.fab_draw_point);
        click(R.id.fab_draw_point_plus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The spinner lists the stored groups; creating a new one adds it and selects it.
        Spinner groups = (Spinner) dialog.findViewById(R.id.spin_group);

        type(dialog, R.id.edit_group_name, "Springs");
        dialog.findViewById(R.id.btn_create_group).performClick();
        assertEquals("Springs", groups.getSelectedItem());
        assertEquals(2, groups.getCount());

        type(dialog, R.id.edit_group_name, "Wells");
        // A name already stored and an empty name are both ignored: the count stays at two and
        // Springs stays selected.
        dialog.findViewById(R.id.btn_create_group).performClick();
        type(dialog, R.id.edit_group_name, "");
        dialog.findViewById(R.id.btn_create_group).performClick();
        assertEquals(2, db().groupDao().getAllGroups().size());
        assertEquals("Springs", groups.getSelectedItem());

        type(dialog, R.id.edit_point_name, "Spring");
        dialog.findViewById(R.id.btn_save).performClick();
        // The point is saved under the group selected in the spinner, which is the one just
        // created.
        assertEquals("Springs", db().coordinateDao().getAllCoordinates().get(0).getGroup_name());
    }

    // ---- GPS off ----

    @Test
    public void withGpsOffTheMapAsksToOpenTheLocationSettings() {
        // GPS is turned off before start(), so the check made at start sees it and shows the
        // dialog.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.str_gpsno), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the system's location-source settings.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    // ---- Ad counter ----

    @Test
    public void adCounterCountsSavesSharesAndGoTosAndGoesOnPastFour() {
        start();
        moveCamera(0.0, 3.0);
        // The counter already reads 1 after start and a camera move, before any counted action.
        assertEquals(1, adCounter());
        click(R.id.fab_share);
        assertEquals(2, adCounter());
        // A go-to with the prefilled fields, without typing anything, still counts.
        openGoTo().findViewById(R.id.btn_go).performClick();
        assertEquals(3, adCounter());
        startDrawing(R.id.fab_draw_point);
        click(R.id.fab_draw_point_plus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog, R.id.edit_point_name, "Spring");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(4, adCounter());
        click(R.id.fab_share);
        // The fifth action gives 5, so the counter does not reset after 4.
        assertEquals(5, adCounter());
    }

    // ---- helpers ----

    private void start() {
        // setup() takes the activity through create, start, resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(activity).clearNextStartedActivities(); // the start's location permission request
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        fragment = (MainMapFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The map fragment is a child of MainMapFragment, found by its layout id.
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map);
        // The callback may arrive as posted work; the idle below lets it run before map is
        // checked.
        mapFragment.getMapAsync(m -> map = m);
        idle();
        assertNotNull(map);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppDatabase db() {
        if (db == null) {
            // Opened under the app's database name, so it reads and seeds the same rows the
            // fragment uses.
            db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, GlobalClass.DATABASE_NAME)
                    .allowMainThreadQueries().build();
        }
        return db;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void setLastLocation(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The shadow returns this as the GPS provider's last known location.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void moveCamera(double lat, double lon) {
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        // Each click drains the main looper, so the work it posts, such as dialogs and fragment
        // changes, is done before the next check.
        view(id).performClick();
        idle();
    }

    /** Opens the drawing chooser with fab_add and picks point, line or area. */
    private void startDrawing(int drawButton) {
        click(R.id.fab_add);
        click(drawButton);
    }

    /**
     * The camera moves first because the plus button adds the camera target as the vertex.
     */
    private void plusAt(int plusButton, double lat, double lon) {
        moveCamera(lat, lon);
        click(plusButton);
    }

    private AlertDialog openGoTo() {
        click(R.id.fab_goto_coor);
        // The go-to dialog is the AlertDialog most recently shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void chooseType(AlertDialog dialog, int position) {
        ((Spinner) dialog.findViewById(R.id.spin_coordinate_type)).setSelection(position);
        // The idle lets the spinner's selection listener run and swap the dialog's fields before
        // any typing.
        idle();
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String field(AlertDialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    private Marker lastMarker() {
        List<Marker> markers = map.getMarkers();
        // Assumes getMarkers lists markers in the order they were added.
        return markers.get(markers.size() - 1);
    }

    private int adCounter() {
        // Gets the LocationViewModel scoped to the activity and reads its counter's current value.
        return new ViewModelProvider(activity).get(LocationViewModel.class).getReklamSayacLiveData().getValue();
    }

    private static void assertNear(double lat, double lon, LatLng actual) {
        // A 1e-6 degree allowance covers the rounding of the UTM or MGRS round trip.
        assertEquals(lat, actual.latitude, 1e-6);
        assertEquals(lon, actual.longitude, 1e-6);
    }
}
