package com.apps.utmfinder.db.LineDao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class LineDao_Impl implements LineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Line> __insertionAdapterOfLine;

  private final EntityDeletionOrUpdateAdapter<Line> __deletionAdapterOfLine;

  private final EntityDeletionOrUpdateAdapter<Line> __updateAdapterOfLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWhereGroupName;

  public LineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLine = new EntityInsertionAdapter<Line>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Lines` (`id`,`line_name`,`points`,`line_length`,`stroke_color`,`stroke_width`,`group_name`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Line value) {
        stmt.bindLong(1, value.getId());
        if (value.getLine_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine_name());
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
        stmt.bindLong(5, value.getStroke_color());
        if (value.getStroke_width() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStroke_width());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroup_name());
        }
        stmt.bindLong(8, value.getCreated_date());
      }
    };
    this.__deletionAdapterOfLine = new EntityDeletionOrUpdateAdapter<Line>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Lines` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Line value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLine = new EntityDeletionOrUpdateAdapter<Line>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Lines` SET `id` = ?,`line_name` = ?,`points` = ?,`line_length` = ?,`stroke_color` = ?,`stroke_width` = ?,`group_name` = ?,`created_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Line value) {
        stmt.bindLong(1, value.getId());
        if (value.getLine_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine_name());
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
        stmt.bindLong(5, value.getStroke_color());
        if (value.getStroke_width() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStroke_width());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroup_name());
        }
        stmt.bindLong(8, value.getCreated_date());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWhereGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Lines where group_name=?";
        return _query;
      }
    };
  }

  @Override
  public void insertLine(final Line l) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLine.insert(l);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLine(final Line l) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLine.handle(l);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLine(final Line l) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLine.handle(l);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWhereGroupName(final String group_name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhereGroupName.acquire();
    int _argIndex = 1;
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
  public List<Line> getAllLines() {
    final String _sql = "SELECT * FROM Lines order by created_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "line_name");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLine_name;
        _tmpLine_name = _cursor.getString(_cursorIndexOfLineName);
        _item.setLine_name(_tmpLine_name);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpLine_length;
        _tmpLine_length = _cursor.getString(_cursorIndexOfLineLength);
        _item.setLine_length(_tmpLine_length);
        final int _tmpStroke_color;
        _tmpStroke_color = _cursor.getInt(_cursorIndexOfStrokeColor);
        _item.setStroke_color(_tmpStroke_color);
        final String _tmpStroke_width;
        _tmpStroke_width = _cursor.getString(_cursorIndexOfStrokeWidth);
        _item.setStroke_width(_tmpStroke_width);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final long _tmpCreated_date;
        _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Line> getAllLinesFilterGroupName(final String group_name) {
    final String _sql = "SELECT * FROM Lines where group_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "line_name");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLine_name;
        _tmpLine_name = _cursor.getString(_cursorIndexOfLineName);
        _item.setLine_name(_tmpLine_name);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpLine_length;
        _tmpLine_length = _cursor.getString(_cursorIndexOfLineLength);
        _item.setLine_length(_tmpLine_length);
        final int _tmpStroke_color;
        _tmpStroke_color = _cursor.getInt(_cursorIndexOfStrokeColor);
        _item.setStroke_color(_tmpStroke_color);
        final String _tmpStroke_width;
        _tmpStroke_width = _cursor.getString(_cursorIndexOfStrokeWidth);
        _item.setStroke_width(_tmpStroke_width);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final long _tmpCreated_date;
        _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        _item.setCreated_date(_tmpCreated_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
