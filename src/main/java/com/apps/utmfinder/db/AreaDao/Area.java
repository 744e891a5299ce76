package com.apps.utmfinder.db.AreaDao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

@Entity(tableName = "Areas")
public class Area {
    /**
     * Zero means not stored yet: the insert statement turns 0 into NULL so SQLite picks the next
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    int id = 0;
    String area_name;
    String points;
    String line_length;
    String area_size;
    int stroke_color;
    int fill_color;

    String stroke_width;
    String group_name;
    /**
     * Milliseconds since the epoch. Rows read back overwrite it through setCreated_date, and the
     * list queries sort on it ascending, so the oldest comes first.
     */
    long created_date = new Date().getTime();

    /**
     * Formats created_date with the default time zone; for example, 0 gives 01-01-1970 00:00:00
     * under UTC. Any exception yields an empty string.
     */
    public String getCreateDate() {
        try {
            Date myDate = new Date(created_date);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            return format.format(myDate);
        } catch (Exception ex) {
            return "";
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getLine_length() {
        return line_length;
    }

    public void setLine_length(String line_length) {
        this.line_length = line_length;
    }

    public String getArea_size() {
        return area_size;
    }

    public void setArea_size(String area_size) {
        this.area_size = area_size;
    }

    public int getStroke_color() {
        return stroke_color;
    }

    public void setStroke_color(int stroke_color) {
        this.stroke_color = stroke_color;
    }

    public int getFill_color() {
        return fill_color;
    }

    public void setFill_color(int fill_color) {
        this.fill_color = fill_color;
    }

    public String getStroke_width() {
        return stroke_width;
    }

    public void setStroke_width(String stroke_width) {
        this.stroke_width = stroke_width;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public long getCreated_date() {
        return created_date;
    }

    public void setCreated_date(long created_date) {
        this.created_date = created_date;
    }
}
