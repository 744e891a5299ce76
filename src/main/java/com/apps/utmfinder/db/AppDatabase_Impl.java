package com.apps.utmfinder.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.apps.utmfinder.db.AreaDao.AreaDao;
import com.apps.utmfinder.db.AreaDao.AreaDao_Impl;
import com.apps.utmfinder.db.CoordinateDao.CoordinateDao;
import com.apps.utmfinder.db.CoordinateDao.CoordinateDao_Impl;
import com.apps.utmfinder.db.GroupDao.GroupDao;
import com.apps.utmfinder.db.GroupDao.GroupDao_Impl;
import com.apps.utmfinder.db.LineDao.LineDao;
import com.apps.utmfinder.db.LineDao.LineDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CoordinateDao _coordinateDao;

  private volatile LineDao _lineDao;

  private volatile AreaDao _areaDao;

  private volatile GroupDao _groupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coordinate_name` TEXT, `coordinate` TEXT, `coordinate_type` TEXT, `coordinate_latlong` TEXT, `coordinate_created_date` INTEGER NOT NULL, `color` INTEGER NOT NULL, `group_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_name` TEXT, `points` TEXT, `line_length` TEXT, `stroke_color` INTEGER NOT NULL, `stroke_width` TEXT, `group_name` TEXT, `created_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Areas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `area_name` TEXT, `points` TEXT, `line_length` TEXT, `area_size` TEXT, `stroke_color` INTEGER NOT NULL, `fill_color` INTEGER NOT NULL, `stroke_width` TEXT, `group_name` TEXT, `created_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `created_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e370acff561e2031312d884e4269eb20')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Coordinates`");
        _db.execSQL("DROP TABLE IF EXISTS `Lines`");
        _db.execSQL("DROP TABLE IF EXISTS `Areas`");
        _db.execSQL("DROP TABLE IF EXISTS `Groups`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCoordinates = new HashMap<String, TableInfo.Column>(8);
        _columnsCoordinates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("coordinate_name", new TableInfo.Column("coordinate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("coordinate", new TableInfo.Column("coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("coordinate_type", new TableInfo.Column("coordinate_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("coordinate_latlong", new TableInfo.Column("coordinate_latlong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("coordinate_created_date", new TableInfo.Column("coordinate_created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoordinates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoordinates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoordinates = new TableInfo("Coordinates", _columnsCoordinates, _foreignKeysCoordinates, _indicesCoordinates);
        final TableInfo _existingCoordinates = TableInfo.read(_db, "Coordinates");
        if (! _infoCoordinates.equals(_existingCoordinates)) {
          return new RoomOpenHelper.ValidationResult(false, "Coordinates(com.apps.utmfinder.db.CoordinateDao.Coordinate).\n"
                  + " Expected:\n" + _infoCoordinates + "\n"
                  + " Found:\n" + _existingCoordinates);
        }
        final HashMap<String, TableInfo.Column> _columnsLines = new HashMap<String, TableInfo.Column>(8);
        _columnsLines.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("line_name", new TableInfo.Column("line_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("line_length", new TableInfo.Column("line_length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("stroke_color", new TableInfo.Column("stroke_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLines.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLines = new TableInfo("Lines", _columnsLines, _foreignKeysLines, _indicesLines);
        final TableInfo _existingLines = TableInfo.read(_db, "Lines");
        if (! _infoLines.equals(_existingLines)) {
          return new RoomOpenHelper.ValidationResult(false, "Lines(com.apps.utmfinder.db.LineDao.Line).\n"
                  + " Expected:\n" + _infoLines + "\n"
                  + " Found:\n" + _existingLines);
        }
        final HashMap<String, TableInfo.Column> _columnsAreas = new HashMap<String, TableInfo.Column>(10);
        _columnsAreas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("area_name", new TableInfo.Column("area_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("line_length", new TableInfo.Column("line_length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("area_size", new TableInfo.Column("area_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("stroke_color", new TableInfo.Column("stroke_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("fill_color", new TableInfo.Column("fill_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreas.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreas = new TableInfo("Areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final TableInfo _existingAreas = TableInfo.read(_db, "Areas");
        if (! _infoAreas.equals(_existingAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "Areas(com.apps.utmfinder.db.AreaDao.Area).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("Groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "Groups");
        if (! _infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "Groups(com.apps.utmfinder.db.GroupDao.Group).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e370acff561e2031312d884e4269eb20", "16e359ed77635f1fffdcb52532ef630a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Coordinates","Lines","Areas","Groups");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Coordinates`");
      _db.execSQL("DELETE FROM `Lines`");
      _db.execSQL("DELETE FROM `Areas`");
      _db.execSQL("DELETE FROM `Groups`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CoordinateDao coordinateDao() {
    if (_coordinateDao != null) {
      return _coordinateDao;
    } else {
      synchronized(this) {
        if(_coordinateDao == null) {
          _coordinateDao = new CoordinateDao_Impl(this);
        }
        return _coordinateDao;
      }
    }
  }

  @Override
  public LineDao lineDao() {
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }
}
