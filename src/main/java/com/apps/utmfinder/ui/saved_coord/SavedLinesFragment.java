/*
 * Lists the saved lines from the activity-scoped LocationViewModel in a swipeable RecyclerView and
 * lets the user show, export, edit or delete each one. The adapter's own list is held as lineList,
 * so the LiveData observer refills it in place and each row callback indexes into it by the
 * position it was given. Edits and deletes go straight to a Room database that is opened in
 * onCreateView and closed in onDestroyView. Showing one line or all lines puts them into the view
 * model's showing list and then switches the bottom navigation to the map tab. Every row action
 * first closes any open swipe background.
 */
package com.apps.utmfinder.ui.saved_coord;

import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;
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
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Lines.LineRecylerviewAdapter;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Lines.LinesRecylerviewHolder;
import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.LineDao.Line;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter as its click listener, so the row buttons call back into the line*Click
 * methods below with the row's Line and adapter position.
 */
public class SavedLinesFragment extends Fragment implements LinesRecylerviewHolder.lineClickListener {
    /**
     * Log tag used by writeLog.
     */
    String TAG="SavedLinesFragment";
    AppDatabase appDatabase;
    ColorPicker colorPicker;
    /**
     * Written by the save handler in editDialog from the dialog widgets just before they are
     * copied into the edited Line.
     */
    int fill_color, line_color;
    String group_name,line_name,line_width;
    /**
     * Obtained with the activity as owner, so any fragment of the same activity that asks the same
     * way gets this same instance.
     */
    LocationViewModel locationViewModel;
    /**
     * The controller is looked up through the parent fragment's activity, so this needs the
     * fragment to be nested inside another fragment.
     */
    private NavController findNavController() {
        return Navigation.findNavController(getParentFragment().getActivity(), R.id.nav_host_fragment);
    }

    /**
     * The same list object the adapter returns, not a copy; clearing, filling or removing from it
     * changes what the adapter shows once notified.
     */
    private List<Line> lineList;
    private LineRecylerviewAdapter lineRecylerviewAdapter;
    private RecyclerView recyclerview_lines;
    private RecyclerTouchListener onTouchListener_lines;

    private Button btn_show_all;

