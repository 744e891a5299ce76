/*
 * Shows one Coordinate in a row: its name, type, creation date and group as labelled text, the
 * coordinate value as bare text, and its colour as a background swatch. The constructor finds the
 * views once. After that, setData fills them and replaces the click handlers of the convert, show,
 * delete and rename areas on every bind. Each handler forwards the bound coordinate and its
 * bind-time position to the listener, so a recycled row reports the item it currently shows.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Points;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;

public class CoordinateRecylerviewHolder extends RecyclerView.ViewHolder
{
    private coordinateClickListener coordinateClickListener;
    private Activity act;
    private TextView txt_coordinate_name, txt_coordinate_type, txt_group_name,
            txt_coordinate_value, txt_coordinate_created_date, txt_fill_color;
    private LinearLayout convert, show, delete, rename;

    public CoordinateRecylerviewHolder(View itemView, Activity act, coordinateClickListener coordinateClickListener ) {
        super(itemView);

        this.txt_coordinate_name = (TextView) itemView.findViewById(R.id.txt_coordinate_name);
        this.txt_coordinate_type = (TextView) itemView.findViewById(R.id.txt_coordinate_type);
        this.txt_coordinate_value = (TextView) itemView.findViewById(R.id.txt_coordinate_value);
        this.txt_coordinate_created_date = (TextView) itemView.findViewById(R.id.txt_coordinate_created_date);
        this.txt_fill_color = (TextView) itemView.findViewById(R.id.txt_fill_color);
        this.txt_group_name = (TextView) itemView.findViewById(R.id.txt_group_name);

        this.convert = (LinearLayout) itemView.findViewById(R.id.convert);
        this.show = (LinearLayout) itemView.findViewById(R.id.show);
        this.delete = (LinearLayout) itemView.findViewById(R.id.delete);
        this.rename = (LinearLayout) itemView.findViewById(R.id.rename);

        this.coordinateClickListener = coordinateClickListener;

        this.act = act;
    }

    public void setData (Context context, final Coordinate coordinate, final int position) {
        // The tag keeps the bound coordinate on the view so code that has only the row view can
        // reach its item.
        itemView.setTag(coordinate);

        this.txt_coordinate_name.setText(context.getString( R.string.str_point_name ) + " : " + coordinate.getCoordinate_name() );
        this.txt_coordinate_type.setText(context.getString( R.string.str_coordinate_type ) + " : " + coordinate.getCoordinate_type() );
        // Unlike the other fields, the value gets no label prefix; it is passed straight to
        // setText.
        this.txt_coordinate_value.setText( coordinate.getCoordinate() );
        this.txt_coordinate_created_date.setText(context.getString( R.string.str_create_date ) + " : " + coordinate.getCreateDate() );
        // The colour is turned into an Integer and used as the swatch background. Any exception,
        // such as a text value that is not a whole number, is swallowed so the group name and
        // click handlers below still get set; in that case this call sets no background.
        try {
            this.txt_fill_color.setBackgroundColor(Integer.valueOf(coordinate.getColor()));
        } catch (Exception ignored) {

        }
        // There is no null guard here, so a missing group name appears as the word null through
        // string concatenation.
        this.txt_group_name.setText(context.getString( R.string.str_task_group_name ) + " : " + coordinate.getGroup_name() );

        // The coordinate and position are captured at bind time and handed to the listener
        // unchanged.
        this.convert.setOnClickListener(view -> coordinateClickListener.coordinateConvertClick( coordinate, position ) );

        this.show.setOnClickListener(view -> coordinateClickListener.coordinateShowClick( coordinate, position ) );

        this.delete.setOnClickListener(view -> coordinateClickListener.coordinateDeleteClick( coordinate, position ) );

        // The rename area reports through the edit callback.
        this.rename.setOnClickListener(view -> coordinateClickListener.coordinateEditClick( coordinate, position ) );

    }

    // callbacks for clicks on the item's buttons
    public interface coordinateClickListener {
        void coordinateClick( Coordinate coordinate, int position );
        void coordinateDeleteClick( Coordinate coordinate, int position );
        void coordinateShowClick( Coordinate coordinate, int position );
        void coordinateEditClick( Coordinate coordinate, int position );
        void coordinateConvertClick( Coordinate coordinate, int position );
    }
}
