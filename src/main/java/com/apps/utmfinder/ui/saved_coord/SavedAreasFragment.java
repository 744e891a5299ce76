/*
 * Lists saved areas from the shared LocationViewModel in a swipeable RecyclerView. From there the
 * user can show one area or all of them on the map, delete one after a confirmation, or edit its
 * name, group, stroke color, stroke width and fill color in a dialog. The view model's area list
 * is copied into areaList whenever it changes, and the adapter is told to redraw. Delete and edit
 * write to the Room database first and then patch areaList at the same position. Showing on the
 * map sets the view model's showing-area list and then switches the bottom navigation to the map
 * tab.
 */
package com.apps.utmfinder.ui.saved_coord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.apps.recyclerviewenhanced.RecyclerTouchListener;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Areas.AreaRecylerviewAdapter;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Areas.AreasRecylerviewHolder;
import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;
import com.pes.androidmaterialcolorpickerdialog.ColorPickerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is built with this fragment as its click listener, so row taps arrive at areaClick,
 * areaDeleteClick, areaShowClick and areaEditClick below.
 */
public class SavedAreasFragment extends Fragment implements AreasRecylerviewHolder.areaClickListener {
    String TAG = "SavedAreasFragment";
    ColorPicker colorPicker;
    /**
     * Scratch values filled by the edit dialog's save button and read only within that same
     * handler.
     */
    String group_name, line_name, line_width;
    int fill_color, line_color;
    private Button btn_show_all;
    private RecyclerView recyclerview_areas;
    private List<Area> areaList;
    private AreaRecylerviewAdapter areaRecylerviewAdapter;
    private RecyclerTouchListener onTouchListener_areas;
    AppDatabase appDatabase;
    LocationViewModel locationViewModel;

    /**
     * Depends on this fragment being nested. A null parent fragment would make this throw before
     * any lookup happens.
     */
    private NavController findNavController() {
        return Navigation.findNavController(getParentFragment().getActivity(), R.id.nav_host_fragment);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_saved_areas, container, false);
        btn_show_all=root.findViewById(R.id.btn_show_all);
        recyclerview_areas=root.findViewById(R.id.recyclerview_areas);
        // Each view creation opens its own database handle, and onDestroyView closes it. Queries
        // run on the main thread, as the builder allows. With no migration, a schema version
        // change drops the stored data.
        appDatabase = Room.databaseBuilder(getActivity(), AppDatabase.class, GlobalClass.DATABASE_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        areaRecylerviewAdapter =new AreaRecylerviewAdapter(getActivity(),this);
        // Rows, deletes and edits below change areaList and then notify the adapter. The rows
        // follow those changes only while getAreaArrayList hands back the list the adapter itself
        // draws from.
        areaList=areaRecylerviewAdapter.getAreaArrayList();
        recyclerview_areas.setLayoutManager(new LinearLayoutManager(getActivity()));
        onTouchListener_areas = new RecyclerTouchListener(getActivity(), recyclerview_areas);
        // Rows slide their foreground view to reveal the background view. No per-row swipe
        // callback is given.
        onTouchListener_areas.setSwipeable(R.id.rowFG_saved_area, R.id.rowBG_saved_area,  null);
        recyclerview_areas.addOnItemTouchListener(onTouchListener_areas);
        recyclerview_areas.setAdapter(areaRecylerviewAdapter);
        locationViewModel = new ViewModelProvider(getActivity()).get(LocationViewModel .class);
        // The observer is bound to the view lifecycle, so it stops with the view. Clearing and
        // refilling keeps areaList the same object. A null value would make addAll throw.
        locationViewModel.getAreaListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<Area>>() {
            @Override
            public void onChanged(@Nullable List<Area> areas) {
                areaList.clear();
                areaList.addAll(areas);
                areaRecylerviewAdapter.notifyDataSetChanged();
            }
        });
        // Passes areaList itself, not a copy, as the list the map should show. The map then sees
        // whatever the tab holds, including a group filter applied by the parent fragment.
        btn_show_all.setOnClickListener(view -> {
            closeSwipe();
           locationViewModel.setShowingAreaListMutableLiveData(areaList);
            ((BottomNavigationView) getActivity().findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_main_map_fragment);

        });

