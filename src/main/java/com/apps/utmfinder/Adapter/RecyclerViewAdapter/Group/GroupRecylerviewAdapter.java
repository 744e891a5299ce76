/*
 * Supplies a RecyclerView with one row per Group from a list the adapter owns, which starts empty.
 * Each new row inflates recyclerview_group_item and gets the Activity and the click listener
 * passed to the constructor. Each bind passes the group at that index and the index itself to the
 * holder. Callers fill the list through getGroupArrayList and must call the adapter's notify
 * methods themselves.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.GroupDao.Group;

import java.util.ArrayList;

public class GroupRecylerviewAdapter extends RecyclerView.Adapter<GroupRecylerviewHolder>
{
    public Activity appActivity;
    private ArrayList<com.apps.utmfinder.db.GroupDao.Group> groupArrayList;
    private LayoutInflater layoutInflater;
    private GroupRecylerviewHolder.groupClickListener groupClickListener;

    public GroupRecylerviewAdapter (Activity activity, GroupRecylerviewHolder.groupClickListener groupClickListener_ ) {
        super();

        this.appActivity = activity;
        // Built once from the Activity and reused for every row.
        this.layoutInflater = LayoutInflater.from(this.appActivity);
        this.groupArrayList = new ArrayList<>();
        this.groupClickListener = groupClickListener_;
    }

    public ArrayList<com.apps.utmfinder.db.GroupDao.Group> getGroupArrayList() {
        // Returns the field itself, so edits by the caller change what the adapter shows once it
        // is notified.
        return groupArrayList;
    }

    @Override
    public GroupRecylerviewHolder onCreateViewHolder (final ViewGroup parent, int viewType)
    {
        View view = this.layoutInflater.inflate(R.layout.recyclerview_group_item, parent, false);

        return new GroupRecylerviewHolder (view, this.appActivity, this.groupClickListener);
    }

    @Override
    public void onBindViewHolder (GroupRecylerviewHolder holder, final int position)
    {
        holder.setData(this.appActivity, this.groupArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.groupArrayList.size();
    }

    public Group getItem (int position) {
        return groupArrayList.get(position);
    }
}
