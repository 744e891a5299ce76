/*
 * Describes one saved point as a Room row in the Coordinates table. Each field maps to a column of
 * the same name, and the DAO implementation binds and reads the fields only through the getters
 * and setters. toString and getCreateDate turn a record into readable text.
 */
package com.apps.utmfinder.db.CoordinateDao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

@Entity(tableName = "Coordinates")
public class Coordinate {

    /**
     * Stays 0 on a new object; the insert statement turns 0 into NULL so that SQLite assigns the
     * next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    int id;

    String coordinate_name= null;
    String coordinate = null;
    String coordinate_type = null;
    String coordinate_latlong = null;
    /**
     * Milliseconds since the epoch, taken when the object is built; rows read from the table
     * overwrite it through the setter with the stored value.
     */
    long coordinate_created_date = new Date().getTime();
    int color = 0;
    String group_name = null;


    /**
     * Leaves out color and group_name, and the date line is empty whenever getCreateDate fails.
     */
    public String toString() {
        String temp="";
        temp="\n--------------Coordinate--------------";
        temp+="\nid          :"+String.valueOf(this.id);
        temp+="\nkoorAdi     :"+this.coordinate_name;
        temp+="\nKoor        :"+this.coordinate;
        temp+="\ntur         :"+this.coordinate_type;
        temp+="\nlatlong     :"+this.coordinate_latlong;
        temp+="\nkayitTarihi :"+getCreateDate();
        temp+="\n";
        return temp;
    }

    /**
     * Formats the stored milliseconds in the device's default time zone, so 0 prints as 01-01-1970
     * 00:00:00 under UTC; any exception is swallowed and the empty string is returned.
     */
    public String getCreateDate() {
        String tarih="";
        try {
            Date date = new Date(coordinate_created_date);
            SimpleDateFormat sph = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            tarih = sph.format(date);
        } catch (Exception e) {

        }
        return tarih;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoordinate_name() {
        return coordinate_name;
    }

    public void setCoordinate_name(String coordinate_name) {
        this.coordinate_name = coordinate_name;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCoordinate_type() {
        return coordinate_type;
    }

    public void setCoordinate_type(String coordinate_type) {
        this.coordinate_type = coordinate_type;
    }

    public String getCoordinate_latlong() {
        return coordinate_latlong;
    }

    public void setCoordinate_latlong(String coordinate_latlong) {
        this.coordinate_latlong = coordinate_latlong;
    }

    public long getCoordinate_created_date() {
        return coordinate_created_date;
    }

    public void setCoordinate_created_date(long coordinate_created_date) {
        this.coordinate_created_date = coordinate_created_date;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
