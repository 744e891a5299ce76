/*
 * Lists the saved groups in a swipeable RecyclerView and handles the two swipe actions: deleting
 * only a group, or deleting it together with every point, line and area stored under its name. The
 * list comes from the activity-scoped LocationViewModel; its observer copies each published group
 * list into the adapter's list and refreshes the view. Deletes run on the main thread against a
 * Room database that this fragment builds in onCreateView and closes in onDestroyView. Afterwards
 * they reload the affected lists and publish them to the view model, which refreshes this list
 * through the same observer.
 */
package com.apps.utmfinder.ui.saved_coord;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.apps.recyclerviewenhanced.RecyclerTouchListener;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Group.GroupRecylerviewAdapter;
import com.apps.utmfinder.Adapter.RecyclerViewAdapter.Group.GroupRecylerviewHolder;
import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AppDatabase;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.ui.model.LocationViewModel;

import java.util.List;

/**
 * Acts as the row holders' click callback for both delete actions.
 */
public class GroupFragment extends Fragment implements GroupRecylerviewHolder.groupClickListener {

    private GroupRecylerviewAdapter groupRecylerviewAdapter;
    private RecyclerView recyclerview_groups;
    private RecyclerTouchListener onTouchListener_group;
    private LocationViewModel locationViewModel;

    private AppDatabase appDatabase;
    /**
     * The list returned by the adapter; the observer refills it before each notifyDataSetChanged.
     */
    private List<Group> groupList;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_group, container, false);

        recyclerview_groups = view.findViewById(R.id.recyclerview_groups);

        // allowMainThreadQueries lets the dialog callbacks below query and delete directly on the
        // UI thread. fallbackToDestructiveMigration makes Room drop and recreate the tables when
        // the schema version changes without a migration, which loses the saved data.
        appDatabase = Room.databaseBuilder(getActivity(), AppDatabase.class, GlobalClass.DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        groupRecylerviewAdapter = new GroupRecylerviewAdapter(getActivity(), this);
        groupList = groupRecylerviewAdapter.getGroupArrayList();

        recyclerview_groups.setLayoutManager(new LinearLayoutManager(getActivity()));
        onTouchListener_group = new RecyclerTouchListener(getActivity(), recyclerview_groups)
                .setSwipeable(R.id.rowFG_groups, R.id.rowBG_groups, null);

        recyclerview_groups.addOnItemTouchListener(onTouchListener_group);
        recyclerview_groups.setAdapter(groupRecylerviewAdapter);

        // Scoped to the activity, so this fragment shares the instance, and its lists, with the
        // other fragments of that activity.
        locationViewModel = new ViewModelProvider(getActivity()).get(LocationViewModel.class);
        // The fragment's view is the lifecycle owner, so updates arrive only while that view is
        // started.
        locationViewModel.getGroupListMutableLiveData().observe(getViewLifecycleOwner(), groups -> {
            // A null value is ignored, which leaves the current rows on screen.
            if (groups != null) {
                groupList.clear();
                groupList.addAll(groups);
                groupRecylerviewAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Closes whichever row's swipe background is open; both callbacks are empty because nothing
     * has to follow the close.
     */
    private void closeSwipe() {
        onTouchListener_group.closeVisibleBG(new RecyclerTouchListener.OnSwipeListener() {
            @Override
            public void onSwipeOptionsOpened() {
            }

            @Override
            public void onSwipeOptionsClosed() {
            }
        });
    }

    @Override
    public void groupDeleteClick(final Group group, int position) {
        // Silme isleminden once swipe'i kapatiyoruz
        closeSwipe();

        // Grubu silmeden once emin misiniz diye soruyoruz
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.str_delete))
                .setMessage(getActivity().getString(R.string.str_delete_confirm))
                .setIcon(R.drawable.vector_delete)
                .setCancelable(false)
                .setPositiveButton(getActivity().getString(R.string.str_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sadece grup siliniyor, gruba ait veriler yerinde kaliyor
                        appDatabase.groupDao().deleteGroup(group);
                        // Reloads the groups from the database instead of removing one entry from
                        // the current list, so the view model matches what is stored; the observer
                        // then refreshes this list.
                        locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.create().show();
    }

    @Override
    public void groupDeleteAllClick(final Group group, int position) {
        // Silme isleminden once swipe'i kapatiyoruz
        closeSwipe();

        // Bir grubu tamamen silmeye calistigimizda o gruba baglı olan tum verileri siliyoruz ve
        // emin misiniz diye soruyoruz
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.str_delete_all))
                .setMessage(getActivity().getString(R.string.str_delete_all_confirm))
                .setIcon(R.drawable.vector_delete_all)
                .setCancelable(false)
                .setPositiveButton(getActivity().getString(R.string.str_delete_all), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Önce gruba ait nokta, cizgi ve alan verilerini, sonra grubu siliyoruz
                        // Ardından listeleri veritabanından tekrar alıyoruz
                        appDatabase.coordinateDao().deleteWhereGroupName(group.getName());
                        appDatabase.lineDao().deleteWhereGroupName(group.getName());
                        appDatabase.areaDao().deleteWhereGroupName(group.getName());
                        appDatabase.groupDao().deleteGroup(group);

                        // All four lists are republished after the deletes, so observers of the
                        // point, line and area lists also drop the removed items.
                        locationViewModel.setGroupListMutableLiveData(appDatabase.groupDao().getAllGroups());
                        locationViewModel.setPointListMutableLiveData(appDatabase.coordinateDao().getAllCoordinates());
                        locationViewModel.setLineListMutableLiveData(appDatabase.lineDao().getAllLines());
                        locationViewModel.setAreaListMutableLiveData(appDatabase.areaDao().getAllAreas());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database built in onCreateView; a new one is built the next time the view is
        // created, so the database can only be used while the view exists.
        appDatabase.close();
    }
}
