/*
 * Lists saved coordinates in a swipeable RecyclerView. From each row's swipe options the user can
 * delete a point, convert it to UTM and MGRS, show it on the map, or edit it. The list comes from
 * the activity-scoped LocationViewModel. Deletes and edits go to a Room database and to the list
 * obtained from the adapter, followed by a notify call so the rows redraw. The database is built
 * in onCreateView with main-thread queries allowed, so every DAO call here runs synchronously on
 * the UI thread; onDestroyView closes it. Showing points hands a list to the view model's showing
 * live data and selects the map item of the bottom navigation.
 */
package com.apps.utmfinder.ui.saved_coord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.apps.recyclerviewenhanced.RecyclerTouchListener;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Points.CoordinateRecylerviewAdapter;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Points.CoordinateRecylerviewHolder;
import com.apps.utmfinder.Class_UTM.Deg2UTM;
import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.ui.model.Coordinates;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives the five row callbacks from the coordinate holder. Each callback first closes any open
 * swipe background.
 */
public class SavedPointFragment extends Fragment implements CoordinateRecylerviewHolder.coordinateClickListener {


    /**
     * A new instance is built in every onCreateView and closed in onDestroyView, so it is valid
     * only while the view exists.
     */
    private AppDatabase appDatabase;
    private LocationViewModel locationViewModel;

    /**
     * Set only by the edit dialog's save button and read right after in the same click.
     */
    private String point_name, group_name;
    private int fill_color;

    /**
     * Shared state for one edit dialog. editDialog seeds these from the coordinate's stored
     * millis, the date and time pickers overwrite them, and save reads calender_general.
     */
    private int year, month, day, hour, minute;
    private Calendar calender_general;

