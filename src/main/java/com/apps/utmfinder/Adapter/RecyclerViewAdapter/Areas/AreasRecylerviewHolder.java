/*
 * Holds the views of one area row and fills them from an Area: name, length in metres, size in
 * square metres, border width, creation date, group name and two colour swatches. The constructor
 * looks up each child view once. setData runs on every bind and replaces the show, delete and
 * rename click handlers. The new handlers report the currently bound Area and position to the
 * listener the adapter passed in.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Areas;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.AreaDao.Area;

public class AreasRecylerviewHolder extends RecyclerView.ViewHolder {
    private TextView txt_line_name, txt_line_length, txt_stroke_color, txt_stroke_width, txt_created_date, txt_area_size, txt_fill_color, txt_group_name;
    private LinearLayout convert, show, delete, rename;
    private areaClickListener areaClickListener;
    private Activity act;

    public AreasRecylerviewHolder(@NonNull View itemView, Activity act, areaClickListener areaClickListener) {
        super(itemView);

        txt_line_name = itemView.findViewById(R.id.txt_line_name);
        txt_line_length = itemView.findViewById(R.id.txt_line_length);
        txt_stroke_color = itemView.findViewById(R.id.txt_stroke_color);
        txt_stroke_width = itemView.findViewById(R.id.txt_stroke_width);
        txt_created_date = itemView.findViewById(R.id.txt_created_date);
        txt_area_size = itemView.findViewById(R.id.txt_area_size);
        txt_fill_color = itemView.findViewById(R.id.txt_fill_color);
        txt_group_name = itemView.findViewById(R.id.txt_group_name);

        convert = itemView.findViewById(R.id.convert);
        show = itemView.findViewById(R.id.show);
        delete = itemView.findViewById(R.id.delete);
        rename = itemView.findViewById(R.id.rename);

        this.areaClickListener = areaClickListener;
        this.act = act;
    }

    public void setData(Activity activity, Area area, int position) {
        // Tagging the row view with its Area lets code that holds only the view read back the
        // bound item.
        itemView.setTag(area);
        txt_line_name.setText(activity.getString(R.string.str_area_name) + " : " + area.getArea_name());
        // Values are printed as they are, with the unit appended as literal text.
        txt_line_length.setText(activity.getString(R.string.str_length) + " : " + area.getLine_length() + " m");
        txt_area_size.setText(activity.getString(R.string.str_area) + " : " + area.getArea_size() + " m2");
        txt_stroke_width.setText(activity.getString(R.string.str_border_width) + " : " + area.getStroke_width());
        txt_created_date.setText(activity.getString(R.string.str_create_date) + " : " + area.getCreateDate());
        // Decimal text such as "-65536" parses to 0xFFFF0000, opaque red. If reading the colour
        // throws, the swatch keeps its previous background, which after recycling may belong to
        // another row.
        try {
            txt_stroke_color.setBackgroundColor(Integer.valueOf(area.getStroke_color()));
        } catch (Exception e) {
        }
        try {
            txt_fill_color.setBackgroundColor(Integer.valueOf(area.getFill_color()));
        } catch (Exception e) {
        }
        txt_group_name.setText(activity.getString(R.string.str_task_group_name) + " : " + area.getGroup_name());


        // Handlers are set again on every bind because holders are recycled. The captured position
        // is the one at bind time and is not updated until the row is bound again.
        show.setOnClickListener(view -> {
            areaClickListener.areaShowClick(area, position);
        });
        delete.setOnClickListener(v -> {
            areaClickListener.areaDeleteClick(area, position);
        });
        rename.setOnClickListener(v -> {
            areaClickListener.areaEditClick(area, position);
        });

    }


    /**
     * Callbacks implemented by the adapter's owner; each receives the Area and the position it was
     * bound at.
     */
    public interface areaClickListener {
        void areaClick(Area area, int pos);
        void areaShowClick(Area area, int pos);
        void areaEditClick(Area area, int pos);
        void areaDeleteClick(Area area, int pos);
    }
}
