/*
 * Feeds a RecyclerView with Area rows from a list that starts empty and that callers fill through
 * getAreaArrayList. Each holder gets one inflated recyclerview_area_item view. Each bind passes
 * the activity, the Area at that index and the index to the holder, which routes button taps to
 * the one click listener given to the constructor.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Areas;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AreaDao.Area;

import java.util.ArrayList;

public class AreaRecylerviewAdapter extends RecyclerView.Adapter<AreasRecylerviewHolder> {
    public Activity appActivity;
    private LayoutInflater layoutInflater;
    private ArrayList<Area> areaArrayList;
    private AreasRecylerviewHolder.areaClickListener areaClickListener;

    public AreaRecylerviewAdapter(Activity app, AreasRecylerviewHolder.areaClickListener areaClickListener) {
        this.appActivity = app;
        layoutInflater = LayoutInflater.from(app);
        areaArrayList = new ArrayList<>();
        this.areaClickListener = areaClickListener;
    }


    /**
     * Returns the live backing list, not a copy, so callers that change it must notify the adapter
     * to keep getItemCount and the shown rows in step.
     */
    public ArrayList<Area> getAreaArrayList() {
        return areaArrayList;
    }

    @NonNull
    @Override
    public AreasRecylerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.recyclerview_area_item, parent, false);
        return new AreasRecylerviewHolder(view, appActivity, areaClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AreasRecylerviewHolder holder, int position) {
        holder.setData(appActivity, areaArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return areaArrayList.size();
    }

    /**
     * Like onBindViewHolder, this throws IndexOutOfBoundsException for an index outside 0 to size
     * minus 1.
     */
    public Area getItem(int index) {
        return areaArrayList.get(index);
    }



}