    private ColorPicker colorPicker;
    private RecyclerView recyclerview_coordinates;
    /**
     * Comes from the adapter in onCreateView; the observer refills it in place, and delete and
     * edit change it by row position before notifying the adapter.
     */
    private List<Coordinate> CoordinateList;
    private List<String> CoordinateNameList;
    private CoordinateRecylerviewAdapter coordinateRecylerviewAdapter;
    private RecyclerTouchListener onTouchListener_points;
    private Button btn_show_all;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_saved_points, container, false);

        btn_show_all = root.findViewById(R.id.btn_show_all);
        recyclerview_coordinates = root.findViewById(R.id.recyclerview_coordinates);

        // allowMainThreadQueries lets the synchronous DAO calls in this class run on the UI
        // thread. fallbackToDestructiveMigration makes Room drop and recreate tables when the
        // schema version changes without a migration.
        appDatabase = Room.databaseBuilder(getActivity(), AppDatabase.class, GlobalClass.DATABASE_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();

        coordinateRecylerviewAdapter = new CoordinateRecylerviewAdapter(getActivity(), this);

        //recyclerView
        CoordinateList = coordinateRecylerviewAdapter.getCoordinateArrayList();
        recyclerview_coordinates.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Swiping a row slides the rowFG foreground aside to reveal the rowBG options; no swipe
        // listener is given.
        onTouchListener_points = new RecyclerTouchListener(getActivity(), recyclerview_coordinates)
                .setSwipeable(R.id.rowFG_saved_point, R.id.rowBG_saved_point, null);
        recyclerview_coordinates.addOnItemTouchListener(onTouchListener_points);


        recyclerview_coordinates.setAdapter(coordinateRecylerviewAdapter);

        // Scoping to the activity gives this fragment and the map fragment the same view model
        // instance.
        locationViewModel = new ViewModelProvider(getActivity()).get(LocationViewModel.class);

        // The observer is tied to this fragment's view. A null list is ignored and the current
        // rows stay.
        locationViewModel.getPointListMutableLiveData().observe(getViewLifecycleOwner(), listCoordinates -> {
            if (listCoordinates != null) {
                // Clearing and refilling keeps the same list object, so the adapter's reference
                // and the position-based edits below stay valid.
                CoordinateList.clear();
                CoordinateList.addAll(listCoordinates);
                coordinateRecylerviewAdapter.notifyDataSetChanged();
            }

        });


        CoordinateNameList = new ArrayList<>();
        CoordinateNameList.add(getResources().getString(R.string.str_all));
        // Index 0 holds the localized "all" entry, so the DAO name at index i ends up at i + 1.
        CoordinateNameList.addAll(new ArrayList<>(appDatabase.coordinateDao().getAllCoordinates_Names()));

        btn_show_all.setOnClickListener(view -> {
            closeSwipe();
            // Passes the whole current list, so the map receives every saved point.
            locationViewModel.setShowingPointListMutableLiveData(CoordinateList);
            BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);
            navView.setSelectedItemId(R.id.nav_main_map_fragment);
        });


        return root;
    }

    /**
     * Closes any row whose swipe background is open; both listener callbacks are left empty.
     */
    private void closeSwipe() {
        onTouchListener_points.closeVisibleBG(new RecyclerTouchListener.OnSwipeListener() {
            @Override
            public void onSwipeOptionsOpened() {

            }

            @Override
            public void onSwipeOptionsClosed() {

            }
        });
    }

    @Override
    public void coordinateClick(Coordinate coordinate, int position) {
        closeSwipe();
    }

    @Override
    public void coordinateDeleteClick(Coordinate coordinate, int position) {
        closeSwipe();


        // Not cancelable, so only the two buttons close this confirmation.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.str_delete))
                .setMessage(getActivity().getString(R.string.str_delete_confirm))
                .setIcon(R.drawable.vector_delete)
                .setCancelable(false)
                .setPositiveButton(getActivity().getString(R.string.str_delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deletes by id first, then removes the row at the position reported at
                        // click time; notifyDataSetChanged redraws every row, not just the removed
                        // one.
                        appDatabase.coordinateDao().delete_coordinate_by_id(coordinate.getId());
                        CoordinateList.remove(position);

                        coordinateRecylerviewAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void coordinateConvertClick(Coordinate coordinate, int position) {
        closeSwipe();
        // The stored value is "lat lon" with one space between the parts, for example "41.0 29.0",
        // giving latitude 41.0 and longitude 29.0 for both conversions.
        String LatLong = coordinate.getCoordinate_latlong();
        String Mgrs = Coordinates.mgrsFromLatLon(Double.valueOf(LatLong.split(" ")[0]), Double.valueOf(LatLong.split(" ")[1]));
        Deg2UTM utm = new Deg2UTM(Double.valueOf(LatLong.split(" ")[0]), Double.valueOf(LatLong.split(" ")[1]));
        String UTM = utm.getUTM();


        // Only the dialog call is guarded; any parsing error in the lines above is thrown from
        // this method.
        try {
            Sonuc("Convert", LatLong, UTM, Mgrs);
        } catch (Exception ex) {
            Log.e("GVN__adapter", ex.toString());
        }

    }

    @Override
    public void coordinateShowClick(Coordinate coordinate, int position) {
        closeSwipe();


        // The local list hides the field, so the map gets just this one point.
        List<Coordinate> CoordinateList = new ArrayList<>();
        CoordinateList.add(coordinate);
        locationViewModel.setShowingPointListMutableLiveData(CoordinateList);
        BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.nav_main_map_fragment);
    }

    @Override
    public void coordinateEditClick(@NonNull Coordinate coordinate, int position) {
        closeSwipe();
        editDialog(coordinate, position);
    }

    private void editDialog(@NonNull Coordinate coordinate, int position) {

        // Reuses the save layout; the coordinate-name spinner and the line section are hidden
        // further down, leaving the name, group, color, date and time inputs.
        View view = getLayoutInflater().inflate(R.layout.dialog_save, null);

        Button btn_create_group = view.findViewById(R.id.btn_create_group);
        EditText edit_group_name = view.findViewById(R.id.edit_group_name);
        Spinner spin_group = view.findViewById(R.id.spin_group);

        // Filled from the current value of the view model's group name list, not observed, so
        // later changes reach the spinner only through the rebuild in the create-group click.
        ArrayAdapter<String> GroupListAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
        GroupListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_group.setAdapter(GroupListAdapter);

        btn_create_group.setOnClickListener(view1 -> {
            // An empty name does nothing. A name that already exists returns a non-empty list from
            // the DAO and is also ignored, so duplicate groups are not inserted.
            if (!edit_group_name.getText().toString().isEmpty()) {
                List<Group> GroupList = appDatabase.groupDao().getAllGroupsWhereName(edit_group_name.getText().toString());

                //Checking if group created before
                if (GroupList.size() <= 0) {
                    appDatabase.groupDao().insertGroup(new Group(edit_group_name.getText().toString()));
                    // Reloads all groups into the view model after the insert; the spinner is then
                    // rebuilt from the name list and set to its last entry.
                    locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());

                    ArrayAdapter<String> GroupListAdapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
                    GroupListAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spin_group.setAdapter(GroupListAdapter2);
                    if (GroupListAdapter2.getCount() > 0)
                        spin_group.setSelection(GroupListAdapter2.getCount() - 1);
                }
            }

        });

        //Selecting inputs group by input group name
        for (int i = 0; i < spin_group.getAdapter().getCount(); i++) {
            // If several entries match, the last match stays selected; if none match, the spinner
            // keeps its default selection.
            if (spin_group.getAdapter().getItem(i).toString().equals(coordinate.getGroup_name())) {
                spin_group.setSelection(i);
            }
        }


        ConstraintLayout cons_add_line = view.findViewById(R.id.cons_add_line);
        EditText edit_point_name = view.findViewById(R.id.edit_point_name);
        TextView txt_line_witdh = view.findViewById(R.id.txt_line_witdh);
        SeekBar seekbar_line_witdh = view.findViewById(R.id.seekbar_line_witdh);
        Button btn_line = view.findViewById(R.id.btn_line);
        Button btn_fill_color = view.findViewById(R.id.btn_fill_color);
        TextView editText_coordinate_created_date = view.findViewById(R.id.editText_coordinate_created_date);
        TextView editText_coordinate_created_time = view.findViewById(R.id.editText_coordinate_created_time);
        Spinner spinner_coordinate_name = view.findViewById(R.id.spinner_coordinate_name);
        Button btn_save = view.findViewById(R.id.btn_save);


        //Seekbar configuration
        seekbar_line_witdh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shifted by one so the smallest value shown is 1, not 0; the line
                // preview's height is set in raw pixels to that value.
                txt_line_witdh.setText(String.valueOf(progress + 1));
                btn_line.getLayoutParams().height = (progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //Choose fill color
        btn_fill_color.setOnClickListener(view1 -> {
            // The picker always opens at the coordinate's stored color, not at a color chosen
            // earlier in this dialog.
            int color = coordinate.getColor();

            colorPicker = new ColorPicker(getActivity(), Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            colorPicker.show();

            // The lambda parameter hides the fill_color field; only the button background changes
            // here, and save reads the color back from that background.
            colorPicker.setCallback(fill_color -> {
                btn_fill_color.setBackgroundColor(fill_color);
                colorPicker.dismiss();
            });
        });

        //Setting date and time inputs
        SimpleDateFormat format_data = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat format_time = new SimpleDateFormat("HH:mm");
        calender_general = Calendar.getInstance();
        // Seeds the fields with the stored creation time; seconds and milliseconds remain from
        // these millis because the set call below changes only year through minute.
        calender_general.setTimeInMillis(coordinate.getCoordinate_created_date());
        year = calender_general.get(Calendar.YEAR);
        month = calender_general.get(Calendar.MONTH);
        day = calender_general.get(Calendar.DAY_OF_MONTH);
        hour = calender_general.get(Calendar.HOUR_OF_DAY);
        minute = calender_general.get(Calendar.MINUTE);
        calender_general.set(year, month, day, hour, minute);

        //Spinner and line section configuration
        spinner_coordinate_name.setVisibility(View.GONE);
        cons_add_line.setVisibility(View.GONE);


        edit_point_name.setText(coordinate.getCoordinate_name());
        // getCreateDate holds "date time" separated by one space; part 0 fills the date field and
        // part 1 the time field, until a picker replaces them.
        editText_coordinate_created_date.setText(coordinate.getCreateDate().split(" ")[0]);
        editText_coordinate_created_time.setText(coordinate.getCreateDate().split(" ")[1]);
        btn_fill_color.setBackgroundColor(coordinate.getColor());
        edit_point_name.requestFocus();

        editText_coordinate_created_date.setOnClickListener(view1 -> {
            // Create a new instance of DatePickerDialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view11, year, month, dayOfMonth) -> {
                // The fields are updated so that a later time pick combines with this new date
                // instead of the original one.
                SavedPointFragment.this.year = year;
                SavedPointFragment.this.month = month;
                SavedPointFragment.this.day = dayOfMonth;
                // Merges the picked date with the current hour and minute, so calender_general
                // always holds the full edited time.
                calender_general.set(year, month, dayOfMonth, hour, minute);
                editText_coordinate_created_date.setText(format_data.format(calender_general.getTime()));
            }, year, month, day);
            datePickerDialog.setTitle(getString(R.string.str_select_date));
            // DatePickerDialog is its own click listener, so the positive button triggers the date
            // callback above and the negative one closes the dialog.
            datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.str_select), datePickerDialog);
            datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.str_cancel), datePickerDialog);
            datePickerDialog.show();
        });

        editText_coordinate_created_time.setOnClickListener(view1 -> {
            // Create a new instance of TimePickerDialog
            TimePickerDialog datePickerDialog = new TimePickerDialog(getActivity(), (view11, hourOfDay, minute) -> {
                SavedPointFragment.this.hour = hourOfDay;
                SavedPointFragment.this.minute = minute;
                // Uses the year, month and day fields, which hold either the stored date or the
                // last picked one.
                calender_general.set(year, month, day, hourOfDay, minute);
                editText_coordinate_created_time.setText(format_time.format(calender_general.getTime()));
            }, hour, minute, true);
            datePickerDialog.setTitle(getString(R.string.str_select_time));
            // As with the date picker, the dialog itself handles both buttons, and the positive
            // one triggers the time callback.
            datePickerDialog.setButton(TimePickerDialog.BUTTON_POSITIVE, getString(R.string.str_select), datePickerDialog);
            datePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.str_cancel), datePickerDialog);
            datePickerDialog.show();
        });

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();

        // Tapping outside closes the dialog without saving anything.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setTitle(getResources().getString(R.string.str_new_location));


        btn_save.setOnClickListener(view1 -> {
            point_name = edit_point_name.getText().toString();
            fill_color = ((ColorDrawable) btn_fill_color.getBackground()).getColor();

            // With no selection the position is INVALID_POSITION, and the group name is saved as
            // empty.
            if (spin_group.getSelectedItemPosition() > Spinner.INVALID_POSITION) {
                group_name = spin_group.getSelectedItem().toString();
            } else
                group_name = "";

            try {
                // Both validation failures return before the dismiss call, so the dialog stays
                // open for correction.
                if (point_name.isEmpty()) {
                    edit_point_name.setError(getString(R.string.str_required));
                    writeToast(getString(R.string.str_not_saved));
                    return;
                } else if (editText_coordinate_created_date.getText().toString().isEmpty() || editText_coordinate_created_time.getText().toString().isEmpty()) {
                    writeToast(getString(R.string.str_not_saved));
                    return;
                } else {

                    coordinate.setGroup_name(group_name);
                    coordinate.setColor(fill_color);
                    coordinate.setCoordinate_name(point_name);
                    // Saves calender_general as epoch millis; it equals the stored time unless a
                    // picker changed it.
                    coordinate.setCoordinate_created_date(calender_general.getTime().getTime());


                    // The database row is written first, then the row at the list position is
                    // updated and redrawn alone with notifyItemChanged.
                    appDatabase.coordinateDao().updateCoordinate(coordinate);

                    CoordinateList.get(position).setGroup_name(group_name);
                    CoordinateList.get(position).setColor(fill_color);
                    CoordinateList.get(position).setCoordinate_name(point_name);
                    CoordinateList.get(position).setCoordinate_created_date(calender_general.getTime().getTime());
                    coordinateRecylerviewAdapter.notifyItemChanged(position);
                    writeToast(getString(R.string.str_updated));
                }
            } catch (Exception e) {
                writeToast(getString(R.string.str_not_updated));
                e.printStackTrace();
            }


            // Reached after a successful update or a caught exception, never after a validation
            // return.
            alertDialog.dismiss();
            closeKeyboard(getActivity());

        });

        alertDialog.show();
    }


    private void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Without a focused view, the window's own view stands in, so the hide call has a window
        // token and hides what the toggle may show.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Sends plain text with MGRS, UTM and lat/long on separate lines, followed by a map link. The
     * link is built from the two space-separated parts of lat_long joined by a comma, at zoom 15;
     * for "41.0 29.0" the query is 41.0,29.0.
     */
    public void share(String mgrs, String utm, String lat_long) {

        String Result = String.format("%s\n%s\n%s", mgrs, utm, lat_long);
        Result += "\n" + "https://maps.google.com/?q=" + lat_long.split(" ")[0] + "," + lat_long.split(" ")[1] + "&z=15";

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, Result);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Shows the three formats in a progress-layout dialog with the cancel button hidden. OK only
     * closes the dialog; share sends the text and then closes it.
     */
    private void Sonuc(String Title, String lat_long, String utm, String mgrs) {
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        TextView txt = view.findViewById(R.id.txt_convert);
        Button btn_cancel, btn_ok;
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_share = view.findViewById(R.id.btn_share);
        btn_cancel.setVisibility(View.GONE);
        String str_result = getString(R.string.str_lat_long) + " : " + lat_long + "\n\n"
                + getString(R.string.str_utm) + " : " + utm + "\n\n"
                + getString(R.string.str_mgrs) + " : " + mgrs;
        txt.setText(str_result);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);

        btn_ok.setOnClickListener(view1 -> alertDialog.dismiss());
        btn_share.setOnClickListener(view1 -> {
            share(mgrs, utm, lat_long);
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Logs at error level; concatenation turns null into the text "null" instead of throwing.
     */
    public void writeLog(Object o) {
        Log.e("MainMapFragment", " " + o);
    }

    /**
     * Concatenating with an empty string turns any object, null included, into text for the toast.
     */
    public void writeToast(Object o) {
        Toast.makeText(getActivity(), "" + o, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the build in onCreateView, so each view lifecycle opens and closes exactly
        // one database instance.
        appDatabase.close();
    }
}
