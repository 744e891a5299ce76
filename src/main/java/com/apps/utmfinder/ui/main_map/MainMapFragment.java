/*
 * Keeps a map whose centre point is shown as lat/long, UTM and MGRS text, and lets the user drop
 * named points and draw polylines and polygons one vertex at a time at the camera centre. Drawings
 * are saved into a Room database and can be drawn again from lists pushed through an
 * activity-scoped LocationViewModel. onCreateView wires the buttons and opens the database, but
 * every map call depends on onMapReady having stored the map first. Unsaved vertices live in
 * polylineList and polygonList, while the single live shape and its label marker sit in
 * polyline/polygon and their marker fields. savePointLineArea reads those shapes to build a dialog
 * whose save button ends in savePointLineAreaClick, and a view-model counter bumped by saves,
 * searches, shares and jumps shows an interstitial ad once it reaches 4.
 */
package com.apps.utmfinder.ui.main_map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.room.Room;

import com.apps.auto_fit_text.AutoResizeTextView;
import com.apps.utmfinder.Class_UTM.UTM2Deg;
import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.LineDao.Line;
import com.apps.utmfinder.ui.compass.sensor.sensor.SensorListener;
import com.apps.utmfinder.ui.compass.sensor.sensor.SensorUtil;
import com.apps.utmfinder.ui.compass.sensor.sensor.Utility;
import com.apps.utmfinder.ui.compass.sensor.view.AccelerometerView;
import com.apps.utmfinder.ui.compass.sensor.view.CompassViewMaps;
import com.apps.utmfinder.ui.model.Coordinates;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.apps.utmfinder.ui.util.CalUtils;
import com.github.clans.fab.FloatingActionMenu;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.SphericalUtil;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;
import com.pes.androidmaterialcolorpickerdialog.ColorPickerCallback;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The map only calls the listener methods this class implements after onMapReady registers the
 * fragment on it, so camera, marker and long-click handling starts only once the map is ready.
 */
public class MainMapFragment extends Fragment implements GoogleMap.OnMyLocationClickListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapLongClickListener {

    /**
     * Stroke width in pixels for new shapes, also the start value of the width slider in the save
     * dialog. The three colour fields below are static and stay zero until onCreateView loads them
     * from resources.
     */
    public static int DEFAULT_STROKEWIDTH = 4;
    /**
     * Used wherever a caller passes -1 as the stroke colour. Because -1 is also the int value of
     * opaque white, an explicit opaque white is replaced by this default as well.
     */
    public static int DEFAULT_STROKECOLOR;
    public static int DEFAULT_FILLCOLOR;
    public static int DEFAULT_MARKERCOLOR;


    /**
     * Request code for the location-settings screen opened from the GPS dialog. onActivityResult
     * does not branch on it, so returning from settings only closes the keyboard.
     */
    private static final int REQUEST_ENABLE_GPS = 1002;
    /**
     * Request code for the place-search screen; onActivityResult turns an OK result with this code
     * into a marker.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 1;
    private static String TAG = "MainMapFragment";

    private AutoResizeTextView txt_location_latlong;
    private AutoResizeTextView txt_location_utm;
    private AutoResizeTextView txt_location_mgrs;
    private AutoResizeTextView txt_distance;
    private FloatingActionButton fab_mapstyle,fab_add,fab_draw_point_plus,fab_draw_polyline_plus,fab_draw_polygon_plus;
    private FloatingActionButton fab_compass;
    private FloatingActionButton fab_myloc;
    private com.github.clans.fab.FloatingActionButton fab_clear_map,fab_draw_point,fab_draw_polyline,fab_draw_polygon,fab_done_polygon,fab_done_polyline,fab_undo_polygon,
            fab_undo_polyline,fab_done_point,fab_find, fab_goto_coor,fab_share;
    private ConstraintLayout constraint_compass,constraint_txt_info,constraint_lay_draw_menu_result,constraint_draw_menu,constraint_done_point,constraint_done_polyline,constraint_done_polygon,
            constraint_draw_menu_point,constraint_draw_menu_polyline,constraint_draw_menu_polygon;
    private MapScaleView scaleView;
    private GoogleMap googleHarita;
    private SupportMapFragment mapFragment;
    private LocationViewModel locationViewModel;
    private FusedLocationProviderClient fusedLocationClient;
    private CompassViewMaps compass_view_maps;
    private AccelerometerView accelerometer_view;
    private SensorListener mSensorListener;
    private TextView txt_compass_info;
    private AppDatabase appDatabase;
    private List<Place.Field> fields;
    private String group_name;
    /**
     * Holds the point's text in the format the user picked (lat/long, UTM or MGRS). It is only set
     * while a point is being saved.
     */
    private String coordinate_value="";
    private String coordinate_type="";

    /**
     * Spinner position as a string: "0", "1" and "2" match the LATLONG, UTM and MGRS constants
     * below. It is read from preferences with "1" as the default, and both the save dialog and the
     * go-to dialog use it to preselect their spinner.
     */
    private String showType = "0";
    /**
     * Save-kind codes passed to savePointLineArea, which forwards them to savePointLineAreaClick
     * to choose which record type is built.
     */
    private static int SAVE_POINT=0;
    private static int SAVE_LINE=1;
    private static int SAVE_POLYGON=2;

    /**
     * Positions of the coordinate-type spinner in the go-to dialog. gotoCoor switches on showType
     * parsed against these values.
     */
    private static final int LATLONG = 0;
    private static final int UTM = 1;
    private static final int MGRS = 2;

    /**
     * Map type kept as a string because it round-trips through preferences; onMapReady parses it
     * and hands it to setMapType.
     */
    private String mapType = "0";
    /**
     * Stays null until a last known location arrives. Until then onCameraIdle leaves the distance
     * text untouched.
     */
    private Location myLocation = null;
    private View mapView;
    private SharedPreferences sharedPreferences;

    /**
     * Tap counter for the scale bar. The click handler turns it into a three-step cycle of units.
     */
    private int isMeter = 0;
    /**
     * Filled in two stages: points comes from the live shape when the save dialog opens, and the
     * other fields come from the dialog's views when save is pressed.
     */
    private String point_name,line_name,points,line_width;
    private int line_color,fill_color;


    /**
     * Vertices of the shape being drawn. A new drawing session starts them empty, plus buttons
     * append to them, undo removes the last entry, and clearing the map replaces them.
     */
    private ArrayList<LatLng> polygonList = new ArrayList<>();
    private ArrayList<LatLng> polylineList = new ArrayList<>();

    private InterstitialAd mInterstitialAd;
    private FloatingActionMenu menu_1;

    /**
     * Measured from the live shape when the save dialog opens, as two-decimal strings, and stored
     * unchanged with the saved line or area.
     */
    private String line_length,area_length;

    private SharedPreferences.Editor editor;
    private Calendar calender_general;
    /**
     * Date and time picked for a point. The save dialog sets them to the current time, the pickers
     * overwrite them, and calender_general combines them into the saved timestamp.
     */
    private int year, month, day,hour,minute;
    /**
     * Handles to the one unsaved polygon and polyline on the map, each with a label marker placed
     * at its last vertex. Redrawing removes the old handle first, so at most one of each is live
     * at a time.
     */
    private Polygon polygon;
    private Marker polygon_first_marker;
    private Polyline polyline;
    private Marker polyline_first_marker;

    /**
     * Shared by both colour buttons of the save dialog. Whichever picker was opened last is the
     * one its callback dismisses.
     */
    ColorPicker colorPicker;

    public MainMapFragment() {
        // Required empty public constructor
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_map, container, false);

        // Shared preferences hold the last map type and the last coordinate-type choice across
        // launches.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The defaults are loaded on every view creation before any drawing or dialog code reads
        // them. Drawing earlier would use colour 0.
        DEFAULT_STROKECOLOR = getResources().getColor(R.color.default_color_line);
        DEFAULT_FILLCOLOR = getResources().getColor(R.color.default_color_fill);
        DEFAULT_MARKERCOLOR = getResources().getColor(R.color.default_color_marker);

        // The default "1" preselects UTM the first time; mapType "1" is the normal map.
        showType = sharedPreferences.getString("showType","1");
        mapType = sharedPreferences.getString("mapType","1");

