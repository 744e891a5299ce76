/*
 * Shows one Line in a row: its name, length, stroke width, creation date and group as labelled
 * text, and its stroke colour as a background swatch. The constructor finds the views once. Each
 * setData call then fills them and replaces the click handlers of the show, delete, rename and
 * export areas. Every handler forwards the bound line and its bind-time position to the listener
 * from the constructor.
 */
package com.apps.utmfinder.Adapter.RecyclerViewAdapter.Lines;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.utmfinder.R;
import com.apps.utmfinder.db.LineDao.Line;

public class LinesRecylerviewHolder extends RecyclerView.ViewHolder
{
    private lineClickListener lineClickListener;
    private Activity act;
    private TextView txt_line_name, txt_line_length, txt_group_name,
            txt_stroke_color, txt_stroke_width, txt_created_date;
    private LinearLayout export, show, delete, rename;

    public LinesRecylerviewHolder(View itemView, Activity act, lineClickListener lineClickListener ) {
        super(itemView);

        this.txt_line_name = (TextView) itemView.findViewById(R.id.txt_line_name);
        this.txt_line_length = (TextView) itemView.findViewById(R.id.txt_line_length);
        this.txt_stroke_color = (TextView) itemView.findViewById(R.id.txt_stroke_color);
        this.txt_stroke_width = (TextView) itemView.findViewById(R.id.txt_stroke_width);
        this.txt_created_date = (TextView) itemView.findViewById(R.id.txt_created_date);
        this.txt_group_name = (TextView) itemView.findViewById(R.id.txt_group_name);

        this.export = (LinearLayout) itemView.findViewById(R.id.export);
        this.show = (LinearLayout) itemView.findViewById(R.id.show);
        this.delete = (LinearLayout) itemView.findViewById(R.id.delete);
        this.rename = (LinearLayout) itemView.findViewById(R.id.rename);

        this.lineClickListener = lineClickListener;

        this.act = act;
    }

    public void setData (Context context, final Line line, final int position) {
        // The tag keeps the bound line on the view so code that has only the row view can reach
        // its item.
        itemView.setTag(line);

        this.txt_line_name.setText(context.getString( R.string.str_line_name ) + " : " + line.getLine_name() );
        // The length is printed as stored, followed by a metre suffix, so a stored 12.5 appears as
        // the label, a colon, then 12.5 m.
        this.txt_line_length.setText(context.getString( R.string.str_length ) + " : " + line.getLine_length() + " m");
        // The stroke colour is turned into an Integer and used as the swatch background. Any
        // exception, such as a text value that is not a whole number, is swallowed so the
        // remaining fields still get bound; in that case this call sets no background.
        try {
            this.txt_stroke_color.setBackgroundColor(Integer.valueOf(line.getStroke_color()));
        } catch (Exception ignored) {

        }
        this.txt_stroke_width.setText(context.getString( R.string.str_line_width ) + " : " + line.getStroke_width() );
        this.txt_created_date.setText(context.getString( R.string.str_create_date ) + " : " + line.getCreateDate() );
        // There is no null guard here, so a missing group name shows as the word null.
        this.txt_group_name.setText(context.getString( R.string.str_task_group_name ) + " : " + line.getGroup_name() );

        // Each click handler is replaced on every bind, so a recycled row never fires for an
        // earlier line.
        this.show.setOnClickListener(view -> lineClickListener.lineShowClick( line, position ) );

        this.delete.setOnClickListener(view -> lineClickListener.lineDeleteClick( line, position ) );

        this.rename.setOnClickListener(view -> lineClickListener.lineEditClick( line, position ) );

        this.export.setOnClickListener(view -> lineClickListener.lineExportClick( line, position ) );

    }

    // callbacks for clicks on the item's buttons
    public interface lineClickListener {
        void lineClick( Line line, int position );
        void lineDeleteClick( Line line, int position );
        void lineShowClick( Line line, int position );
        /**
         * Fired by the rename area.
         */
        void lineEditClick( Line line, int position );
        void lineExportClick( Line line, int position );
    }
}
