/*
 * Carries out CoordinateDao against SQLite through Room. The constructor builds one adapter or
 * shared statement per write method, each holding its SQL. Each write binds a Coordinate or an
 * argument, runs inside a transaction and commits only if nothing threw. Each read acquires a
 * pooled query, binds any argument, finds column positions by name once, then copies every row
 * into a new Coordinate through its setters. The cursor is closed and the query released in a
 * finally block.
 */
package com.apps.utmfinder.db.CoordinateDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CoordinateDao_Impl implements CoordinateDao {
  /**
   * Database that every adapter and statement runs against; each method begins and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its createQuery SQL and bind method turn one Coordinate into one
   * INSERT.
   */
  private final EntityInsertionAdapter<Coordinate> __insertionAdapterOfCoordinate;

  /**
   * Keyed only by id, so the other fields of the passed object play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<Coordinate> __deletionAdapterOfCoordinate;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<Coordinate> __updateAdapterOfCoordinate;

  /**
   * One compiled statement shared across calls; acquire and release must bracket each use so it
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_coordinate_by_id;

  /**
   * Same sharing rule as the id delete, with a single group_name argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWhereGroupName;

  public CoordinateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoordinate = new EntityInsertionAdapter<Coordinate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for id 0, so SQLite assigns a fresh rowid. For example, a new
        // Coordinate keeps id 0 and gets the next free id, while one with id 7 is inserted as 7
        // and OR ABORT throws if row 7 already exists.
        return "INSERT OR ABORT INTO `Coordinates` (`id`,`coordinate_name`,`coordinate`,`coordinate_type`,`coordinate_latlong`,`coordinate_created_date`,`color`,`group_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coordinate value) {
        // Parameter positions 1 to 8 follow the column list in the INSERT above, so adding a field
        // means changing both in step.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as NULL explicitly rather than passed to bindString.
        if (value.getCoordinate_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoordinate_name());
        }
        if (value.getCoordinate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoordinate());
        }
        if (value.getCoordinate_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoordinate_type());
        }
        if (value.getCoordinate_latlong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoordinate_latlong());
        }
        // The long and int fields are bound directly, so these columns always receive a number, 0
        // for an unset color.
        stmt.bindLong(6, value.getCoordinate_created_date());
        stmt.bindLong(7, value.getColor());
        if (value.getGroup_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroup_name());
        }
      }
    };
    this.__deletionAdapterOfCoordinate = new EntityDeletionOrUpdateAdapter<Coordinate>(__db) {
      @Override
      public String createQuery() {
        // If no row has the id, nothing is deleted and no error is raised.
        return "DELETE FROM `Coordinates` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coordinate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCoordinate = new EntityDeletionOrUpdateAdapter<Coordinate>(__db) {
      @Override
      public String createQuery() {
        // The same getId value feeds both SET id and WHERE id, so an update never moves a row to
        // another id.
        return "UPDATE OR ABORT `Coordinates` SET `id` = ?,`coordinate_name` = ?,`coordinate` = ?,`coordinate_type` = ?,`coordinate_latlong` = ?,`coordinate_created_date` = ?,`color` = ?,`group_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coordinate value) {
        // Positions 1 to 8 mirror the insert binding; only position 9 differs.
        stmt.bindLong(1, value.getId());
        if (value.getCoordinate_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoordinate_name());
        }
        if (value.getCoordinate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoordinate());
        }
        if (value.getCoordinate_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoordinate_type());
        }
        if (value.getCoordinate_latlong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoordinate_latlong());
        }
        stmt.bindLong(6, value.getCoordinate_created_date());
        stmt.bindLong(7, value.getColor());
        if (value.getGroup_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroup_name());
        }
        // Feeds the WHERE clause; a missing id changes no row and raises no error.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete_coordinate_by_id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is bound on each call in delete_coordinate_by_id.
        final String _query = "delete from Coordinates where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWhereGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its placeholder is bound on each call in deleteWhereGroupName.
        final String _query = "delete from Coordinates where group_name=?";
        return _query;
      }
    };
  }

  @Override
  public void insertCoordinate(Coordinate mCoordinate) {
    // Refuses to run this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, for example on a duplicate id under OR ABORT, setTransactionSuccessful is
    // skipped, endTransaction rolls back and the exception reaches the caller.
    try {
      // The method returns nothing, so the id SQLite assigns is not reported back from here.
      __insertionAdapterOfCoordinate.insert(mCoordinate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCoordinate(Coordinate mCoordinate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the object's id and runs the DELETE; the rollback rule is the same as for
      // insert.
      __deletionAdapterOfCoordinate.handle(mCoordinate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCoordinate(Coordinate mCoordinate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all eight columns plus the WHERE id, then runs the UPDATE OR ABORT inside the
      // transaction.
      __updateAdapterOfCoordinate.handle(mCoordinate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_coordinate_by_id(int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The statement is released only after
    // endTransaction in the finally block, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_coordinate_by_id.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the returned count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_coordinate_by_id.release(_stmt);
    }
  }

  @Override
  public void deleteWhereGroupName(String group_name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhereGroupName.acquire();
    int _argIndex = 1;
    // A null name is bound as NULL, and group_name = NULL is never true in SQL, so that call
    // deletes no rows.
    if (group_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, group_name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWhereGroupName.release(_stmt);
    }
  }

  @Override
  public List<Coordinate> getAllCoordinates() {
    // The SQL must match the @Query text declared on the interface method.
    final String _sql = "SELECT * FROM Coordinates";
    // The 0 is the number of ? arguments; the query object comes from a pool and is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks one of the entity's columns, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoordinateName = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_name");
      final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
      final int _cursorIndexOfCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_type");
      final int _cursorIndexOfCoordinateLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_latlong");
      final int _cursorIndexOfCoordinateCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_created_date");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      // Sized to the row count so the list does not grow while filling; an empty table gives an
      // empty list, not null.
      final List<Coordinate> _result = new ArrayList<Coordinate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Coordinate _item;
        // The no-argument constructor stamps the current time, which the stored date read below
        // then replaces.
        _item = new Coordinate();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCoordinate_name;
        // getString gives null for a NULL column, so absent names, groups and texts come back as
        // null.
        _tmpCoordinate_name = _cursor.getString(_cursorIndexOfCoordinateName);
        _item.setCoordinate_name(_tmpCoordinate_name);
        final String _tmpCoordinate;
        _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
        _item.setCoordinate(_tmpCoordinate);
        final String _tmpCoordinate_type;
        _tmpCoordinate_type = _cursor.getString(_cursorIndexOfCoordinateType);
        _item.setCoordinate_type(_tmpCoordinate_type);
        final String _tmpCoordinate_latlong;
        _tmpCoordinate_latlong = _cursor.getString(_cursorIndexOfCoordinateLatlong);
        _item.setCoordinate_latlong(_tmpCoordinate_latlong);
        final long _tmpCoordinate_created_date;
        _tmpCoordinate_created_date = _cursor.getLong(_cursorIndexOfCoordinateCreatedDate);
        _item.setCoordinate_created_date(_tmpCoordinate_created_date);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor never stays open and the pooled query is
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllCoordinates_Names() {
    // Single-column query, so no column lookup by name is needed.
    final String _sql = "SELECT distinct coordinate_name FROM Coordinates ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column. DISTINCT counts all NULLs as one value, so unnamed rows add
        // a single null element.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query even when reading fails.
      _statement.release();
    }
  }

  @Override
  public List<Coordinate> getAllCoordinatesWhereName(String coordinate_name) {
    // Rows come oldest first; rows with equal creation times have no defined order between them.
    final String _sql = "SELECT * FROM Coordinates where coordinate_name=? order by coordinate_created_date";
    // One argument slot, filled with the name just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row and gives an empty list.
    if (coordinate_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, coordinate_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoordinateName = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_name");
      final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
      final int _cursorIndexOfCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_type");
      final int _cursorIndexOfCoordinateLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_latlong");
      final int _cursorIndexOfCoordinateCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_created_date");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      // Same column-by-column copy as getAllCoordinates, limited to the matching name.
      final List<Coordinate> _result = new ArrayList<Coordinate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Coordinate _item;
        _item = new Coordinate();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCoordinate_name;
        _tmpCoordinate_name = _cursor.getString(_cursorIndexOfCoordinateName);
        _item.setCoordinate_name(_tmpCoordinate_name);
        final String _tmpCoordinate;
        _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
        _item.setCoordinate(_tmpCoordinate);
        final String _tmpCoordinate_type;
        _tmpCoordinate_type = _cursor.getString(_cursorIndexOfCoordinateType);
        _item.setCoordinate_type(_tmpCoordinate_type);
        final String _tmpCoordinate_latlong;
        _tmpCoordinate_latlong = _cursor.getString(_cursorIndexOfCoordinateLatlong);
        _item.setCoordinate_latlong(_tmpCoordinate_latlong);
        final long _tmpCoordinate_created_date;
        _tmpCoordinate_created_date = _cursor.getLong(_cursorIndexOfCoordinateCreatedDate);
        _item.setCoordinate_created_date(_tmpCoordinate_created_date);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query whether or not the mapping succeeded.
      _statement.release();
    }
  }

  @Override
  public List<Coordinate> getAllCoordinatesFilterGroupName(String group_name) {
    // No ORDER BY, so the rows of a group come back in unspecified order.
    final String _sql = "SELECT * FROM Coordinates where group_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the name lookup, a null group binds NULL and yields an empty list.
    if (group_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoordinateName = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_name");
      final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
      final int _cursorIndexOfCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_type");
      final int _cursorIndexOfCoordinateLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_latlong");
      final int _cursorIndexOfCoordinateCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_created_date");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      // Each row becomes a fresh Coordinate; the list holds no shared instances.
      final List<Coordinate> _result = new ArrayList<Coordinate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Coordinate _item;
        _item = new Coordinate();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCoordinate_name;
        _tmpCoordinate_name = _cursor.getString(_cursorIndexOfCoordinateName);
        _item.setCoordinate_name(_tmpCoordinate_name);
        final String _tmpCoordinate;
        _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
        _item.setCoordinate(_tmpCoordinate);
        final String _tmpCoordinate_type;
        _tmpCoordinate_type = _cursor.getString(_cursorIndexOfCoordinateType);
        _item.setCoordinate_type(_tmpCoordinate_type);
        final String _tmpCoordinate_latlong;
        _tmpCoordinate_latlong = _cursor.getString(_cursorIndexOfCoordinateLatlong);
        _item.setCoordinate_latlong(_tmpCoordinate_latlong);
        final long _tmpCoordinate_created_date;
        _tmpCoordinate_created_date = _cursor.getLong(_cursorIndexOfCoordinateCreatedDate);
        _item.setCoordinate_created_date(_tmpCoordinate_created_date);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query whether or not the mapping succeeded.
      _statement.release();
    }
  }

  @Override
  public List<Coordinate> getAllCoordinates_timestamp_desc() {
    // Newest first, the reverse of the order used by getAllCoordinatesWhereName.
    final String _sql = "SELECT * FROM Coordinates order by coordinate_created_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoordinateName = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_name");
      final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
      final int _cursorIndexOfCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_type");
      final int _cursorIndexOfCoordinateLatlong = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_latlong");
      final int _cursorIndexOfCoordinateCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_created_date");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      // Empty when the table is empty; never null.
      final List<Coordinate> _result = new ArrayList<Coordinate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Coordinate _item;
        _item = new Coordinate();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCoordinate_name;
        _tmpCoordinate_name = _cursor.getString(_cursorIndexOfCoordinateName);
        _item.setCoordinate_name(_tmpCoordinate_name);
        final String _tmpCoordinate;
        _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
        _item.setCoordinate(_tmpCoordinate);
        final String _tmpCoordinate_type;
        _tmpCoordinate_type = _cursor.getString(_cursorIndexOfCoordinateType);
        _item.setCoordinate_type(_tmpCoordinate_type);
        final String _tmpCoordinate_latlong;
        _tmpCoordinate_latlong = _cursor.getString(_cursorIndexOfCoordinateLatlong);
        _item.setCoordinate_latlong(_tmpCoordinate_latlong);
        final long _tmpCoordinate_created_date;
        _tmpCoordinate_created_date = _cursor.getLong(_cursorIndexOfCoordinateCreatedDate);
        _item.setCoordinate_created_date(_tmpCoordinate_created_date);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        // Rows are appended in cursor order, so the descending date order carries into the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query whether or not the mapping succeeded.
      _statement.release();
    }
  }
}