        constraint_compass = view.findViewById(R.id.constraint_compass);
        compass_view_maps = view.findViewById(R.id.compass_view_maps);
        accelerometer_view = view.findViewById(R.id.accelerometer_view);
        txt_compass_info = view.findViewById(R.id.txt_compass_info);
        txt_location_utm = (AutoResizeTextView) view.findViewById(R.id.txt_location_utm);
        txt_location_mgrs = (AutoResizeTextView) view.findViewById(R.id.txt_location_mgrs);
        txt_location_latlong = (AutoResizeTextView) view.findViewById(R.id.txt_location_latlong);
        txt_distance = (AutoResizeTextView) view.findViewById(R.id.txt_distance);
        fab_myloc = (FloatingActionButton) view.findViewById(R.id.fab_myloc);
        constraint_txt_info = (ConstraintLayout) view.findViewById(R.id.constraint_txt_info);
        fab_mapstyle = (FloatingActionButton) view.findViewById(R.id.fab_mapstyle);
        fab_find = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_find);
        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);
        fab_compass = (FloatingActionButton) view.findViewById(R.id.fab_compass);
        fab_goto_coor = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_goto_coor);
        fab_clear_map = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_clear_map);
        fab_share = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_share);
        fab_draw_point = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_draw_point);
        fab_draw_polyline = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_draw_polyline);
        fab_draw_polygon = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_draw_polygon);
        fab_draw_point_plus = (FloatingActionButton) view.findViewById(R.id.fab_draw_point_plus);
        fab_draw_polyline_plus = (FloatingActionButton) view.findViewById(R.id.fab_draw_polyline_plus);
        fab_draw_polygon_plus = (FloatingActionButton) view.findViewById(R.id.fab_draw_polygon_plus);
        fab_undo_polygon = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_undo_polygon);
        fab_done_polygon = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_done_polygon);
        fab_undo_polyline = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_undo_polyline);
        fab_done_polyline = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_done_polyline);
        fab_done_point = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_done_point);
        constraint_lay_draw_menu_result = (ConstraintLayout) view.findViewById(R.id.constraint_lay_draw_menu_result);
        constraint_draw_menu = (ConstraintLayout) view.findViewById(R.id.constraint_draw_menu);
        constraint_done_point = (ConstraintLayout) view.findViewById(R.id.constraint_done_point);
        constraint_done_polyline = (ConstraintLayout) view.findViewById(R.id.constraint_done_polyline);
        constraint_done_polygon = (ConstraintLayout) view.findViewById(R.id.constraint_done_polygon);
        constraint_draw_menu_point = (ConstraintLayout) view.findViewById(R.id.constraint_draw_menu_point);
        constraint_draw_menu_polyline = (ConstraintLayout) view.findViewById(R.id.constraint_draw_menu_polyline);
        constraint_draw_menu_polygon = (ConstraintLayout) view.findViewById(R.id.constraint_draw_menu_polygon);
        menu_1 = (FloatingActionMenu) view.findViewById(R.id.menu_1);
        scaleView = (MapScaleView) view.findViewById(R.id.scaleView);

        menu_1.setVisibility(View.VISIBLE);

        txt_location_latlong = (AutoResizeTextView) view.findViewById(R.id.txt_location_latlong);
        txt_location_utm = (AutoResizeTextView) view.findViewById(R.id.txt_location_utm);
        txt_location_mgrs = (AutoResizeTextView) view.findViewById(R.id.txt_location_mgrs);
        txt_distance = (AutoResizeTextView) view.findViewById(R.id.txt_distance);

        mapView = view.findViewById(R.id.map);
        fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // allowMainThreadQueries lets every DAO call in this class run synchronously on the UI
        // thread, which the save and group code relies on because it uses the results right away.
        // fallbackToDestructiveMigration recreates the tables, dropping stored rows, when the
        // schema version has no migration. onDestroyView closes this instance.
        appDatabase = Room.databaseBuilder(getActivity(), AppDatabase.class, GlobalClass.DATABASE_NAME)
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();

        // Tapping the info panel opens a summary dialog holding the four current texts.
        constraint_txt_info.setOnClickListener(view18 -> {

            String title = "baslik";
            String txt_latlong = txt_location_latlong.getText().toString();
            String txt_utm = txt_location_utm.getText().toString();
            String txt_mgrs = txt_location_mgrs.getText().toString();
            String txt_dist = txt_distance.getText().toString();

            Sonuc(title, txt_latlong, txt_utm, txt_mgrs, txt_dist);
        });

        // Cycles the scale bar units. The first tap (0) shows meters and sets 1, then 1 gives
        // miles, 2 gives both, and 3 wraps back to meters and becomes 1 again. After the first tap
        // the order is meters, miles, both, repeated.
        scaleView.setOnClickListener(view1 -> {
            if (isMeter > 2) {
                isMeter = 0;
                scaleView.metersOnly();
                isMeter++;
            } else if (isMeter == 0) {
                scaleView.metersOnly();
                isMeter++;
            } else if (isMeter == 1) {
                scaleView.milesOnly();
                isMeter++;
            } else if (isMeter == 2) {
                scaleView.metersAndMiles();
                isMeter++;
            }
        });

        fab_mapstyle.setOnClickListener(view14 -> {
            // Steps through map types 1 to 4 and wraps 4 to 1, so the type 0 with no base map is
            // never reached. For example, hybrid (4) becomes normal (1). This needs googleHarita,
            // so it only works after onMapReady.
            googleHarita.setMapType(googleHarita.getMapType() + 1 == 5 ? 1 : googleHarita.getMapType() + 1);
            // The new type is saved so that the next onMapReady starts with it.
            editor.putString("mapType", String.valueOf(googleHarita.getMapType()));
            editor.apply();
            switch (googleHarita.getMapType()) {
                case GoogleMap.MAP_TYPE_NORMAL:
                    writeSnackbar(getResources().getString(R.string.str_maps_type) + ": " + getResources().getString(R.string.str_map_type_normal) + " (" + googleHarita.getMapType() + "/4)");
                    break;
                case GoogleMap.MAP_TYPE_SATELLITE:
                    writeSnackbar(getResources().getString(R.string.str_maps_type) + ": " + getResources().getString(R.string.str_map_type_satellite) + " (" + googleHarita.getMapType() + "/4)");
                    break;
                case GoogleMap.MAP_TYPE_TERRAIN:
                    writeSnackbar(getResources().getString(R.string.str_maps_type) + ": " + getResources().getString(R.string.str_map_type_terrain) + " (" + googleHarita.getMapType() + "/4)");
                    break;
                case GoogleMap.MAP_TYPE_HYBRID:
                    writeSnackbar(getResources().getString(R.string.str_maps_type) + ": " + getResources().getString(R.string.str_map_type_hybrid) + " (" + googleHarita.getMapType() + "/4)");
                    break;
            }
        });
        fab_compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Showing the compass hides the scale bar and calls initCompass, which starts a
                // fresh sensor listener. Hiding the compass stops that listener, and onResume
                // checks this visibility before starting it again.
                if (constraint_compass.getVisibility() == View.GONE) {
                    scaleView.setVisibility(View.GONE);
                    constraint_compass.setVisibility(View.VISIBLE);
                    fab_compass.setImageDrawable(getResources().getDrawable(R.drawable.vector_compass_on));
                    initCompass();
                } else {
                    scaleView.setVisibility(View.VISIBLE);
                    constraint_compass.setVisibility(View.GONE);
                    fab_compass.setImageDrawable(getResources().getDrawable(R.drawable.vector_compass_off));
                    if (mSensorListener != null)
                        mSensorListener.stop();
                }
            }
        });
        // All drawing panels start hidden, and fab_add below is the only way to open the draw
        // menu.
        fabVisibility_GONE();

        fab_add.setOnClickListener(view13 -> {
            constraint_draw_menu.setVisibility(View.VISIBLE);
        });

        menu_1.setClosedOnTouchOutside(true);
        // A point needs no vertex list: its plus button opens the save dialog at once, and the
        // camera centre is read when save is pressed.
        fab_draw_point_plus.setOnClickListener(view12 -> {
            savePointLineArea(SAVE_POINT);
        });

        fab_draw_polyline_plus.setOnClickListener(view12 -> {
            addPointPolyline();
        });

        fab_draw_polygon_plus.setOnClickListener(view12 -> {
            drawPolygon();
        });

        // fabDone has no case for points, so this only closes the menu and hides the drawing
        // panels.
        fab_done_point.setOnClickListener(view12 -> {
            fabDone(fab_done_point);
        });

        fab_done_polyline.setOnClickListener(view12 -> {
            fabDone(fab_done_polyline);
        });

        fab_done_polygon.setOnClickListener(view12 -> {
            fabDone(fab_done_polygon);
        });

        fab_undo_polyline.setOnClickListener(view12 -> {
            fabUndo(fab_undo_polyline);
        });

        fab_undo_polygon.setOnClickListener(view12 -> {
            fabUndo(fab_undo_polygon);
        });

        fab_draw_point.setOnClickListener(view12 -> {
            linearDrawMenuVisibility(fab_draw_point);
        });

        fab_draw_polyline.setOnClickListener(view12 -> {
            linearDrawMenuVisibility(fab_draw_polyline);
        });

        fab_draw_polygon.setOnClickListener(view12 -> {
            linearDrawMenuVisibility(fab_draw_polygon);
        });

        // Full-screen place search returning the id, name, position and address fields. Its result
        // comes back through onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        fab_find.setOnClickListener(view12 -> {
            menu_1.close(true);
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(getActivity());
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);

        });

        fab_goto_coor.setOnClickListener(view12 -> {
            menu_1.close(true);
            gotoCoor();
        });

        fab_clear_map.setOnClickListener(view12 -> {
            menu_1.close(true);
            // clear() already removes every marker and shape. The two handles are nulled and the
            // two vertex lists emptied below, so that a later done or plus does not treat the old
            // shapes as current.
            googleHarita.clear();
            // Nulling the three lists means the observers set in onMapReady ignore them and redraw
            // nothing. onMapReady's check on these values also sees nothing pending.
            locationViewModel.setShowingPointListMutableLiveData(null);
            locationViewModel.setShowingLineListMutableLiveData(null);
            locationViewModel.setShowingAreaListMutableLiveData(null);

            if (polyline != null)
                polyline.remove();
            if (polygon != null)
                polygon.remove();
            polyline = null;
            polygon = null;
            polylineList = new ArrayList<>();
            polygonList = new ArrayList<>();

        });

        // The share text is built from the three panel texts exactly as displayed, prefixes
        // included. share relies on the lat/long prefix to split out the numbers.
        fab_share.setOnClickListener(view12 -> {
            menu_1.close(true);
            String MGRS, UTM, lat_lon;
            MGRS = txt_location_mgrs.getText().toString();
            UTM = txt_location_utm.getText().toString();
            lat_lon = txt_location_latlong.getText().toString();
            share(MGRS, UTM, lat_lon);
        });

        // One editor is reused by every preference write in this class, and each write is followed
        // by apply.
        editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // The device's GPS provider is checked once per view creation, and a prompt opens when it
        // is off.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // The view model is scoped to the activity, so its lists, location and counter outlive
        // this fragment's view and still hold their values when the view is created again.
        locationViewModel = new ViewModelProvider(getActivity()).get(LocationViewModel.class);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // getMapAsync returns at once; onMapReady runs later with the map, and everything that
        // touches googleHarita must wait for it.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null)
            mapFragment.getMapAsync(this);

        // The group list is loaded here so the save dialog's group spinner has its names before
        // the first save.
        locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());


        // A failure to set up the places client is only printed, so the app keeps running without
        // it.
        try {
            Places.initialize(getActivity(), getString(R.string.str_places_api));
            Places.createClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The interstitial is loaded up front and loaded again each time one closes, so the
        // counter observer below usually finds one ready.
        try {
            MobileAds.initialize(getActivity(), initializationStatus -> {
            });
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        fab_myloc.setOnClickListener(view15 -> {
            onMyLocation();
        });

        // The counter only counts up: a search adds 2, and a save, share or go-to jump adds 1. At
        // 4 or more with an ad loaded, the ad shows and the counter resets to 0. For example, two
        // searches reach 4. If no ad is loaded, the counter keeps its value and the next increase
        // tries again.
        locationViewModel.getReklamSayacLiveData().observe(getViewLifecycleOwner(), integer -> {
            if (integer >= 4) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    locationViewModel.getReklamSayacLiveData().setValue(0);
                } else
                    Log.d("mInterstitialAd: ", "The interstitial wasn't loaded yet.");
            }
        });


        return view;
    }

    /**
     * Saving happens only when the list has at least one vertex, and savePointLineArea reads the
     * live shape rather than the list. Whether or not a save dialog opens, the drawing panels are
     * hidden afterwards.
     */
    private void fabDone(com.github.clans.fab.FloatingActionButton fab_done) {
        menu_1.close(true);
        switch (fab_done.getId()) {
            case R.id.fab_done_polygon:
                if (polygonList.size() > 0) {
                    savePointLineArea(SAVE_POLYGON);
                }

                break;
            case R.id.fab_done_polyline:
                if (polylineList.size() > 0) {
                    savePointLineArea(SAVE_LINE);
                }
                break;
        }

        fabVisibility_GONE();
    }

    /**
     * Drops the newest vertex and redraws the shape with default colours and width. The label
     * title becomes the new vertex count; for example, undo from 3 vertices shows "2".
     */
    private void fabUndo(com.github.clans.fab.FloatingActionButton fab_undo) {
        menu_1.close(true);
        switch (fab_undo.getId()) {
            case R.id.fab_undo_polygon:
                if (polygonList.size() > 0) {
                    polygonList.remove(polygonList.size() - 1);
                    drawPolygon(null, polygonList, -1, -1, -1);

                }

                break;
            case R.id.fab_undo_polyline:
                if (polylineList.size() > 0) {
                    polylineList.remove(polylineList.size() - 1);
                    drawPolyline(null, polylineList, -1, -1);

                }
                break;
        }
    }


    public void writeLog(Object message) {
        Log.e(TAG, " " + message);
    }

    public void writeToast(Object message) {
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The snackbar is attached to the activity's content view, so it needs the fragment to be
     * attached to an activity.
     */
    public void writeSnackbar(Object message) {
        Snackbar.make(getActivity().findViewById(android.R.id.content), String.valueOf(message), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Opens the panel for one drawing kind and hides the other two. Polyline and polygon sessions
     * start with an empty vertex list, but the previous unsaved shape stays on the map until the
     * next vertex redraw removes it through its handle.
     */
    private void linearDrawMenuVisibility(com.github.clans.fab.FloatingActionButton fab_draw) {
        menu_1.close(true);
        constraint_lay_draw_menu_result.setVisibility(View.VISIBLE);
        switch (fab_draw.getId()) {
            case R.id.fab_draw_point:
                constraint_draw_menu_point.setVisibility(View.VISIBLE);
                constraint_draw_menu_polyline.setVisibility(View.GONE);
                constraint_draw_menu_polygon.setVisibility(View.GONE);
                constraint_done_point.setVisibility(View.VISIBLE);
                constraint_done_polyline.setVisibility(View.GONE);
                constraint_done_polygon.setVisibility(View.GONE);
                fab_draw_point_plus.setVisibility(View.VISIBLE);
                fab_draw_polyline_plus.setVisibility(View.GONE);
                fab_draw_polygon_plus.setVisibility(View.GONE);


                break;
            case R.id.fab_draw_polygon:
                polygonList = new ArrayList<>();
                constraint_draw_menu_point.setVisibility(View.GONE);
                constraint_draw_menu_polyline.setVisibility(View.GONE);
                constraint_draw_menu_polygon.setVisibility(View.VISIBLE);
                constraint_done_point.setVisibility(View.GONE);
                constraint_done_polyline.setVisibility(View.GONE);
                constraint_done_polygon.setVisibility(View.VISIBLE);
                fab_draw_point_plus.setVisibility(View.GONE);
                fab_draw_polyline_plus.setVisibility(View.GONE);
                fab_draw_polygon_plus.setVisibility(View.VISIBLE);

                break;
            case R.id.fab_draw_polyline:
                polylineList = new ArrayList<>();
                constraint_draw_menu_point.setVisibility(View.GONE);
                constraint_draw_menu_polyline.setVisibility(View.VISIBLE);
                constraint_draw_menu_polygon.setVisibility(View.GONE);
                constraint_done_point.setVisibility(View.GONE);
                constraint_done_polyline.setVisibility(View.VISIBLE);
                constraint_done_polygon.setVisibility(View.GONE);
                fab_draw_point_plus.setVisibility(View.GONE);
                fab_draw_polyline_plus.setVisibility(View.VISIBLE);
                fab_draw_polygon_plus.setVisibility(View.GONE);

                break;
        }

    }

    /**
     * Resets the drawing UI to closed. The three per-kind menus are set back to visible so that
     * the draw menu opened by fab_add lists all three choices again.
     */
    private void fabVisibility_GONE() {
        constraint_lay_draw_menu_result.setVisibility(View.GONE);
        constraint_draw_menu.setVisibility(View.GONE);
        constraint_done_point.setVisibility(View.GONE);
        constraint_done_polyline.setVisibility(View.GONE);
        constraint_done_polygon.setVisibility(View.GONE);
        fab_draw_point_plus.setVisibility(View.GONE);
        fab_draw_polyline_plus.setVisibility(View.GONE);
        fab_draw_polygon_plus.setVisibility(View.GONE);
        constraint_draw_menu_point.setVisibility(View.VISIBLE);
        constraint_draw_menu_polyline.setVisibility(View.VISIBLE);
        constraint_draw_menu_polygon.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the camera centre unless an equal vertex is already in the list; the check uses
     * exact double equality on both coordinates. Pressing plus twice without moving the map
     * therefore adds one vertex, not two. After adding, the whole polyline is redrawn from the
     * list.
     */
    private void addPointPolyline() {
        boolean showMarker = true;

        for (LatLng p :
                polylineList) {
            if (p.longitude == googleHarita.getCameraPosition().target.longitude && p.latitude == googleHarita.getCameraPosition().target.latitude) {
                showMarker=false;
                break;
            }
        }
        if (showMarker) {
            polylineList.add(googleHarita.getCameraPosition().target);
            drawPolyline(null, polylineList, -1, -1);
        }
    }

    /**
     * Same vertex rule as addPointPolyline, but the redraw is a polygon.
     */
    private void drawPolygon() {
        boolean showMarker = true;

        for (LatLng p :
                polygonList) {
            if (p.longitude == googleHarita.getCameraPosition().target.longitude && p.latitude == googleHarita.getCameraPosition().target.latitude) {
                showMarker=false;
                break;
            }
        }
        if (showMarker) {
            polygonList.add(googleHarita.getCameraPosition().target);
            drawPolygon(null, polygonList, -1, -1, -1);
        }
    }

    /**
     * Redraws the whole unsaved polyline from the list. A -1 colour or width means the defaults,
     * and a null name becomes the vertex count, so five vertices give the title "5". The previous
     * polyline and its label are removed first so that only one unsaved line is on the map.
     */
    private void drawPolyline(String markerName, List<LatLng> latlongList, int lineColor, float lineWidth) {
        if (markerName == null) {
            markerName = String.valueOf(latlongList.size());
        }
        if (lineColor == -1)
            lineColor = DEFAULT_STROKECOLOR;

        if (lineWidth == -1)
            lineWidth = DEFAULT_STROKEWIDTH;

        if (polyline != null)
            polyline.remove();

        if (polyline_first_marker != null) {
            polyline_first_marker.remove();
        }
        // The length comes from CalUtils.getLength and is formatted with two decimals in English
        // locale, so the decimal separator is always a dot whatever the device language.
        String snippet = getString(R.string.str_length) + " : " + getLength_m(latlongList) + " m";
        // After an undo removes the last vertex the list is empty; the old shape and label are
        // already gone, so the method returns without drawing anything new.
        if (latlongList.size() == 0) {
            polyline_first_marker.remove();

            return;
        }

        // The label sits on the last vertex and its info window is opened, so the current length
        // follows the newest point.
        polyline_first_marker = googleHarita.addMarker(new MarkerOptions().title(markerName).snippet(snippet).position(latlongList.get(latlongList.size() - 1)).icon(getMarkerIcon(lineColor)));
        polyline_first_marker.showInfoWindow();
        PolylineOptions polyLineOptions = new PolylineOptions();
        polyLineOptions.color(lineColor);
        polyLineOptions.width(lineWidth);

        polyLineOptions.addAll(latlongList);

        polyline = googleHarita.addPolyline(polyLineOptions);


    }

    /**
     * Polygon counterpart of drawPolyline. It adds a fill colour, where -1 also means the default,
     * and its label shows both length and area.
     */
    private void drawPolygon(String markerName, List<LatLng> latlongList, int StrokeColor, float StrokeWidth, int FillColor) {
        if (markerName == null) {
            markerName = String.valueOf(latlongList.size());
        }
        if (StrokeColor == -1)
            StrokeColor = DEFAULT_STROKECOLOR;

        if (StrokeWidth == -1)
            StrokeWidth = DEFAULT_STROKEWIDTH;

        if (FillColor == -1)
            FillColor = DEFAULT_FILLCOLOR;

        if (polygon != null)
            polygon.remove();

        if (polygon_first_marker != null) {
            polygon_first_marker.remove();
        }

        if (latlongList.size() == 0) {
            polygon_first_marker.remove();

            return;
        }

        String string_length = getString(R.string.str_length);
        String string_area = getString(R.string.str_area);

        String snippet = string_length + " : " + getLength_m(latlongList) + " m";
        // The area comes from CalUtils.getArea with two decimals and a dot separator, shown after
        // the length in the same snippet.
        snippet = snippet + "  " + string_area + " : " + getArea_mm(latlongList) + " m2";

        polygon_first_marker = googleHarita.addMarker(new MarkerOptions().title(markerName).snippet(snippet).position(latlongList.get(latlongList.size() - 1)).icon(getMarkerIcon(StrokeColor)));
        polygon_first_marker.showInfoWindow();
        PolygonOptions polyLineOptions = new PolygonOptions();
        polyLineOptions.fillColor(FillColor);
        polyLineOptions.strokeColor(StrokeColor);
        polyLineOptions.strokeWidth(StrokeWidth);

        polyLineOptions.addAll(latlongList);

        polygon = googleHarita.addPolygon(polyLineOptions);
    }

    /**
     * Formats the CalUtils area with two decimals in English locale, the same text that is shown
     * in the label and stored with a saved area.
     */
    private String getArea_mm(List<LatLng> latlongList) {
        return String.format(Locale.ENGLISH, "%.2f", CalUtils.getArea(latlongList));
    }

    private String getLength_m(List<LatLng> latlongList) {
        return String.format(Locale.ENGLISH, "%.2f", CalUtils.getLength(latlongList));
    }


    /**
     * Shows the four panel texts in one dialog separated by blank lines, with the cancel button
     * hidden. Its share button reads the panel texts again at tap time and closes the dialog.
     */
    private void Sonuc(String title, String txt_latlong, String txt_utm, String txt_mgrs, String txt_distance) {
        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.dialog_progress, null);

        TextView txt_convert = (TextView) dialog_layout.findViewById(R.id.txt_convert);
        Button btn_cancel = (Button) dialog_layout.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog_layout.findViewById(R.id.btn_ok);
        Button btn_share = (Button) dialog_layout.findViewById(R.id.btn_share);

        btn_cancel.setVisibility(View.GONE);

        txt_convert.setText(txt_latlong + "\n\n" + txt_utm + "\n\n" + txt_mgrs + "\n\n" + txt_distance);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(dialog_layout);

        final android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        btn_ok.setOnClickListener(v -> dialog.dismiss());
        btn_share.setOnClickListener(v -> {
            String MGRS, UTM, lat_lon;
            MGRS = txt_location_mgrs.getText().toString();
            UTM = txt_location_utm.getText().toString();
            lat_lon = txt_location_latlong.getText().toString();
            share(MGRS, UTM, lat_lon);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * The prompt cannot be dismissed by tapping outside or back. Yes opens the location-source
     * settings screen under REQUEST_ENABLE_GPS; No only closes it.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.str_gpsno))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        final Intent i = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        startActivityForResult(i, REQUEST_ENABLE_GPS);

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Moves the camera to the last known location without asking for permission; with neither
     * location permission granted it does nothing.
     */
    public void onMyLocation() {

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            // The last known location is null when the device has no recent fix, and then the
            // camera stays where it is.
            if (location == null) {
                return;
            }

            // Storing the location here also lets onCameraIdle show the distance once the camera
            // animation ends.
            myLocation = location;
            locationViewModel.setLocationLiveData(myLocation);
            LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            googleHarita.animateCamera(CameraUpdateFactory.newLatLng(latLng));

        });

    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        // The tapped my-location dot is published to the view model, and the camera centres on it.
        locationViewModel.setLocationLiveData(location);
        LatLng latLng = new LatLng(locationViewModel.getLocationLiveData().getValue().getLatitude(), locationViewModel.getLocationLiveData().getValue().getLongitude());

        googleHarita.animateCamera(CameraUpdateFactory.newLatLng(latLng));


    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on googleHarita is set, and every button handler and listener that touches the
        // map depends on this assignment.
        googleHarita = googleMap;

        // The blue-dot layer is turned on only with a location permission. The last location is
        // stored even when it is null.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleHarita.setMyLocationEnabled(true);
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                writeLog("Son konum geldi");
                myLocation = location;
                locationViewModel.setLocationLiveData(myLocation);

            });
        }
        googleHarita.getUiSettings().setZoomControlsEnabled(true);
        googleHarita.getUiSettings().setCompassEnabled(true);
        googleHarita.getUiSettings().setIndoorLevelPickerEnabled(true);
        googleHarita.getUiSettings().setMapToolbarEnabled(true);
        // The built-in location button is turned off because fab_myloc calls onMyLocation instead.
        googleHarita.getUiSettings().setMyLocationButtonEnabled(false);
        googleHarita.setIndoorEnabled(true);
        // The stored map type string becomes the map's type; the default "1" is the normal map.
        googleHarita.setMapType(Integer.valueOf(mapType));
        googleHarita.setOnMapLongClickListener(this);
        googleHarita.setOnCameraIdleListener(this);
        googleHarita.setOnMarkerClickListener(this);
        googleHarita.setOnCameraMoveListener(this);
        googleHarita.setOnMyLocationClickListener(this);

        // The scale bar is sized to the starting zoom and latitude, because the camera listeners
        // only fire after the camera first moves or settles.
        scaleView.update(googleHarita.getCameraPosition().zoom, googleHarita.getCameraPosition().target.latitude);


        // Move the map's built-in location button to the top of the map
        if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("5"));
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // The margins are in pixels: 500 from the top and 30 from the right of the map's view.
            rlp.setMargins(0, 500, 30, 0);
        }


        // ViewModelProvider returns the same activity-scoped instance that onCreateView already
        // fetched.
        locationViewModel = new ViewModelProvider(getActivity()).get(LocationViewModel.class);

        // A new observer receives the current value, so lists set before the map was ready are
        // drawn now. Null or empty lists, such as those set by clear map, draw nothing.
        locationViewModel.getShowingPointListMutableLiveData().observe(getViewLifecycleOwner(), coordinates -> {
            if (coordinates != null && coordinates.size() > 0) {
                showPoints(coordinates);
            }
        });
        locationViewModel.getShowingLineListMutableLiveData().observe(getViewLifecycleOwner(), lineList -> {
            if (lineList != null && lineList.size() > 0) {
                showLines(lineList);
            }
        });
        locationViewModel.getShowingAreaListMutableLiveData().observe(getViewLifecycleOwner(), areaList -> {
            if (areaList != null && areaList.size() > 0) {
                showAreas(areaList);
            }
        });

        // The camera centres on the user only when no saved items are waiting to be shown, so
        // showing items takes priority.
        if (locationViewModel.getShowingPointListMutableLiveData().getValue() == null &&
                locationViewModel.getShowingLineListMutableLiveData().getValue() == null &&
                locationViewModel.getShowingAreaListMutableLiveData().getValue() == null) {
            // The first non-null location zooms to level 15, then every location observer of this
            // view owner is removed so the zoom happens once.
            locationViewModel.getLocationLiveData().observe(getViewLifecycleOwner(), location -> {
                if (location != null) {
                    googleHarita.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    locationViewModel.getLocationLiveData().removeObservers(getViewLifecycleOwner());
                }
            });
        }


    }

    /**
     * Each coordinate stores "lat lon" separated by one space, as savePointLineAreaClick writes
     * it. For example, "41.0 29.0" becomes a marker at latitude 41.0 and longitude 29.0, with the
     * creation date as its snippet. The camera then moves to the last item in the list.
     */
    private void showPoints(List<Coordinate> coordinateList) {

        if (coordinateList.size() == 0) {
            return;
        }

        for (int i = 0; i < coordinateList.size(); i++) {
            LatLng pLoc = new LatLng(Double.parseDouble(coordinateList.get(i).getCoordinate_latlong().split(" ")[0]), Double.parseDouble(coordinateList.get(i).getCoordinate_latlong().split(" ")[1]));
            addMarker(pLoc, coordinateList.get(i).getCoordinate_name(), coordinateList.get(i).getCreateDate(), coordinateList.get(i).getColor());
        }
        LatLng latLng = new LatLng(Double.parseDouble(coordinateList.get(coordinateList.size() - 1).getCoordinate_latlong().split(" ")[0]), Double.parseDouble(coordinateList.get(coordinateList.size() - 1).getCoordinate_latlong().split(" ")[1]));
        googleHarita.animateCamera(CameraUpdateFactory.newLatLng(latLng));

    }

    /**
     * Saved points are stored as "lat lon" pairs joined by colons, as savePointLineArea builds
     * them. For example, "41.0 29.0:41.1 29.2" gives two vertices.
     */
    private void showLines(List<Line> lineList) {
        if (lineList.size() == 0) {
            return;
        }

        Marker lastMarker = null;
        for (Line line : lineList) {
            List<LatLng> latlongList = new ArrayList<>();

            for (String points : line.getPoints().split(":")) {
                latlongList.add(new LatLng(Double.valueOf(points.split(" ")[0]), Double.valueOf(points.split(" ")[1])));
            }
            // Each saved line removes the unsaved polyline and its label, so after a save the
            // saved copy replaces the drawing. Saved lines drawn here keep no handle, and only
            // clearing the map removes them.
            if (polyline != null)
                polyline.remove();

            if (polyline_first_marker != null) {
                polyline_first_marker.remove();
            }
            String snippet = getString(R.string.str_length) + " : " + getLength_m(latlongList) + " m";
            if (latlongList.size() == 0) {

                return;
            }

            Marker marker = googleHarita.addMarker(new MarkerOptions().title(line.getLine_name()).snippet(snippet).position(latlongList.get(latlongList.size() - 1)).icon(getMarkerIcon(line.getStroke_color())));

            marker.showInfoWindow();
            PolylineOptions polyLineOptions = new PolylineOptions();
            polyLineOptions.color(line.getStroke_color());
            // The width is stored as the slider text, so it is parsed back to a float here.
            polyLineOptions.width(Float.valueOf(line.getStroke_width()));

            polyLineOptions.addAll(latlongList);

            googleHarita.addPolyline(polyLineOptions);

            lastMarker = marker;
        }
        // The camera goes to the label of the last line drawn.
        if (lastMarker != null) {
            googleHarita.animateCamera(CameraUpdateFactory.newLatLng(lastMarker.getPosition()));
        }

    }

    /**
     * Polygon counterpart of showLines. It uses the same colon-separated "lat lon" format and also
     * removes the unsaved polygon and its label, plus the stored fill colour and a label with
     * length and area.
     */
    private void showAreas(List<Area> areaList) {
        if (areaList.size() == 0) {
            return;
        }

        Marker lastMarker = null;
        for (Area area : areaList) {
            List<LatLng> latlongList = new ArrayList<>();


            for (String points : area.getPoints().split(":")) {
                latlongList.add(new LatLng(Double.valueOf(points.split(" ")[0]), Double.valueOf(points.split(" ")[1])));
            }


            if (polygon != null)
                polygon.remove();

            if (polygon_first_marker != null) {
                polygon_first_marker.remove();
            }

            if (latlongList.size() == 0) {
                return;
            }

            String string_length = getString(R.string.str_length);
            String string_area = getString(R.string.str_area);

            String snippet = string_length + " : " + getLength_m(latlongList) + " m";
            snippet = snippet + "  " + string_area + " : " + getArea_mm(latlongList) + " m2";

            Marker marker = googleHarita.addMarker(new MarkerOptions().title(area.getArea_name()).snippet(snippet).position(latlongList.get(latlongList.size() - 1)).icon(getMarkerIcon(area.getStroke_color())));

            marker.showInfoWindow();
            PolygonOptions polyLineOptions = new PolygonOptions();
            polyLineOptions.fillColor(area.getFill_color());
            polyLineOptions.strokeColor(area.getStroke_color());
            polyLineOptions.strokeWidth(Float.valueOf(area.getStroke_width()));

            polyLineOptions.addAll(latlongList);


            googleHarita.addPolygon(polyLineOptions);
            lastMarker = marker;
        }
        if (lastMarker != null) {
            googleHarita.animateCamera(CameraUpdateFactory.newLatLng(lastMarker.getPosition()));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The keyboard is closed for every result code, including the return from location
        // settings.
        super.onActivityResult(requestCode, resultCode, data);

        closeKeyboard(getActivity());

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A chosen place becomes a marker in the default marker colour, with its address
                // as snippet. The ad counter goes up by 2 here, not 1.
                Place place = Autocomplete.getPlaceFromIntent(data);

                addMarker(place.getLatLng(), place.getName(), place.getAddress(), -1);

                locationViewModel.setReklamSayacLiveData(locationViewModel.getReklamSayacLiveData().getValue() + 2);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }


    /**
     * Runs each time the camera stops moving and rewrites the three coordinate texts for the new
     * centre. The "LATLONG: ", "UTM: " and "MGRS: " prefixes make token 0 of each text, which
     * share and gotoCoor skip when they split on spaces.
     */
    @Override
    public void onCameraIdle() {
        try {
            LatLng location = googleHarita.getCameraPosition().target;
            txt_location_latlong.setText("LATLONG: " + (String.format("%s %s", location.latitude, location.longitude)));// latlng
            txt_location_utm.setText("UTM: " + (Coordinates.UTMFromLatLon(location.latitude, location.longitude)));// utm
            txt_location_mgrs.setText("MGRS: " + (Coordinates.mgrsFromLatLon(location.latitude, location.longitude)));// mgrs

            scaleView.update(googleHarita.getCameraPosition().zoom, googleHarita.getCameraPosition().target.latitude);

            // The bearing is shown only when the map is rotated by more than 1 degree; otherwise
            // the suffix is emptied.
            String angle_text = " " + getString(R.string.str_map_rotate_angle) + " : " + googleHarita.getCameraPosition().bearing + "°";
            if (googleHarita.getCameraPosition().bearing > 1) {

            } else {
                angle_text = "";
            }

            // The distance is the spherical distance in metres from the last known location to the
            // map centre, formatted by uzaklikHesap.
            if (myLocation != null) {
                txt_distance.setText(getResources().getString(R.string.str_distance_me) + uzaklikHesap(SphericalUtil.computeDistanceBetween(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), location)) + angle_text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Above 1000 m the distance is shown in kilometres; feet are always m / 0.3048. For example,
     * 1500 gives "1.5 km (4921.26 ft)" and 250 gives "250 m (820.21 ft)". Exactly 1000 stays in
     * metres. The "#.##" pattern drops trailing zeros and uses the device locale's separator.
     */
    public String uzaklikHesap(Double m) {
        String deger;
        if (m > 1000.00) {
            deger = new DecimalFormat("#.##").format(m / 1000.00) + " km (" + new DecimalFormat("#.##").format(m / 0.3048) + " ft)";

        } else {
            deger = new DecimalFormat("#.##").format(m) + " m (" + new DecimalFormat("#.##").format(m / 0.3048) + " ft)";

        }


        return deger;
    }


    /**
     * Builds the save dialog for the kind given by SaveType. For lines and polygons it serialises
     * the live shape's vertices into points and measures them now, so the saved record holds the
     * shape as it was when the dialog opened.
     */
    public void savePointLineArea(int SaveType) {

        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.dialog_save, null);

        Button btn_create_group = (Button) dialog_layout.findViewById(R.id.btn_create_group);
        EditText edit_group_name = (EditText) dialog_layout.findViewById(R.id.edit_group_name);
        Spinner spin_group = (Spinner) dialog_layout.findViewById(R.id.spin_group);

        // The group spinner lists the view model's group names; with no groups it is empty and the
        // save stores an empty group name.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_group.setAdapter(adapter);

        btn_create_group.setOnClickListener(view12 -> {

            // A new group is inserted only when its name is not empty and not already stored; an
            // existing name returns silently. The spinner is then rebuilt from the reloaded list,
            // and its last entry is selected.
            if (!edit_group_name.getText().toString().isEmpty()) {
                if (appDatabase.groupDao().getAllGroupsWhereName(edit_group_name.getText().toString()).size() > 0) {
                    return;
                }
                appDatabase.groupDao().insertGroup(new Group(edit_group_name.getText().toString()));
                locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());

                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin_group.setAdapter(adapter1);
                if (adapter1.getCount() > 0) {
                    spin_group.setSelection(adapter1.getCount() - 1);
                }
            }

        });

        ConstraintLayout cons_add_point = (ConstraintLayout) dialog_layout.findViewById(R.id.cons_add_point);
        ConstraintLayout cons_add_line = (ConstraintLayout) dialog_layout.findViewById(R.id.cons_add_line);
        ConstraintLayout cons_fill_color = (ConstraintLayout) dialog_layout.findViewById(R.id.cons_fill_color);
        EditText edit_name = (EditText) dialog_layout.findViewById(R.id.edit_name);
        EditText edit_point_name = (EditText) dialog_layout.findViewById(R.id.edit_point_name);
        EditText edit_points = (EditText) dialog_layout.findViewById(R.id.edit_points);
        TextView txt_line_witdh = (TextView) dialog_layout.findViewById(R.id.txt_line_witdh);
        SeekBar seekbar_line_witdh = (SeekBar) dialog_layout.findViewById(R.id.seekbar_line_witdh);
        Button btn_line = (Button) dialog_layout.findViewById(R.id.btn_line);
        Button btn_line_color = (Button) dialog_layout.findViewById(R.id.btn_line_color);
        Button btn_fill_color = (Button) dialog_layout.findViewById(R.id.btn_fill_color);

        seekbar_line_witdh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The shown width never drops below 1, so a slider at 0 is saved as width "1". The
                // same value also sets the preview button's height in pixels.
                if (progress == 0) {
                    progress = 1;
                }
                txt_line_witdh.setText(String.valueOf(progress));
                btn_line.getLayoutParams().height = progress;
            }

        });

        // Defaults only until save is pressed; savePointLineAreaClick reads the real colours back
        // from the button backgrounds.
        line_color = DEFAULT_STROKECOLOR;
        fill_color = DEFAULT_FILLCOLOR;

        // The change listener is attached before this call so that moving the slider to the
        // default can update the width text.
        seekbar_line_witdh.setProgress(DEFAULT_STROKEWIDTH);
        btn_line_color.setBackgroundColor(DEFAULT_STROKECOLOR);

        btn_line_color.setOnClickListener(view13 -> {
            // A colour button's background stores the chosen colour. The picker opens on the
            // current background, and its callback writes the pick back there.
            ColorDrawable viewColor = (ColorDrawable) btn_line_color.getBackground();
            int colorId = viewColor.getColor();

            colorPicker = new ColorPicker(getActivity(), Color.alpha(colorId), Color.red(colorId), Color.green(colorId), Color.blue(colorId));
            colorPicker.show();


            colorPicker.setCallback(color -> {
                btn_line_color.setBackgroundColor(color);
                colorPicker.dismiss();
            });


        });

        btn_fill_color.setBackgroundColor(DEFAULT_FILLCOLOR);

        btn_fill_color.setOnClickListener(view13 -> {
            ColorDrawable viewColor = (ColorDrawable) btn_fill_color.getBackground();
            int colorId = viewColor.getColor();

            colorPicker = new ColorPicker(getActivity(), Color.alpha(colorId), Color.red(colorId), Color.green(colorId), Color.blue(colorId));
            colorPicker.show();


            colorPicker.setCallback(new ColorPickerCallback() {
                @Override
                public void onColorChosen(int color) {
                    btn_fill_color.setBackgroundColor(color);
                    colorPicker.dismiss();
                }
            });


        });

        @SuppressLint("SimpleDateFormat") DateFormat date_format = new SimpleDateFormat("dd-MM-yyyy");
        @SuppressLint("SimpleDateFormat") DateFormat time_format = new SimpleDateFormat("HH:mm");

        // Year, month, day, hour and minute start at the current moment, and the two pickers
        // change them one group at a time.
        calender_general = Calendar.getInstance();
        year = calender_general.get(Calendar.YEAR);
        month = calender_general.get(Calendar.MONTH);
        day = calender_general.get(Calendar.DAY_OF_MONTH);
        hour = calender_general.get(Calendar.HOUR_OF_DAY);
        minute = calender_general.get(Calendar.MINUTE);

        TextView editText_coordinate_created_date = dialog_layout.findViewById(R.id.editText_coordinate_created_date);
        TextView editText_coordinate_created_time = dialog_layout.findViewById(R.id.editText_coordinate_created_time);

        Spinner spinner_coordinate_name = dialog_layout.findViewById(R.id.spinner_coordinate_name);

        Button btn_save = dialog_layout.findViewById(R.id.btn_save);

        // The calendar is rebuilt from the five fields. Seconds and milliseconds keep the current
        // values because set does not touch them.
        calender_general = Calendar.getInstance();
        calender_general.set(year, month, day, hour, minute);

        editText_coordinate_created_date.setText(date_format.format(calender_general.getTime()));
        editText_coordinate_created_time.setText(time_format.format(calender_general.getTime()));

        editText_coordinate_created_date.setOnClickListener(v -> {
            // Here we create a date dialog which we can use to pick a date using the DatePickerDialogue and OnDateSetListener
            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), (datepicker, selectedyear, selectedmonth, selectedday) -> {
                year = selectedyear;
                month = selectedmonth;
                day = selectedday;

                // Each picker recombines all five fields, so changing the date keeps the chosen
                // time and the other way round. The saved point uses this calendar's millisecond
                // time.
                calender_general.set(year, month, day, hour, minute);

                editText_coordinate_created_date.setText(date_format.format(calender_general.getTime()));

            }, year, month, day);
            mDatePicker.setTitle(getString(R.string.str_select_date));
            // Both buttons use the picker itself as their listener, so they keep the picker's own
            // confirm and cancel handling with new labels.
            mDatePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.str_select), mDatePicker);
            mDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.str_cancel), mDatePicker);

            mDatePicker.show();


        });

        editText_coordinate_created_time.setOnClickListener(v -> {
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), (view1, selectedhour, selectedminute) -> {
                hour = selectedhour;
                minute = selectedminute;


                calender_general.set(year, month, day, hour, minute);

                editText_coordinate_created_time.setText(time_format.format(calender_general.getTime()));

            }, hour, minute, true);
            mTimePicker.setTitle(getString(R.string.str_select_time));
            mTimePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.str_select), mTimePicker);
            mTimePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.str_cancel), mTimePicker);
            mTimePicker.show();
        });

        spinner_coordinate_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the stored preference changes here, not the showType field. The field picks
                // up the choice when onCreateView reads the preference again, while the go-to
                // dialog updates both.
                editor.putString("showType", String.valueOf(i));
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

        spinner_coordinate_name.setSelection(Integer.valueOf(showType));
        // Points hide the line section; lines hide the point section and fill colour; polygons
        // hide only the point section.
        if (SaveType == SAVE_POINT) {
            cons_add_line.setVisibility(View.GONE);
            edit_point_name.requestFocus();
        } else if (SaveType == SAVE_LINE) {
            cons_add_point.setVisibility(View.GONE);
            cons_fill_color.setVisibility(View.GONE);
            edit_name.requestFocus();

            // With no vertices the method returns before building the dialog, so nothing appears.
            if (polyline.getPoints().size() == 0) {
                return;
            } else {
                // Serialises vertices as "lat lon" joined by ":". For example, vertices (41.0,
                // 29.0) and (41.1, 29.2) give "41.0 29.0:41.1 29.2", the format showLines and
                // showAreas parse.
                points = polyline.getPoints().get(0).latitude + " " + polyline.getPoints().get(0).longitude;

                for (int i = 1; i < polyline.getPoints().size(); i++) {
                    points = points + ":" + polyline.getPoints().get(i).latitude + " " + polyline.getPoints().get(i).longitude;
                }
                edit_points.setText(points);
                line_length = getLength_m(polyline.getPoints());

            }
        } else if (SaveType == SAVE_POLYGON) {
            cons_add_point.setVisibility(View.GONE);
            edit_name.requestFocus();

            if (polygon.getPoints().size() == 0) {
                return;
            } else {
                points = polygon.getPoints().get(0).latitude + " " + polygon.getPoints().get(0).longitude;

                for (int i = 1; i < polygon.getPoints().size(); i++) {
                    points = points + ":" + polygon.getPoints().get(i).latitude + " " + polygon.getPoints().get(i).longitude;
                }
                edit_points.setText(points);
                line_length = getLength_m(polygon.getPoints());
                area_length = getArea_mm(polygon.getPoints());

            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(dialog_layout);

        final android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        dialog.setTitle(getResources().getString(R.string.str_new_location));

        // The save button gets the dialog's views and the dialog itself, so values are read when
        // it is tapped, not when the dialog was built.
        btn_save.setOnClickListener(new MainMapFragmentClickListener(this, btn_fill_color, btn_line_color, edit_point_name, edit_name, txt_line_witdh, spin_group, SaveType, spinner_coordinate_name, editText_coordinate_created_date, editText_coordinate_created_time, dialog));
        dialog.show();


    }

    /**
     * The save button's handler of savePointLineArea, reached through MainMapFragmentClickListener
     * with the dialog's views as they were when the dialog was built.
     */
    public void savePointLineAreaClick(Button btn_fill_color, Button btn_line_color, EditText edit_point_name, EditText edit_name, TextView txt_line_witdh, Spinner spin_group, int SaveType, Spinner spinner_coordinate_name, TextView editText_coordinate_created_date, TextView editText_coordinate_created_time, AlertDialog dialog, View view1) {

        // Colours, names and width are read from the views on each tap. A point uses the fill
        // button's colour as its marker colour.
        ColorDrawable viewColor = (ColorDrawable) btn_fill_color.getBackground();
        fill_color = viewColor.getColor();

        ColorDrawable viewColor1 = (ColorDrawable) btn_line_color.getBackground();
        line_color = viewColor1.getColor();

        point_name = edit_point_name.getText().toString();
        line_name = edit_name.getText().toString();
        line_width = txt_line_witdh.getText().toString();

        // The position is Spinner.INVALID_POSITION when no group exists. In that case the record
        // is saved with an empty group name.
        if (spin_group.getSelectedItemPosition() > Spinner.INVALID_POSITION) {
            group_name = spin_group.getSelectedItem().toString();
        } else {
            group_name = "";
        }

        // For a point, the value is computed from the camera centre at tap time in the format
        // whose label matches the spinner text. The raw "lat lon" is stored alongside it for
        // drawing.
        if (SaveType == SAVE_POINT) {
            try {
                coordinate_type = spinner_coordinate_name.getSelectedItem().toString();

                // A missing name or date shows an error and returns with the dialog still open, so
                // the counter is not bumped.
                if (point_name.isEmpty()) {
                    edit_point_name.setError(getString(R.string.str_required));
                    writeToast(getString(R.string.str_not_saved));
                    return;
                }

                if (editText_coordinate_created_date.getText().toString().isEmpty() || editText_coordinate_created_time.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.str_not_saved), Toast.LENGTH_LONG).show();
                    return;
                }

                if (coordinate_type.equals(getString(R.string.str_LATLONG))) {
                    coordinate_value = (String.format("%s %s", googleHarita.getCameraPosition().target.latitude, googleHarita.getCameraPosition().target.longitude));
                } else if (coordinate_type.equals(getString(R.string.str_UTM))) {
                    coordinate_value = (Coordinates.UTMFromLatLon(googleHarita.getCameraPosition().target.latitude, googleHarita.getCameraPosition().target.longitude));
                } else if (coordinate_type.equals(getString(R.string.str_MGRS))) {
                    coordinate_value = (Coordinates.mgrsFromLatLon(googleHarita.getCameraPosition().target.latitude, googleHarita.getCameraPosition().target.longitude));
                }

                Coordinate coordinate = new Coordinate();
                coordinate.setGroup_name(group_name);
                coordinate.setColor(fill_color);
                coordinate.setCoordinate_name(point_name);
                coordinate.setCoordinate(coordinate_value);
                coordinate.setCoordinate_created_date(calender_general.getTime().getTime());
                coordinate.setCoordinate_type(coordinate_type);
                coordinate.setCoordinate_latlong(googleHarita.getCameraPosition().target.latitude + " " + googleHarita.getCameraPosition().target.longitude);

                appDatabase.coordinateDao().insertCoordinate(coordinate);

                ArrayList<Coordinate> list = new ArrayList<>();
                list.add(coordinate);
                showPoints(list);

                // After the insert, the view model gets the full point list again from the
                // database, so other observers see the new row.
                locationViewModel.setPointListMutableLiveData(appDatabase.coordinateDao().getAllCoordinates());

                writeToast(getString(R.string.str_saved));
            } catch (Exception e) {
                writeToast(getString(R.string.str_not_saved));
                e.printStackTrace();
            }
        } else if (SaveType == SAVE_LINE) {
            // Lines and polygons need a name; points, length and width come from the fields set
            // when the dialog opened and from the slider text.
            if (line_name.isEmpty()) {
                edit_name.setError(getString(R.string.str_required));
                writeToast(getString(R.string.str_not_saved));
                return;
            }

            Line line = new Line();
            line.setLine_name(line_name);
            line.setPoints(points);
            line.setGroup_name(group_name);
            line.setLine_length(line_length);
            line.setStroke_color(line_color);
            line.setStroke_width(line_width);
            line.setGroup_name(group_name);

            appDatabase.lineDao().insertLine(line);

            writeToast(getString(R.string.str_saved));

            List<Line> list = new ArrayList<>();
            list.add(line);
            // Drawing the saved line through showLines removes the unsaved polyline, and the
            // camera moves to the new label.
            showLines(list);

            locationViewModel.setLineListMutableLiveData(appDatabase.lineDao().getAllLines());
        } else if (SaveType == SAVE_POLYGON) {
            if (line_name.isEmpty()) {
                edit_name.setError(getString(R.string.str_required));
                writeToast(getString(R.string.str_not_saved));
                return;
            }

            Area area = new Area();
            area.setArea_name(line_name);
            area.setPoints(points);
            area.setGroup_name(group_name);
            area.setLine_length(line_length);
            area.setStroke_color(line_color);
            area.setStroke_width(line_width);
            area.setFill_color(fill_color);
            area.setArea_size(area_length);


            appDatabase.areaDao().insertArea(area);
            writeToast(getString(R.string.str_saved));

            List<Area> list = new ArrayList<>();
            list.add(area);
            // Drawing the saved area through showAreas removes the unsaved polygon and places a
            // label with its length and area.
            showAreas(list);

            locationViewModel.setAreaListMutableLiveData(appDatabase.areaDao().getAllAreas());
        }


        // Only a successful path, or a caught point failure, reaches this point; then the dialog
        // closes and the counter rises by 1.
        dialog.dismiss();
        closeKeyboard(getActivity());
        locationViewModel.setReklamSayacLiveData(locationViewModel.getReklamSayacLiveData().getValue() + 1);
    }


    public void share(String MGRS, String UTM, String LATLONG) {
        // Every share adds 1 to the ad counter before the send chooser opens.
        locationViewModel.setReklamSayacLiveData(locationViewModel.getReklamSayacLiveData().getValue() + 1);

        String text = String.format("%s\n%s\n%s", MGRS, UTM, LATLONG);
        // LATLONG has the form "LATLONG: <lat> <lon>"
        String text2 = "\nhttps://maps.google.com/?q=" + LATLONG.split(" ")[1] + "," + LATLONG.split(" ")[2] + "&" + "z=15";

        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, text + text2);
        myIntent.setType("text/plain");
        startActivity(myIntent);

    }

    /**
     * Shows the interstitial when one is loaded, then opens the map centre as a geo URI at zoom 15
     * in whatever app handles ACTION_VIEW. An error from the ad call appears as a toast and does
     * not stop the view intent.
     */
    public void shareApp() {
        try {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("mInterstitialAd :", "The interstitial wasn't loaded yet.");
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }

        Uri gmmIntentUri = Uri.parse("geo:" + googleHarita.getCameraPosition().target.latitude + "," + googleHarita.getCameraPosition().target.longitude + "?" + "z=15");

        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        startActivity(intent);
    }

    /**
     * Opens a dialog for jumping to a typed coordinate in one of three formats. Its fields are
     * pre-filled from the current panel texts so that small edits are quick.
     */
    public void gotoCoor() {

        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.dialog_go_to_coor, null);

        LinearLayout lay_utm = (LinearLayout) dialog_layout.findViewById(R.id.lay_utm);
        LinearLayout lay_mgrs = (LinearLayout) dialog_layout.findViewById(R.id.lay_mgrs);
        LinearLayout lay_latlong = (LinearLayout) dialog_layout.findViewById(R.id.lay_latlong);

        EditText edt_utm_zone = (EditText) dialog_layout.findViewById(R.id.edt_utm_zone);
        EditText edt_utm_hemisphere = (EditText) dialog_layout.findViewById(R.id.edt_utm_hemisphere);
        EditText edt_utm_east = (EditText) dialog_layout.findViewById(R.id.edt_utm_east);
        EditText edt_utm_north = (EditText) dialog_layout.findViewById(R.id.edt_utm_north);
        EditText edt_mgrs_zone = (EditText) dialog_layout.findViewById(R.id.edt_mgrs_zone);
        EditText edt_mgrs_east = (EditText) dialog_layout.findViewById(R.id.edt_mgrs_east);
        EditText edt_mgrs_north = (EditText) dialog_layout.findViewById(R.id.edt_mgrs_north);
        EditText edt_lat = (EditText) dialog_layout.findViewById(R.id.edt_lat);
        EditText edt_long = (EditText) dialog_layout.findViewById(R.id.edt_long);
        Spinner spin_coordinate_type = (Spinner) dialog_layout.findViewById(R.id.spin_coordinate_type);
        Button btn_go = (Button) dialog_layout.findViewById(R.id.btn_go);

        lay_latlong.setVisibility(View.GONE);
        lay_mgrs.setVisibility(View.GONE);
        lay_utm.setVisibility(View.GONE);

        try {
            // Each pre-fill splits its panel text on spaces and skips the prefix token. A text
            // with too few tokens throws and leaves the rest of that format's fields empty,
            // without touching the other two formats.
            String[] utmArray = txt_location_utm.getText().toString().split(" ");
            edt_utm_zone.setText(utmArray[1]);
            edt_utm_hemisphere.setText(utmArray[2]);
            edt_utm_east.setText(utmArray[3]);
            edt_utm_north.setText(utmArray[4]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] mgrsArray = txt_location_mgrs.getText().toString().split(" ");
            edt_mgrs_zone.setText(mgrsArray[1]);
            edt_mgrs_east.setText(mgrsArray[2]);
            edt_mgrs_north.setText(mgrsArray[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] latlongarray = txt_location_latlong.getText().toString().split(" ");
            edt_lat.setText(latlongarray[1]);
            edt_long.setText(latlongarray[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        spin_coordinate_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a type also updates showType and its preference, so the save dialog and
                // the next go-to dialog open on the same format.
                showType = String.valueOf(i);
                editor.putString("showType", showType);
                editor.apply();

                lay_latlong.setVisibility(View.GONE);
                lay_mgrs.setVisibility(View.GONE);
                lay_utm.setVisibility(View.GONE);

                switch (Integer.valueOf(showType)) {
                    case LATLONG:
                        lay_latlong.setVisibility(View.VISIBLE);
                        break;
                    case UTM:
                        lay_utm.setVisibility(View.VISIBLE);
                        break;
                    case MGRS:
                        lay_mgrs.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
        // The layout is also shown directly, because the spinner's listener only fires later when
        // the selection is delivered.
        spin_coordinate_type.setSelection(Integer.valueOf(showType));
        switch (Integer.valueOf(showType)) {
            case LATLONG:
                lay_latlong.setVisibility(View.VISIBLE);
                break;
            case UTM:
                lay_utm.setVisibility(View.VISIBLE);
                break;
            case MGRS:
                lay_mgrs.setVisibility(View.VISIBLE);
                break;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(dialog_layout);

        final android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        dialog.setTitle(getResources().getString(R.string.str_goto_coordinate));

        btn_go.setOnClickListener(view1 -> {
            closeKeyboard(getActivity());
            LatLng latLng;


            // Picks a random opaque colour for the marker. Integer.toHexString of an alpha-255
            // colour gives eight hex digits, so parseColor returns the same int; for example,
            // argb(255, 16, 32, 48) becomes "#ff102030" and back.
            Random rand = new Random();
            int n = Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
            String hex = "#" + Integer.toHexString(n);
            n = Color.parseColor(hex);

            switch (Integer.valueOf(showType)) {
                case LATLONG:
                    try {

                        // Spaces are removed from every field before parsing. A parse or
                        // conversion failure is only printed, so no marker is added, but the
                        // counter still rises and the dialog closes.
                        latLng = new LatLng(Double.valueOf(edt_lat.getText().toString().replace(" ", "")), Double.valueOf(edt_long.getText().toString().replace(" ", "")));
                        addMarker(latLng, getResources().getString(R.string.str_findCoor), "LATLONG", n);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UTM:
                    try {
                        // The four UTM fields are joined into one space-separated string of zone,
                        // hemisphere, easting and northing for UTM2Deg.
                        UTM2Deg utm2Deg = new UTM2Deg((edt_utm_zone.getText().toString().replace(" ", "") + " " + edt_utm_hemisphere.getText().toString().replace(" ", "") + " " + edt_utm_east.getText().toString().replace(" ", "") + " " + edt_utm_north.getText().toString().replace(" ", "")));
                        latLng = new LatLng(utm2Deg.getLatitude(), utm2Deg.getLongitude());
                        addMarker(latLng, getResources().getString(R.string.str_findCoor), "UTM", n);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case MGRS:
                    try {

                        // The MGRS string is converted twice, once for index 0, the latitude, and
                        // once for index 1, the longitude.
                        double lat = Coordinates.latLonFromMgrs(edt_mgrs_zone.getText().toString().replace(" ", "") + " " + edt_mgrs_east.getText().toString().replace(" ", "") + " " + edt_mgrs_north.getText().toString().replace(" ", ""))[0];
                        double lon = Coordinates.latLonFromMgrs(edt_mgrs_zone.getText().toString().replace(" ", "") + " " + edt_mgrs_east.getText().toString().replace(" ", "") + " " + edt_mgrs_north.getText().toString().replace(" ", ""))[1];

                        latLng = new LatLng(lat, lon);
                        addMarker(latLng, getResources().getString(R.string.str_findCoor), "MGRS", n);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            locationViewModel.setReklamSayacLiveData(locationViewModel.getReklamSayacLiveData().getValue() + 1);
            closeKeyboard(getActivity());
            dialog.dismiss();
        });
        dialog.show();

    }

    private void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the window's own view stands in, so that
            // hideSoftInputFromWindow has a window token and hides what the toggle may show.
            view = activity.getWindow().getDecorView();
        }

        // The toggle hides a keyboard shown implicitly, and hideSoftInputFromWindow then hides one
        // tied to the focused or decor view's window.
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Same as addMarker, but returns the new marker so the caller can keep or remove it. A -1
     * colour uses the default marker colour.
     */
    public Marker getMarker(LatLng latLng, String MarkerName, String snippet, int color) {

        if (color == -1)
            color = DEFAULT_MARKERCOLOR;

        Marker marker = googleHarita.addMarker(new MarkerOptions().position(latLng).title(MarkerName).icon(getMarkerIcon(color)).snippet(snippet));

        googleHarita.animateCamera(CameraUpdateFactory.newLatLng(latLng));

        return marker;
    }

    public void addMarker(LatLng latLng, String MarkerName, String snippet, int color) {

        if (color == -1)
            color = DEFAULT_MARKERCOLOR;

        googleHarita.addMarker(new MarkerOptions().position(latLng).title(MarkerName).icon(getMarkerIcon(color)).snippet(snippet));
        googleHarita.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }


    /**
     * Keeps only the colour's hue, because default pins can only be tinted by hue. Alpha is masked
     * off and saturation and brightness are lost. For example, 0xFFFF0000 gives "#FF0000" and hue
     * 0, a red pin, and pure blue gives hue 240.
     */
    public BitmapDescriptor getMarkerIcon(int color) {
        String hex = String.format("#%06X", (0xFFFFFF & color));
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(hex), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default tap behaviour, which opens the marker's info
        // window and centres the camera on it.
        return false;
    }

    @Override
    public void onCameraMove() {
        // Only the scale bar follows the camera while it moves; the coordinate texts wait for
        // onCameraIdle.
        CameraPosition cameraPosition = googleHarita.getCameraPosition();
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // A long press recentres the map on the pressed point, so onCameraIdle then shows that
        // point's coordinates.
        googleHarita.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void initCompass() {

        try {
            // A missing accelerometer or magnetometer only produces a notice; the listener is
            // still created and started below.
            if (!hasSensor())
                new AlertDialog.Builder(getActivity()).setMessage(R.string.str_unsupported_accelerometer_magnetometer)
                        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                        }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without network a toast is shown; with network, the GPS prompt opens when the provider
        // is off.
        if (!Utility.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.str_no_internet_access, Toast.LENGTH_SHORT).show();
        } else {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                buildAlertMessageNoGps();
        }
        // Each call makes a new listener and keeps it in mSensorListener, which the toggle,
        // onPause and onResume use to stop and start it.
        mSensorListener = new SensorListener(getActivity());
        mSensorListener.setOnValueChangedListener(new SensorListener.OnValueChangedListener() {

            @Override
            public void onMagneticFieldChanged(float magneticField) {
                compass_view_maps.getSensorValue().setMagneticField(magneticField);
            }

            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onRotationChanged(float x, float y, float z) {
                try {
                    // x is the heading in degrees, truncated to an int and followed by its
                    // direction text. The map's bearing is added on a new line only when it is
                    // above 1 degree.
                    String angle_comp = (int) x + "° " + new Utility(getActivity()).getDirectionLongText(x);
                    String angle_map = "";
                    if (googleHarita.getCameraPosition().bearing > 1) {
                        angle_map = "\n" + getString(R.string.str_map_rotate_angle) + " : " + googleHarita.getCameraPosition().bearing + "°";
                    }

                    String l = getString(R.string.str_compass_info) + " : " + angle_comp + angle_map;
                    txt_compass_info.setText(l);
                    // The same rotation drives both the compass and the level views. Any error
                    // while updating stops the sensor listener so it does not keep failing.
                    compass_view_maps.getSensorValue().setRotation(x, y, z);
                    accelerometer_view.getSensorValue().setRotation(x, y, z);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSensorListener != null)
                        mSensorListener.stop();
                }
            }
        });
        mSensorListener.start();
    }

    private boolean hasSensor() {
        // Both sensors are required because the compass reading depends on the accelerometer and
        // the magnetometer.
        return SensorUtil.hasAccelerometer(getActivity()) && SensorUtil.hasMagnetometer(getActivity());
    }

    /**
     * The compass's sensor updates stop while the screen is paused and start again when it
     * resumes with the compass still shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSensorListener != null)
            mSensorListener.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mSensorListener stays set after the compass is hidden, so the visibility check keeps the
        // sensor off while it is not shown.
        if (mSensorListener != null && constraint_compass.getVisibility() == View.VISIBLE)
            mSensorListener.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The database opened in onCreateView is closed with the view, and the next view creation
        // builds a new instance.
        appDatabase.close();
    }
}
