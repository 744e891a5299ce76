/*
 * Carries out each AreaDao operation against the Room database given to the constructor, binding
 * Area fields as SQL parameters on the way in and building Area objects from cursor rows on the
 * way out. The constructor builds three entity adapters (insert, delete, update) and two reusable
 * delete statements, all tied to that one database. Every write runs in its own transaction that
 * commits only if the statement completes. Every read runs a pooled query, copies all rows into a
 * new list, and closes the cursor before returning.
 */
package com.apps.utmfinder.db.AreaDao;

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
public final class AreaDao_Impl implements AreaDao {
  /**
   * The one database that every adapter, statement and query here runs against; its transactions
   * wrap each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  private final EntityDeletionOrUpdateAdapter<Area> __deletionAdapterOfArea;

  private final EntityDeletionOrUpdateAdapter<Area> __updateAdapterOfArea;

  /**
   * Compiled once and reused across calls; each call must acquire it before binding and release it
   * afterwards so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_Area_by_id;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWhereGroupName;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key; any other id is
        // stored as given, and if that id already exists OR ABORT fails the insert with a
        // constraint error. Example: a new Area has id 0, so its row gets the next key, but
        // nothing here writes that key back into the object.
        return "INSERT OR ABORT INTO `Areas` (`id`,`area_name`,`points`,`line_length`,`area_size`,`stroke_color`,`fill_color`,`stroke_width`,`group_name`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Area value) {
        // Positions follow the column order in createQuery, from 1 for id to 10 for created_date.
        // Null strings are bound as SQL NULL; the int and long fields always carry a value.
        stmt.bindLong(1, value.getId());
        if (value.getArea_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea_name());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPoints());
        }
        if (value.getLine_length() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLine_length());
        }
        if (value.getArea_size() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArea_size());
        }
        // The ints widen to long here and are read back with getInt, so negative values return
        // unchanged.
        stmt.bindLong(6, value.getStroke_color());
        stmt.bindLong(7, value.getFill_color());
        if (value.getStroke_width() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStroke_width());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroup_name());
        }
        stmt.bindLong(10, value.getCreated_date());
      }
    };
    this.__deletionAdapterOfArea = new EntityDeletionOrUpdateAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed Area play no part in
        // choosing the row; an id with no row deletes nothing.
        return "DELETE FROM `Areas` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Area value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfArea = new EntityDeletionOrUpdateAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // Writes all ten columns, id included, to the row with a matching id. Position 11 binds
        // the same id again for the WHERE clause, so the key itself stays the same; an id not in
        // the table updates nothing.
        return "UPDATE OR ABORT `Areas` SET `id` = ?,`area_name` = ?,`points` = ?,`line_length` = ?,`area_size` = ?,`stroke_color` = ?,`fill_color` = ?,`stroke_width` = ?,`group_name` = ?,`created_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Area value) {
        stmt.bindLong(1, value.getId());
        if (value.getArea_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea_name());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPoints());
        }
        if (value.getLine_length() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLine_length());
        }
        if (value.getArea_size() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArea_size());
        }
        stmt.bindLong(6, value.getStroke_color());
        stmt.bindLong(7, value.getFill_color());
        if (value.getStroke_width() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStroke_width());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroup_name());
        }
        stmt.bindLong(10, value.getCreated_date());
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete_Area_by_id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound on each call in delete_Area_by_id.
        final String _query = "delete from Areas where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWhereGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Areas where group_name=?";
        return _query;
      }
    };
  }

  @Override
  public void insertArea(Area area) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArea.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArea(Area area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Area's id into the delete adapter built in the constructor and runs it.
      __deletionAdapterOfArea.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateArea(Area area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all fields plus the id for the WHERE clause, then runs the update.
      __updateAdapterOfArea.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete_Area_by_id(int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, binds it before the transaction starts, and gives it back in
    // finally even on failure so a later call can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_Area_by_id.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of removed rows is not used; an unknown id simply removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_Area_by_id.release(_stmt);
    }
  }

  @Override
  public void deleteWhereGroupName(String group_name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhereGroupName.acquire();
    int _argIndex = 1;
    // A null group_name binds SQL NULL, and group_name = NULL is never true in SQLite, so nothing
    // is deleted, not even rows whose group_name is NULL.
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
  public List<Area> getAllAreas() {
    final String _sql = "SELECT * FROM Areas order by created_date";
    // A pooled query with zero arguments, released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so SELECT * works whatever the
      // table's column order; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Area _item;
        // The constructor stamps the current time, which setCreated_date below replaces with the
        // stored value.
        _item = new Area();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setArea_name(_cursor.getString(_cursorIndexOfAreaName));
        _item.setPoints(_cursor.getString(_cursorIndexOfPoints));
        _item.setLine_length(_cursor.getString(_cursorIndexOfLineLength));
        _item.setArea_size(_cursor.getString(_cursorIndexOfAreaSize));
        _item.setStroke_color(_cursor.getInt(_cursorIndexOfStrokeColor));
        _item.setFill_color(_cursor.getInt(_cursorIndexOfFillColor));
        _item.setStroke_width(_cursor.getString(_cursorIndexOfStrokeWidth));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setCreated_date(_cursor.getLong(_cursorIndexOfCreatedDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor and the pooled query are always
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllAreas_Names() {
    final String _sql = "SELECT distinct area_name FROM Areas ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so each value is read at index 0. DISTINCT leaves one entry
        // per name, and no ORDER BY is given.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Area> getAllAreasWhereName(String area_name) {
    final String _sql = "SELECT * FROM Areas where area_name=? order by created_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which no equality test matches, so the result is an empty list.
    if (area_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setArea_name(_cursor.getString(_cursorIndexOfAreaName));
        _item.setPoints(_cursor.getString(_cursorIndexOfPoints));
        _item.setLine_length(_cursor.getString(_cursorIndexOfLineLength));
        _item.setArea_size(_cursor.getString(_cursorIndexOfAreaSize));
        _item.setStroke_color(_cursor.getInt(_cursorIndexOfStrokeColor));
        _item.setFill_color(_cursor.getInt(_cursorIndexOfFillColor));
        _item.setStroke_width(_cursor.getString(_cursorIndexOfStrokeWidth));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setCreated_date(_cursor.getLong(_cursorIndexOfCreatedDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Area> getAllAreasFilterGroupName(String group_name) {
    // Unlike getAllAreas and getAllAreasWhereName, this query has no ORDER BY, so it does not fix
    // the row order.
    final String _sql = "SELECT * FROM Areas where group_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteWhereGroupName, a null group_name matches no rows, giving an empty list.
    if (group_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final int _cursorIndexOfAreaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "area_size");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setArea_name(_cursor.getString(_cursorIndexOfAreaName));
        _item.setPoints(_cursor.getString(_cursorIndexOfPoints));
        _item.setLine_length(_cursor.getString(_cursorIndexOfLineLength));
        _item.setArea_size(_cursor.getString(_cursorIndexOfAreaSize));
        _item.setStroke_color(_cursor.getInt(_cursorIndexOfStrokeColor));
        _item.setFill_color(_cursor.getInt(_cursorIndexOfFillColor));
        _item.setStroke_width(_cursor.getString(_cursorIndexOfStrokeWidth));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setCreated_date(_cursor.getLong(_cursorIndexOfCreatedDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released on every path, so repeated calls give their pooled queries back.
      _cursor.close();
      _statement.release();
    }
  }
}
