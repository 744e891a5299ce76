package com.apps.utmfinder.db.GroupDao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A named group, stored in table "Groups". Points, lines and areas refer to a group by its name.
 */
@Entity(tableName = "Groups")
public class Group {
    @PrimaryKey(autoGenerate = true)
    int id = 0;
    String name;
    long created_date = new Date().getTime();

    public Group(String name) {
        this.name = name;
    }

    /**
     * Formats created_date as "dd-MM-yyyy HH:mm:ss" in the device's default time zone.
     */
    public String getCreateDate() {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(created_date));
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

    public String getName() {
        return name;
    }

    public long getCreated_date() {
        return created_date;
    }

    public void setCreated_date(long created_date) {
        this.created_date = created_date;
    }
}
