/*
 * Declares the Room operations on the Areas table: whole-object insert, delete and update keyed on
 * id, deletes by id or group_name, and reads of every row, the distinct names, or rows filtered by
 * name or group.
 */
package com.apps.utmfinder.db.AreaDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AreaDao {
    @Insert
    public void insertArea(Area area);
    @Delete
    public void deleteArea(Area area);
    @Update
    public void updateArea(Area area);
    @Query("delete from Areas where id=:id")
    public void delete_Area_by_id(int id);
    @Query("delete from Areas where group_name=:group_name")
    public void deleteWhereGroupName(String group_name);
    @Query("SELECT * FROM Areas order by created_date" )
    public List<Area> getAllAreas();
    @Query("SELECT distinct area_name FROM Areas " )
    public List<String> getAllAreas_Names();
    @Query("SELECT * FROM Areas where area_name=:area_name order by created_date" )
    public List<Area> getAllAreasWhereName(String area_name);
    /**
     * No ORDER BY, unlike the full and by-name reads, so row order is not fixed.
     */
    @Query("SELECT * FROM Areas where group_name=:group_name" )
    public List<Area> getAllAreasFilterGroupName(String group_name);
}