        return root;
    }

    /**
     * Hides any row left swiped open before another action runs. Both callbacks are deliberately
     * empty.
     */
    private void closeSwipe() {
        onTouchListener_areas.closeVisibleBG(new RecyclerTouchListener.OnSwipeListener() {
            public void onSwipeOptionsClosed() {
            }

            public void onSwipeOptionsOpened() {
            }
        });
    }

    /**
     * Hides the soft keyboard after the edit dialog saves.
     */
    private void closeKeyboard(Activity activity) {

        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // The window's own view stands in when nothing has focus, so the hide call below has a
        // window token and hides what the toggle may show.
        if (v == null)
            v = activity.getWindow().getDecorView();

        inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * latlong must hold latitude and longitude separated by a space. Without a space, index 1 does
     * not exist and the split throws. For example, "39.9 32.8" gives a link ending
     * "?q=39.9,32.8&z=15".
     */
    public void share(String mgrs, String utm, String latlong) {
        String str = String.format("%s\n%s\n%s", mgrs, utm, latlong);
        str += "\nhttps://maps.google.com/?q=" + latlong.split(" ")[0] + "," + latlong.split(" ")[1] + "&z=15";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, str);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Shows latitude/longitude, UTM and MGRS text in a dialog with the cancel button hidden. Share
     * passes koordinat as the latlong argument, so it must hold a space-separated pair.
     */
    private void Sonuc(String titlename, String koordinat, String utm, String mgrs) {
        View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        TextView txt_convert = dialog_layout.findViewById(R.id.txt_convert);
        Button btn_cancel = dialog_layout.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog_layout.findViewById(R.id.btn_ok);
        Button btn_share = dialog_layout.findViewById(R.id.btn_share);
        btn_cancel.setVisibility(View.GONE);
        txt_convert.setText(getString(R.string.str_lat_long) + " : " + koordinat + "\n\n" + getString(R.string.str_utm) + " : " + utm + "\n\n" + getString(R.string.str_mgrs) + " : " + mgrs);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialog_layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        btn_ok.setOnClickListener(view -> alertDialog.dismiss());
        btn_share.setOnClickListener(view -> {
            share(mgrs, utm, koordinat);
            alertDialog.dismiss();
        });

        alertDialog.show();

    }



    /**
     * A plain row tap only closes an open swipe. It does not open or show the area.
     */
    @Override
    public void areaClick(Area area, int position) {
        closeSwipe();
    }

    @Override
    public void areaDeleteClick(Area area, int position) {
        closeSwipe();

        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.str_delete))
                .setMessage(getActivity().getString(R.string.str_delete_confirm))
                .setIcon(R.drawable.vector_delete)
                .setCancelable(false)
                .setPositiveButton(getActivity().getString(R.string.str_delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The database row goes first, then the list entry at position. Position
                        // is the index when the row was tapped, so the removal assumes areaList
                        // has not changed while the dialog was open.
                        appDatabase.areaDao().deleteArea(area);
                        areaList.remove(position);
                        areaRecylerviewAdapter.notifyDataSetChanged();
                        dialog.dismiss();

                    }})
                .setNegativeButton(getActivity().getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }})
                .create().show();


    }

    @Override
    public void areaShowClick(Area area, int position) {
        closeSwipe();
        // Wraps the single area in a new list so the map shows just this one, replacing whatever
        // it showed before.
        List<Area> areas=new ArrayList<>();
        areas.add(area);
        locationViewModel.setShowingAreaListMutableLiveData(areas);
        ((BottomNavigationView) getActivity().findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_main_map_fragment);

    }

    @Override
    public void areaEditClick(Area area, int position) {
        closeSwipe();
        editDialog(area, position);
    }
    /**
     * Reuses the save dialog layout and hides its point-entry section. It preloads the area's
     * values, and on save writes them back to both the database and the list entry at position.
     */
    private void editDialog(Area area, int position) {
        View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_save, null);

        Button btn_create_group = dialog_layout.findViewById(R.id.btn_create_group);
        EditText et_groupName = dialog_layout.findViewById(R.id.edit_group_name);
        Spinner spin_Group = dialog_layout.findViewById(R.id.spin_group);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_Group.setAdapter(adapter);
        // An empty name does nothing, and neither does a name already in the group table.
        // Otherwise the group is inserted and the view model's group list reloaded. The spinner is
        // then rebuilt from the name list and set to its last entry.
        btn_create_group.setOnClickListener(view -> {
            if (!et_groupName.getText().toString().isEmpty()){
                if (appDatabase.groupDao().getAllGroupsWhereName(et_groupName.getText().toString()).size()>0){

                }else {
                    appDatabase.groupDao().insertGroup(new Group(et_groupName.getText().toString()));
                    locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spin_Group.setAdapter(adapter2);
                    if (adapter2.getCount() > 0) {
                        spin_Group.setSelection(adapter2.getCount() - 1);
                    }
                }}
        });
        // Preselects the area's group by exact string match, and the last match wins. With no
        // match, the spinner stays on its default first entry.
        for (int i = 0; i < spin_Group.getAdapter().getCount(); i++) {
            if (spin_Group.getAdapter().getItem(i).toString().equals(area.getGroup_name())) {
                spin_Group.setSelection(i);
            }
        }
        ConstraintLayout cons_add_point = dialog_layout.findViewById(R.id.cons_add_point);
        EditText et_name = dialog_layout.findViewById(R.id.edit_name);
        EditText et_points = dialog_layout.findViewById(R.id.edit_points);
        TextView txt_line_witdh = dialog_layout.findViewById(R.id.txt_line_witdh);


        SeekBar seekbar_line_witdh = dialog_layout.findViewById(R.id.seekbar_line_witdh);
        Button btn_line = dialog_layout.findViewById(R.id.btn_line);
        Button btn_line_color = dialog_layout.findViewById(R.id.btn_line_color);
        Button btn_fill_color = dialog_layout.findViewById(R.id.btn_fill_color);
        Button btn_save = dialog_layout.findViewById(R.id.btn_save);

        seekbar_line_witdh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A width of 0 is shown and drawn as 1. The preview button's height is set to the
                // same number in pixels, so progress 0 gives label "1" and height 1.
                int yukseklik = progress;
                if (yukseklik == 0) {
                    yukseklik += 1;
                }
                txt_line_witdh.setText(String.valueOf(yukseklik));
                btn_line.getLayoutParams().height = yukseklik;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btn_line_color.setOnClickListener(view -> {
            // The cast holds because the button's background was set with setBackgroundColor
            // further down, before any click can happen. The picker opens at the current ARGB so
            // cancelling keeps the color.
            ColorDrawable viewColor = (ColorDrawable) btn_line_color.getBackground();
            int colorId = viewColor.getColor();
            colorPicker = new ColorPicker(getActivity(), Color.alpha(colorId), Color.red(colorId), Color.green(colorId), Color.blue(colorId));
            colorPicker.show();
            colorPicker.setCallback(new ColorPickerCallback() {
                @Override
                public void onColorChosen(@ColorInt int color) {
                    btn_line_color.setBackgroundColor(color);
                    colorPicker.dismiss();
                }
            });
        });
        btn_fill_color.setOnClickListener(view -> {
            ColorDrawable viewColor = (ColorDrawable) btn_fill_color.getBackground();
            int colorId = viewColor.getColor();
            colorPicker = new ColorPicker(getActivity(), Color.alpha(colorId), Color.red(colorId), Color.green(colorId), Color.blue(colorId));
            colorPicker.show();
            colorPicker.setCallback(new ColorPickerCallback() {
                @Override
                public void onColorChosen(@ColorInt int color) {
                    btn_fill_color.setBackgroundColor(color);
                    colorPicker.dismiss();
                }
            });
        });

        // The points text is put into a hidden field. Save never reads it back, so an area's
        // points cannot change here.
        cons_add_point.setVisibility(View.GONE);
        et_points.setText(area.getPoints());

        et_name.setText(area.getArea_name());
        btn_line_color.setBackgroundColor(area.getStroke_color());
        btn_fill_color.setBackgroundColor(area.getFill_color());
        // Stroke width is stored as text, so a non-integer value throws here. Setting the progress
        // runs the listener only when the value differs from the bar's current one.
        seekbar_line_witdh.setProgress(Integer.parseInt(area.getStroke_width()));
        // Sizes the preview straight from progress. Unlike the listener, this does not lift 0 to
        // 1.
        btn_line.getLayoutParams().height = seekbar_line_witdh.getProgress();
        et_name.requestFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialog_layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setTitle(getResources().getString(R.string.str_new_location));

        btn_save.setOnClickListener(view -> {
            // Colors come from the button backgrounds, which the pickers update. Width comes from
            // the label, so it carries the listener's 0→1 floor: a bar at 0 saves "1".
            fill_color = ((ColorDrawable) btn_fill_color.getBackground()).getColor();
            line_color = ((ColorDrawable) btn_line_color.getBackground()).getColor();
            line_name = et_name.getText().toString();
            line_width = txt_line_witdh.getText().toString();
            // With no groups the spinner has no selection (INVALID_POSITION), and the area is saved
            // with an empty group name.
            if (spin_Group.getSelectedItemPosition() > Spinner.INVALID_POSITION) {
                group_name = spin_Group.getSelectedItem().toString();
            } else {
                group_name = "";
            }
            // A blank name keeps the dialog open with an error, and nothing is written.
            if (line_name.isEmpty()) {
                et_name.setError(getString(R.string.str_required));
                writeToast(getString(R.string.str_not_saved));
            } else {
                area.setArea_name(line_name);
                area.setGroup_name(group_name);
                area.setStroke_color(line_color);
                area.setStroke_width(line_width);
                area.setFill_color(fill_color);
                appDatabase.areaDao().updateArea(area);

                // The list entry at position gets the same values, so its row redraws with them
                // whether or not it is the same object as area. Only that one row is refreshed.
                areaList.get(position).setArea_name(line_name);
                areaList.get(position).setGroup_name(group_name);
                areaList.get(position).setStroke_color(line_color);
                areaList.get(position).setStroke_width(line_width);
                areaList.get(position).setFill_color(fill_color);
                writeToast(getString(R.string.str_updated));
                areaRecylerviewAdapter.notifyItemChanged(position);
                alertDialog.dismiss();
                closeKeyboard(getActivity());
            }

        });
        alertDialog.show();

    }



    /**
     * Logs at error level with a leading space, so a null shows as " null".
     */
    public void writeLog(Object log) {
        Log.e(TAG, " " + log);
    }

    /**
     * Concatenating with "" turns null or any object into text instead of throwing.
     */
    public void writeToast(Object log) {
        Toast.makeText(getActivity(), "" + log, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the handle opened in onCreateView. A recreated view opens a new one.
        appDatabase.close();
    }
}
