package com.apps.utmfinder.db.LineDao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stored in table "Lines". The queries in LineDao use this table name and these field names as
 * column names.
 */
@Entity(tableName = "Lines")
public class Line {
    /**
     * 0 means "not stored yet". Insert turns 0 into NULL so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    int id = 0;
    String line_name;
    String points;
    String line_length;
    int stroke_color;
    String stroke_width;
    String group_name;
    /**
     * Milliseconds since the epoch, taken when the object is built.
     */
    long created_date = new Date().getTime();

    /**
     * Formats created_date as "dd-MM-yyyy HH:mm:ss" in the device's default time zone. Returns ""
     * if formatting throws.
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

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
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

    public int getStroke_color() {
        return stroke_color;
    }

    public void setStroke_color(int stroke_color) {
        this.stroke_color = stroke_color;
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
