/*
 * Hosts four tabs in a pager with swiping disabled: saved points, lines, areas, and groups. It
 * also owns a group filter spinner that reloads point, line and area lists from Room into the
 * activity-scoped LocationViewModel, which SavedAreasFragment observes for its rows. The spinner
 * lists "all" followed by the view model's group names, and is rebuilt whenever those names
 * change. The reload button refetches every table unfiltered. Show-all copies the current lists
 * into the view model's showing lists and switches the bottom navigation to the map.
 */
package com.apps.utmfinder.ui.saved_coord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.ui.model.LocationViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SavedFragment extends Fragment {
    AppDatabase appDatabase;
    private LocationViewModel locationViewModel;
    private TabLayout tabLayout;
    private FCViewPager viewPager;
    private TabAdapter adapter;
    FloatingActionButton fab_reload;
    Button btn_show_all_saved;
    /**
     * Null until the spinner first reports a selection. After that it holds the chosen entry's
     * text.
     */
    String selected_task = null;

    public static Fragment newInstance() {
        return new SavedFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saved, container, false);
        viewPager=root.findViewById(R.id.viewPager);
        tabLayout=root.findViewById(R.id.tabLayout);
        btn_show_all_saved=root.findViewById(R.id.btn_show_all_saved);
        fab_reload=root.findViewById(R.id.fab_reload);
        // The database handle belongs to this view and is closed in onDestroyView.
        appDatabase = Room.databaseBuilder(getActivity(),
                AppDatabase.class, GlobalClass.DATABASE_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        viewPager.setEnableSwipe(false);
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(new SavedPointFragment(), getString(R.string.str_saved_points));
        adapter.addFragment(new SavedLinesFragment(), getString(R.string.str_saved_lines));
        adapter.addFragment(new SavedAreasFragment(), getString(R.string.str_saved_areas));
        adapter.addFragment(new GroupFragment(), getString(R.string.str_tasks_groups));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        Spinner spin_task=root.findViewById(R.id.spin_group);
        // Activity scope gives this fragment and the tab fragments one shared view model.
        locationViewModel =new ViewModelProvider(getActivity()).get(LocationViewModel .class);

        // Reloads all four lists without the group filter, even while the spinner shows a group.
        fab_reload.setOnClickListener(view -> {
            locationViewModel.setPointListMutableLiveData(appDatabase.coordinateDao().getAllCoordinates());
            locationViewModel.setLineListMutableLiveData(appDatabase.lineDao().getAllLines());
            locationViewModel.setAreaListMutableLiveData(appDatabase.areaDao().getAllAreas());
            locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());
            writeSnackbar(getString(R.string.str_reloaded));
        });
        // Shared by the observer and the selection listener, so a spinner position indexes
        // straight into it. Index 0 is always the "all" entry.
        ArrayList<String> tasks = new ArrayList<>();
        locationViewModel.getGroupNameListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> groupNames) {
                // Rebuilds the entries in place and installs a fresh adapter on each change of
                // group names.
                tasks.clear();
                tasks.add(getString(R.string.str_all));
                tasks.addAll(groupNames);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, tasks);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin_task.setAdapter(adapter);
            }
        });

        spin_task.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selected_task = tasks.get(position);

                // Position 0 loads everything. Any other position filters points, lines and areas
                // by that group's name. For example, with entries ["All", "Field"], position 1
                // filters by "Field". The group list itself is never filtered.
                if (position==0){
                    locationViewModel.setPointListMutableLiveData(appDatabase.coordinateDao().getAllCoordinates());
                    locationViewModel.setLineListMutableLiveData(appDatabase.lineDao().getAllLines());
                    locationViewModel.setAreaListMutableLiveData(appDatabase.areaDao().getAllAreas());
                }else if (position>0){
                    locationViewModel.setPointListMutableLiveData(appDatabase.coordinateDao().getAllCoordinatesFilterGroupName(selected_task));
                    locationViewModel.setLineListMutableLiveData(appDatabase.lineDao().getAllLinesFilterGroupName(selected_task));
                    locationViewModel.setAreaListMutableLiveData(appDatabase.areaDao().getAllAreasFilterGroupName(selected_task));

                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_show_all_saved.setOnClickListener(view -> {
            // Hands over the current list objects, not copies. A list never set would pass null.
            locationViewModel.setShowingPointListMutableLiveData(locationViewModel.getPointListMutableLiveData().getValue());
            locationViewModel.setShowingLineListMutableLiveData(locationViewModel.getLineListMutableLiveData().getValue());
            locationViewModel.setShowingAreaListMutableLiveData(locationViewModel.getAreaListMutableLiveData().getValue());
            ((BottomNavigationView) getActivity().findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_main_map_fragment);
        });

        return root;
    }

    public void writeSnackbar(Object log) {
        // Anchored to the activity's content view, so it shows regardless of which tab is open.
        Snackbar.make(getActivity().findViewById(android.R.id.content), String.valueOf(log), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the handle opened in onCreateView. A recreated view opens a new one.
        appDatabase.close();
    }
}
