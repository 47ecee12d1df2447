/*
 * Caches notifications in the local `notifications` table and reads them back a page at a time,
 * highest id first. An insertion adapter binds each CachedNotification's five fields in the column
 * order of its INSERT statement. The page query passes each cursor row to the constructor in that
 * same order. Each insert call commits its batch as one transaction, and the page query runs only
 * when its Flowable is subscribed.
 */
package ng.verifyme.agent.cache.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ng.verifyme.agent.cache.models.CachedNotification;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedNotificationDao_Impl extends CachedNotificationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CachedNotification> insertionAdapter;

  public CachedNotificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CachedNotification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, leaving the key to the database. A
        // nonzero id is stored as given and, under OR REPLACE, replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `notifications` (`notification_id`,`title`,`body`,`type`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedNotification value) {
        // The id is bound as given here; the switch from 0 to NULL happens in the SQL above.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBody());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        // timeStamp is a text column, so whatever string the model holds is stored and returned
        // unparsed.
        if (value.getTimeStamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTimeStamp());
        }
      }
    };
  }

  @Override
  public void insertNotifications(final List<CachedNotification> cachedNotifications) {
    db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction, so a failure on any notification rolls back every
    // row this call inserted.
    db.beginTransaction();
    try {
      insertionAdapter.insert(cachedNotifications);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CachedNotification>> getNotificationsPage(final int offset, final int limit) {
    // Rows come back highest id first. With offset 0 and limit 20 the 20 highest notification ids
    // are returned, and offset 20 gives the next 20. limit is bound at position 1 and offset at 2,
    // the opposite of the method's argument order.
    final String _sql = "SELECT * FROM notifications ORDER BY notification_id DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The query runs on subscription, not here; each subscription runs it again and emits one list
    // before completing.
    return Flowable.fromCallable(new Callable<List<CachedNotification>>() {
      @Override
      public List<CachedNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final List<CachedNotification> _result = new ArrayList<CachedNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedNotification _item;
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            // The arguments must stay in the constructor's order; four neighbouring Strings would
            // accept a swap without a compile error.
            _item = new CachedNotification(_tmpNotificationId,_tmpTitle,_tmpBody,_tmpType,_tmpTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage collected, since later
      // subscriptions reuse the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
