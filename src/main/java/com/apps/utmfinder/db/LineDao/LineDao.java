/*
 * Declares the Lines operations: insert, and update or delete matched by id, bulk delete by group
 * name, and reads of every line oldest first or of one group's lines.
 */
package com.apps.utmfinder.db.LineDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the Lines table. Every method blocks on the calling thread.
 */
@Dao
public interface LineDao {
    @Insert
    public void insertLine(Line l);
    @Delete
    public void deleteLine(Line l);
    @Update
    public void updateLine(Line l);
    /**
     * A null name deletes nothing, since = NULL never matches in SQL.
     */
    @Query("delete from Lines where group_name=:group_name")
    public void deleteWhereGroupName(String group_name);
    @Query("SELECT * FROM Lines order by created_date")
    public List<Line> getAllLines();
    @Query("SELECT * FROM Lines where group_name=:group_name")
    public List<Line> getAllLinesFilterGroupName(String group_name);
}
