/*
 * Supplies a RecyclerView with one row per Coordinate from a list the adapter owns, which starts
 * empty. Each new row inflates recyclerview_point_item and gets the Activity and the click
 * listener given at construction. Each bind passes the coordinate at that index and the index
 * itself to the holder. Callers fill the list through getCoordinateArrayList and must notify the
 * adapter themselves, since nothing here signals a change.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Points;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;

import java.util.ArrayList;

public class CoordinateRecylerviewAdapter extends RecyclerView.Adapter<CoordinateRecylerviewHolder>
{
    public Activity appActivity;
    private ArrayList<Coordinate> coordinateArrayList;
    private LayoutInflater layoutInflater;
    private CoordinateRecylerviewHolder.coordinateClickListener coordinateClickListener;

    public CoordinateRecylerviewAdapter(Activity activity, CoordinateRecylerviewHolder.coordinateClickListener coordinateClickListener_ ) {
        super();

        this.appActivity = activity;
        // Built once from the Activity and reused for every row.
        this.layoutInflater = LayoutInflater.from(this.appActivity);
        this.coordinateArrayList = new ArrayList<>();
        this.coordinateClickListener = coordinateClickListener_;
    }

    public ArrayList<Coordinate> getCoordinateArrayList() {
        // Returns the field itself, so changes by the caller reach the adapter directly.
        return coordinateArrayList;
    }

    @Override
    public CoordinateRecylerviewHolder onCreateViewHolder (final ViewGroup parent, int viewType)
    {
        View view = this.layoutInflater.inflate(R.layout.recyclerview_point_item, parent, false);

        return new CoordinateRecylerviewHolder (view, this.appActivity, this.coordinateClickListener);
    }

    @Override
    public void onBindViewHolder (CoordinateRecylerviewHolder holder, final int position)
    {
        holder.setData(this.appActivity, this.coordinateArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.coordinateArrayList.size();
    }

    public Coordinate getItem (int position) {
        return coordinateArrayList.get(position);
    }
}
