/*
 * Shows one Group in a row and turns taps on its delete and delete-all areas into listener
 * callbacks. The constructor looks up the row's views once. After that, setData fills the texts
 * and replaces both click handlers on every bind. A recycled row therefore reports the group it
 * currently shows, not the one it showed before.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Group;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.GroupDao.Group;

public class GroupRecylerviewHolder extends RecyclerView.ViewHolder
{
    private groupClickListener groupClickListener;
    private Activity act;
    private TextView txt_group_name, txt_created_date;
    private LinearLayout delete, delete_all;

    public GroupRecylerviewHolder (View itemView, Activity act, groupClickListener groupClickListener ) {
        super(itemView);

        this.txt_group_name = (TextView) itemView.findViewById(R.id.txt_group_name);
        this.txt_created_date = (TextView) itemView.findViewById(R.id.txt_created_date);

        this.delete_all = (LinearLayout) itemView.findViewById(R.id.delete_all);
        this.delete = (LinearLayout) itemView.findViewById(R.id.delete);

        this.groupClickListener = groupClickListener;

        this.act = act;
    }

    public void setData (Context context, final Group group, final int position) {
        // The tag keeps the bound group on the view so code that has only the row view can reach
        // its item.
        itemView.setTag(group);

        // String concatenation would print a null name as the word null, so the label is followed
        // by an empty value instead.
        this.txt_group_name.setText(context.getString( R.string.str_task_group_name ) + " : " + (group.getName() == null ? "" : group.getName()) );
        this.txt_created_date.setText(context.getString( R.string.str_create_date ) + " : " + group.getCreateDate() );
        // The group and the bind-time position are captured here and passed unchanged to the
        // listener.
        this.delete.setOnClickListener(view -> groupClickListener.groupDeleteClick( group, position ) );

        this.delete_all.setOnClickListener(view -> groupClickListener.groupDeleteAllClick( group, position ) );

    }

    // callbacks for clicks on the item's buttons
    public interface groupClickListener {
        void groupDeleteClick( Group group, int position );
        void groupDeleteAllClick( Group group, int position );
    }
}
