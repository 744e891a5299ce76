/*
 * Supplies a RecyclerView with one row per Line from a list the adapter owns, which starts empty.
 * Each new row inflates recyclerview_line_item and gets the Activity and the listener from the
 * constructor. Each bind passes the line at that index and the index itself to the holder. Callers
 * fill the list through getLineArrayList and must call notify themselves.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Lines;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.LineDao.Line;

import java.util.ArrayList;

public class LineRecylerviewAdapter extends RecyclerView.Adapter<LinesRecylerviewHolder>
{
    public Activity appActivity;
    private ArrayList<Line> lineArrayList;
    private LayoutInflater layoutInflater;
    private LinesRecylerviewHolder.lineClickListener lineClickListener;

    public LineRecylerviewAdapter(Activity activity, LinesRecylerviewHolder.lineClickListener lineClickListener_ ) {
        super();

        this.appActivity = activity;
        // Built once from the Activity and reused for every row.
        this.layoutInflater = LayoutInflater.from(this.appActivity);
        this.lineArrayList = new ArrayList<> ();
        this.lineClickListener = lineClickListener_;
    }

    public ArrayList<Line> getLineArrayList() {
        // Returns the field itself, not a copy.
        return lineArrayList;
    }

    @Override
    public LinesRecylerviewHolder onCreateViewHolder (final ViewGroup parent, int viewType)
    {
        View view = this.layoutInflater.inflate(R.layout.recyclerview_line_item, parent, false);

        return new LinesRecylerviewHolder (view, this.appActivity, this.lineClickListener);
    }

    @Override
    public void onBindViewHolder (LinesRecylerviewHolder holder, final int position)
    {
        holder.setData(this.appActivity, this.lineArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.lineArrayList.size();
    }

    public Line getItem (int position) {
        return lineArrayList.get(position);
    }
}
