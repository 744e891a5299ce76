package com.apps.utmfinder.db.GroupDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to the Groups table. Deleting a group leaves the rows that name it in place.
 */
@Dao
public interface GroupDao {
    @Insert
    void insertGroup(Group group);

    @Delete
    void deleteGroup(Group group);

    /**
     * Oldest first, so a newly inserted group comes last.
     */
    @Query("SELECT * FROM Groups order by created_date, id")
    List<Group> getAllGroups();

    @Query("SELECT * FROM Groups where name=:name")
    List<Group> getAllGroupsWhereName(String name);
}
