/*
 * Declares the statements Room runs on the Coordinates table: writes by whole entity, reads
 * filtered by name or group or ordered by creation time, and bulk deletes by id or group.
 */
package com.apps.utmfinder.db.CoordinateDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CoordinateDao {
    //dao => veri tabanına erişim sağlayan methodlar burada yönetilir

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCoordinate(Coordinate mCoordinate);

    @Delete
    void deleteCoordinate(Coordinate mCoordinate);

    @Update
    void updateCoordinate(Coordinate mCoordinate);

    /**
     * There is no ORDER BY, so name order is unspecified, and rows without a name add one null
     * entry.
     */
    @Query("SELECT distinct coordinate_name FROM Coordinates ")
    List<String> getAllCoordinates_Names();

    /**
     * Oldest first by creation time.
     */
    @Query("SELECT * FROM Coordinates where coordinate_name=:coordinate_name order by coordinate_created_date")
    List<Coordinate> getAllCoordinatesWhereName(String coordinate_name);

    @Query("SELECT * FROM Coordinates")
    List<Coordinate> getAllCoordinates();

    /**
     * A null argument never matches, since SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM Coordinates where group_name=:group_name")
    List<Coordinate> getAllCoordinatesFilterGroupName(String group_name);

    @Query("SELECT * FROM Coordinates order by coordinate_created_date desc")
    List<Coordinate> getAllCoordinates_timestamp_desc();

    @Query("delete from Coordinates where id=:id")
    void delete_coordinate_by_id(int id);

    //group silme
    @Query("delete from Coordinates where group_name=:group_name")
    void deleteWhereGroupName(String group_name);

}
