/*
 * Declares the Room database over four entity tables at schema version 1; Room's generated
 * subclass creates those tables, checks them against the entities when the database opens and
 * builds each DAO on demand.
 */
package com.apps.utmfinder.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.AreaDao.AreaDao;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.CoordinateDao.CoordinateDao;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.GroupDao.GroupDao;
import com.apps.utmfinder.db.LineDao.Line;
import com.apps.utmfinder.db.LineDao.LineDao;

/**
 * The app's Room database of points, lines, areas and groups, opened by every screen under
 * GlobalClass.DATABASE_NAME.
 */
@Database(entities = {Coordinate.class, Line.class, Area.class, Group.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Each accessor returns one shared DAO per database instance, created under a lock on first
    // call.
    public abstract CoordinateDao coordinateDao();

    public abstract LineDao lineDao();

    public abstract AreaDao areaDao();

    public abstract GroupDao groupDao();
}