    public SavedLinesFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_saved_lines, viewGroup, false);
        btn_show_all=root.findViewById(R.id.btn_show_all);
        recyclerview_lines=root.findViewById(R.id.recyclerview_lines);

        // A new database handle is built each time the view is created. allowMainThreadQueries
        // lets the DAO calls in the click handlers run on the UI thread, and
        // fallbackToDestructiveMigration makes Room drop and recreate tables on a schema version
        // change it has no migration for.
        appDatabase = Room.databaseBuilder(getActivity(), AppDatabase.class, GlobalClass.DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        lineRecylerviewAdapter = new LineRecylerviewAdapter(getActivity(),this);
        lineList = lineRecylerviewAdapter.getLineArrayList();
        recyclerview_lines.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Rows swipe their foreground view aside to reveal the background view holding the action
        // buttons; no swipe-state listener is registered.
        onTouchListener_lines = new RecyclerTouchListener(getActivity(), recyclerview_lines).setSwipeable(R.id.rowFG_saved_line, R.id.rowBG_saved_line, null);

        recyclerview_lines.addOnItemTouchListener(onTouchListener_lines);
        recyclerview_lines.setAdapter(lineRecylerviewAdapter);


        locationViewModel=new ViewModelProvider(getActivity()).get(LocationViewModel.class);
        // Bound to the view's lifecycle owner, so updates stop once the view is destroyed, and a
        // value already set is delivered when observing starts.
        locationViewModel.getLineListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<Line>>() {
            @Override
            public void onChanged(List<Line> lineList_observer) {
                // Refills in place rather than reassigning lineList, because the adapter keeps a
                // reference to this very list.
                lineList.clear();
                lineList.addAll(lineList_observer);
                lineRecylerviewAdapter.notifyDataSetChanged();
            }
        });





        // Hands the whole current list to the view model as the lines to draw, then selecting the
        // map item makes the bottom navigation act as if that tab were tapped.
        btn_show_all.setOnClickListener(v -> {
            closeSwipe();
            locationViewModel.setShowingLineListMutableLiveData(lineList);

            BottomNavigationView navView = (BottomNavigationView) getActivity().findViewById(R.id.nav_view);
            navView.setSelectedItemId(R.id.nav_main_map_fragment);
        });

        return root;
    }

    /**
     * Closes whichever row currently has its background open; both callbacks are left empty as
     * nothing more is needed after closing.
     */
    private void closeSwipe() {
        onTouchListener_lines.closeVisibleBG(new RecyclerTouchListener.OnSwipeListener() {
            @Override
            public void onSwipeOptionsOpened() {

            }

            @Override
            public void onSwipeOptionsClosed() {

            }
        });

    }




    /**
     * Logs at error level with a leading space, so a null message prints as " null".
     */
    public void writeLog(Object message){
        Log.e(TAG," "+message);
    }
    /**
     * The empty-string concatenation turns any object, null included, into text before it is
     * shown.
     */
    public void writeToast(Object message){
        Toast.makeText(getActivity(),""+message,Toast.LENGTH_SHORT).show();
    }
    private void closeKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = activity.getCurrentFocus();
        // With no focused view, the window's own view is used, so hideSoftInputFromWindow has a
        // window token and hides what the toggle may show.
        if (v == null)
            v = activity.getWindow().getDecorView();

        // Hides a keyboard that was shown implicitly, then hides it for the focused or decor
        // view's window as well.
        inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void lineClick(Line item, int position) {
        closeSwipe();
    }

    @Override
    public void lineDeleteClick(Line item, int position) {
        closeSwipe();
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.str_delete))
                .setMessage(getActivity().getString(R.string.str_delete_confirm))
                .setIcon(R.drawable.vector_delete)
                .setCancelable(false)
                .setPositiveButton(getActivity().getString(R.string.str_delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deletes from the database first, then removes the row at the position
                        // captured when the row was clicked and redraws the whole list.
                        appDatabase.lineDao().deleteLine(item);
                        lineList.remove(position);
                        lineRecylerviewAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }})
                .setNegativeButton(getActivity().getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create().show();

    }

    @Override
    public void lineShowClick(Line item, int position) {
        closeSwipe();
        // Wraps the single item in a fresh list so the map shows only that line.
        List<Line> selectedLineList=new ArrayList<>();
        selectedLineList.add(item);
        locationViewModel.setShowingLineListMutableLiveData(selectedLineList);

        BottomNavigationView navView = (BottomNavigationView) getActivity().findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.nav_main_map_fragment);

    }
    @Override
    public void lineEditClick(Line item, int position) {
        closeSwipe();
        editDialog(item,position);
    }

    @Override
    public void lineExportClick(Line item, int position) {
        closeSwipe();
        // The line goes out as text: its name, its length and its "lat lon" points joined by ":".
        share(getString(R.string.str_line_name) + " : " + item.getLine_name() + "\n"
                + getString(R.string.str_length) + " : " + item.getLine_length() + " m\n"
                + item.getPoints());
    }

    /**
     * latlong must hold at least two space-separated tokens, latitude then longitude; they become
     * the q parameter of a maps link with zoom 15, appended after the three values on separate
     * lines. With fewer tokens the split index 1 throws.
     */
    public void share(String mgrs, String utm, String latlong){

        String url = "https://maps.google.com/?q="+latlong.split(" ")[0]+","+latlong.split(" ")[1]+"&z=15";
        String message_result = String.format("%s\n%s\n%s",mgrs, utm, latlong)+"\n"+url;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,message_result );
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    /**
     * Shows the three coordinate forms in the progress dialog layout with its cancel button
     * hidden; share sends them through the three-argument share above.
     */
    private void Sonuc(String name, String latlong, String utm, String mgrs){

        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        TextView txt_convert=(TextView)view.findViewById(R.id.txt_convert);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Button btn_share = (Button) view.findViewById(R.id.btn_share);

        btn_cancel.setVisibility(View.GONE);
        txt_convert.setText(
                getString(R.string.str_lat_long)+" : "+latlong+"\n\n"+
                        getString(R.string.str_utm)+" : "+utm+"\n\n"+
                        getString(R.string.str_mgrs)+" : "+mgrs);


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        btn_ok.setOnClickListener(v -> { alertDialog.dismiss(); });
        btn_share.setOnClickListener(v -> { share(mgrs,utm,latlong);alertDialog.dismiss(); });
        alertDialog.show();
    }

    /**
     * Sends the text through the system share chooser as plain text.
     */
    public void share(String message_result ){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message_result);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    /**
     * Reuses the save dialog layout for editing: the point and fill-colour sections are hidden and
     * the fields are filled from the given line, whose changes are written back to both the
     * database and lineList at position.
     */
    private void editDialog(Line line, int position){

        //////layout
        ConstraintLayout cons_add_point,cons_fill_color;
        EditText edit_name,edit_points;
        TextView txt_line_witdh;
        SeekBar seekBar_line_witdh;
        Button btn_line, btn_line_color, btn_fill_color, btn_save, btn_create_group;


        View view = getLayoutInflater().inflate(R.layout.dialog_save, null);
        btn_create_group=(Button) view.findViewById(R.id.btn_create_group);

        EditText edit_group_name=(EditText) view.findViewById(R.id.edit_group_name);

        Spinner spin_group = (Spinner) view.findViewById(R.id.spin_group);
        // The spinner is filled with the group names the view model holds at this moment.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_group.setAdapter(arrayAdapter);


        ////add new group to db and spinner
        btn_create_group.setOnClickListener(view1 -> {
            // An empty name or a name already stored as a group is ignored. Otherwise the group is
            // inserted, the view model's group list is reloaded from the database, the spinner
            // adapter is rebuilt from the view model's name list and its last entry is selected.
            if(!edit_group_name.getText().toString().isEmpty()) {
                if ( appDatabase.groupDao().getAllGroupsWhereName(edit_group_name.getText().toString()).size()>0){
                    return;
                }
                appDatabase.groupDao().insertGroup(new Group(edit_group_name.getText().toString()));
                locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());
                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, locationViewModel.getGroupNameListMutableLiveData().getValue());
                arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin_group.setAdapter(arrayAdapter2);
                if(arrayAdapter2.getCount()>0) {
                    spin_group.setSelection(arrayAdapter2.getCount() - 1);
                }

            }
        });


        // Preselects the line's current group; with no match the spinner keeps its default, and
        // with duplicate names the last match wins.
        for(int i=0;i<spin_group.getAdapter().getCount();i++){
            if(spin_group.getAdapter().getItem(i).toString().equals(line.getGroup_name()))
                spin_group.setSelection(i);
        }

        cons_add_point=(ConstraintLayout)view.findViewById(R.id.cons_add_point);
        cons_fill_color=(ConstraintLayout)view.findViewById(R.id.cons_fill_color);
        edit_name=(EditText)view.findViewById(R.id.edit_name);
        edit_points=(EditText)view.findViewById(R.id.edit_points);
        txt_line_witdh=(TextView) view.findViewById(R.id.txt_line_witdh);
        seekBar_line_witdh=(SeekBar) view.findViewById(R.id.seekbar_line_witdh);
        btn_line=(Button)view.findViewById(R.id.btn_line);
        btn_line_color=(Button)view.findViewById(R.id.btn_line_color);
        btn_fill_color=(Button)view.findViewById(R.id.btn_fill_color);
        btn_save=(Button) view.findViewById(R.id.btn_save);

        seekBar_line_witdh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress 0 is shown and previewed as width 1, so the label never reads 0; the
                // preview button's height is set to the width in pixels.
                int width=progress==0?1:progress;
                txt_line_witdh.setText(String.valueOf(width));
                btn_line.getLayoutParams().height=width;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        btn_line_color.setOnClickListener(v -> {

            int color= ((ColorDrawable) btn_line_color.getBackground()).getColor();
            int A_Value = Color.alpha(color);
            int R_Value = Color.red(color);
            int G_Value = Color.green(color);
            int B_Value = Color.blue(color);

            colorPicker = new ColorPicker(getActivity(),A_Value, R_Value,G_Value, B_Value);
            colorPicker.show();
            // The picked colour becomes the button background, which the save handler later reads
            // back as the stroke colour.
            colorPicker.setCallback(color1 -> {
                btn_line_color.setBackgroundColor(color1);
                colorPicker.dismiss();
            });

        });


        cons_add_point.setVisibility(View.GONE);
        cons_fill_color.setVisibility(View.GONE);
        edit_points.setText(line.getPoints());

        edit_name.setText(line.getLine_name());
        btn_line_color.setBackgroundColor(line.getStroke_color());
        // The stored width is a string and must parse as an integer, or this throws
        // NumberFormatException. The seek bar listener is already attached, so a change here also
        // updates the width label that save reads.
        seekBar_line_witdh.setProgress(Integer.parseInt(line.getStroke_width()));
        btn_line.getLayoutParams().height = seekBar_line_witdh.getProgress();

        edit_name.requestFocus();


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);

        // The title uses the new-location string even though an existing line is being edited.
        alertDialog.setTitle(getResources().getString(R.string.str_new_location));

        btn_save.setOnClickListener(v -> {

            ////////////////read layout
            fill_color = ((ColorDrawable) btn_fill_color.getBackground()).getColor();
            line_color = ((ColorDrawable) btn_line_color.getBackground()).getColor();

            line_name=edit_name.getText().toString();
            // The width comes from the label rather than the seek bar, so a progress of 0 is saved
            // as "1".
            line_width=txt_line_witdh.getText().toString();
            // getSelectedItemPosition is INVALID_POSITION when the spinner has no items, and then
            // the line is saved with an empty group name.
            if( spin_group.getSelectedItemPosition() > Spinner.INVALID_POSITION){
                group_name = spin_group.getSelectedItem().toString();
            }else{
                group_name = "";
            }



            // An empty name marks the field and leaves the dialog open, so nothing is written.
            if(line_name.isEmpty()){
                edit_name.setError(getString(R.string.str_required));
                writeToast(getString(R.string.str_not_saved));
                return;
            }

            // Both the Line passed in and the list element at position are updated, then only that
            // row is redrawn.
            line.setLine_name(line_name);
            line.setGroup_name(group_name);
            line.setStroke_color(line_color);
            line.setStroke_width(line_width);

            appDatabase.lineDao().updateLine(line);

            lineList.get(position).setLine_name(line_name);
            lineList.get(position).setGroup_name(group_name);
            lineList.get(position).setStroke_color(line_color);
            lineList.get(position).setStroke_width(line_width);

            lineRecylerviewAdapter.notifyItemChanged(position);
            writeToast(getString(R.string.str_updated));
            alertDialog.dismiss();
            // Runs after dismissal so the keyboard opened for the name field does not stay on
            // screen.
            closeKeyboard(getActivity());


        });



        alertDialog.show();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database built in onCreateView, pairing each open with the view's lifetime.
        appDatabase.close();
    }
}
