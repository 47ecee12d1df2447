/*
 * Stores address records in the local `address` table and reads them back one page at a time. Rows
 * are written through an insertion adapter that binds all 31 columns of a CachedAddress in a fixed
 * order. They are read by looking up each column by name and passing the values to the
 * constructor, so the INSERT column list, the bind indices and the read code must change together.
 * Business photo lists pass through one shared Converters instance in both directions. Inserts and
 * deletes each run in their own transaction, and the page query runs only when the returned
 * Flowable is subscribed.
 */
package ng.verifyme.agent.cache.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ng.verifyme.agent.cache.converter.Converters;
import ng.verifyme.agent.cache.models.CachedAddress;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedAddressDao_Impl extends CachedAddressDao {
  // Every statement and query here runs against this database, and it also opens and closes the
  // transactions used below.
  private final RoomDatabase db;

  // Built once in the constructor and reused by each insert call; because its SQL uses INSERT OR
  // REPLACE, a conflicting row is replaced rather than causing a failure.
  private final EntityInsertionAdapter<CachedAddress> insertionAdapter;

  // Turns the businessPhotos list into one stored string on write and back into a list on read;
  // the same instance serves both directions, so getAddressesPage parses what bind wrote.
  private final Converters __converters = new Converters();

  // Compiled once and shared across deleteById calls; each acquire must be matched by a release,
  // which deleteById does in its finally block.
  private final SharedSQLiteStatement deleteByIdStatement;

  public CachedAddressDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CachedAddress>(__db) {
      @Override
      public String createQuery() {
        // The 31 column names match bind indices 1 to 31 one for one, so adding a field means
        // adding a column, a placeholder and a bind call at the matching index. OR REPLACE removes
        // any existing row that breaks a uniqueness constraint and then writes the new one, so
        // inserting an address again overwrites the stored copy.
        return "INSERT OR REPLACE INTO `address` (`address_id`,`firstname`,`lastname`,`phone`,`gender`,`formattedAddress`,`assignedAt`,`completedAt`,`createdAt`,`status`,`subStatus`,`dueDate`,`requestedAt`,`slaHour`,`isBusiness`,`isLate`,`businessArea`,`businessPhotos`,`businessNameFound`,`canContactPoc`,`businessName`,`businessType`,`rcNumber`,`price`,`lga`,`email`,`state`,`latitude`,`longitude`,`comment`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedAddress value) {
        // The id is bound as given, with no nullif wrapper, so an id of 0 is stored as 0 rather
        // than left for the database to assign.
        statement.bindLong(1, value.getId());
        // Each nullable text field takes the NULL branch when absent, so a missing value is stored
        // as SQL NULL and read back as null by getAddressesPage.
        if (value.getFirstname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstname());
        }
        if (value.getLastname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastname());
        }
        if (value.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhone());
        }
        if (value.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGender());
        }
        if (value.getFormattedAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFormattedAddress());
        }
        if (value.getAssignedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAssignedAt());
        }
        if (value.getCompletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCompletedAt());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreatedAt());
        }
        if (value.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getStatus());
        }
        if (value.getSubStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSubStatus());
        }
        if (value.getDueDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDueDate());
        }
        if (value.getRequestedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getRequestedAt());
        }
        if (value.getSlaHour() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSlaHour());
        }
        // Booleans are stored as 1 for true and 0 for false; getAddressesPage reads any nonzero
        // value back as true.
        final int _tmp;
        _tmp = value.isBusiness() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLate() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        if (value.getBusinessArea() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getBusinessArea());
        }
        final String _tmp_2;
        // Whether NULL or text is stored depends on the converter's result, not on the list
        // itself, so whatever fromStringList returns for a null or empty list is what ends up in
        // the column.
        _tmp_2 = __converters.fromStringList(value.getBusinessPhotos());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_2);
        }
        if (value.getBusinessNameFound() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getBusinessNameFound());
        }
        final int _tmp_3;
        _tmp_3 = value.getCanContactPoc() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        if (value.getBusinessName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getBusinessName());
        }
        if (value.getBusinessType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getBusinessType());
        }
        if (value.getRcNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getRcNumber());
        }
        if (value.getPrice() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getPrice());
        }
        if (value.getLga() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getLga());
        }
        if (value.getEmail() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getEmail());
        }
        if (value.getState() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getState());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getLongitude());
        }
        if (value.getComment() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getComment());
        }
        // timestamp is a primitive long, so it has no null branch; it is bound as a long and read
        // back with getLong, which keeps its full 64-bit range.
        statement.bindLong(31, value.getTimestamp());
      }
    };
    // Deletes a single row; the one placeholder takes the address_id.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address WHERE address_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAddresses(final List<CachedAddress> cachedAddresses) {
    db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row fails, endTransaction rolls back
    // the rows already written by this call, and a large batch does not pay for a separate commit
    // per row.
    db.beginTransaction();
    try {
      insertionAdapter.insert(cachedAddresses);
      // Reached only when every row was inserted; without this call, endTransaction would roll the
      // whole batch back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public List<Integer> updateAddresses(final List<CachedAddress> addresses,
      final List<CachedAddress> cachedAddresses) {
    // All work in the base updateAddresses commits or rolls back together. An exception from it
    // skips setTransactionSuccessful, so nothing it wrote is kept, and the exception still reaches
    // the caller.
    db.beginTransaction();
    try {
      final List<Integer> _result = super.updateAddresses(addresses, cachedAddresses);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // The arguments are bound now, but the Callable runs the query only when the Flowable is
  // subscribed, on the subscribing thread. Each subscription runs the query again and emits one
  // list, then completes. Nothing is emitted again when the table changes.
  @Override
  public Flowable<List<CachedAddress>> getAddressesPage(final int offset, final int limit,
      final String status) {
    // Parameters are bound by position: status at 1, limit at 2 and offset at 3, which is not the
    // order of the method's arguments. For example, offset 20 and limit 10 skip the first 20
    // matching rows and return up to the next 10. With no ORDER BY, which rows land on which page
    // follows SQLite's scan order.
    final String _sql = "SELECT * FROM address WHERE status = ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null status binds NULL, and in SQL `status = NULL` is never true, so a null status yields
    // an empty list rather than the rows whose status is null.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return Flowable.fromCallable(new Callable<List<CachedAddress>>() {
      @Override
      public List<CachedAddress> call() throws Exception {
        // The cursor is closed in finally, whether the mapping below finishes or throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a column is missing, and that exception reaches the
          // Flowable's subscriber as an error.
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedAddress");
          final int _cursorIndexOfAssignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedAt");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
          final int _cursorIndexOfSlaHour = CursorUtil.getColumnIndexOrThrow(_cursor, "slaHour");
          final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
          final int _cursorIndexOfIsLate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLate");
          final int _cursorIndexOfBusinessArea = CursorUtil.getColumnIndexOrThrow(_cursor, "businessArea");
          final int _cursorIndexOfBusinessPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhotos");
          final int _cursorIndexOfBusinessNameFound = CursorUtil.getColumnIndexOrThrow(_cursor, "businessNameFound");
          final int _cursorIndexOfCanContactPoc = CursorUtil.getColumnIndexOrThrow(_cursor, "canContactPoc");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfRcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rcNumber");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLga = CursorUtil.getColumnIndexOrThrow(_cursor, "lga");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count so the list does not have to grow while rows are added.
          final List<CachedAddress> _result = new ArrayList<CachedAddress>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedAddress _item;
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpFirstname;
            // Each text column maps SQL NULL back to Java null, mirroring the NULL binding on
            // insert.
            if (_cursor.isNull(_cursorIndexOfFirstname)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
            }
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
            }
            final String _tmpAssignedAt;
            if (_cursor.isNull(_cursorIndexOfAssignedAt)) {
              _tmpAssignedAt = null;
            } else {
              _tmpAssignedAt = _cursor.getString(_cursorIndexOfAssignedAt);
            }
            final String _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSubStatus;
            if (_cursor.isNull(_cursorIndexOfSubStatus)) {
              _tmpSubStatus = null;
            } else {
              _tmpSubStatus = _cursor.getString(_cursorIndexOfSubStatus);
            }
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpRequestedAt;
            if (_cursor.isNull(_cursorIndexOfRequestedAt)) {
              _tmpRequestedAt = null;
            } else {
              _tmpRequestedAt = _cursor.getString(_cursorIndexOfRequestedAt);
            }
            final String _tmpSlaHour;
            if (_cursor.isNull(_cursorIndexOfSlaHour)) {
              _tmpSlaHour = null;
            } else {
              _tmpSlaHour = _cursor.getString(_cursorIndexOfSlaHour);
            }
            // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
            // false.
            final boolean _tmpIsBusiness;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBusiness);
            _tmpIsBusiness = _tmp != 0;
            final boolean _tmpIsLate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLate);
            _tmpIsLate = _tmp_1 != 0;
            final String _tmpBusinessArea;
            if (_cursor.isNull(_cursorIndexOfBusinessArea)) {
              _tmpBusinessArea = null;
            } else {
              _tmpBusinessArea = _cursor.getString(_cursorIndexOfBusinessArea);
            }
            final List<String> _tmpBusinessPhotos;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBusinessPhotos)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBusinessPhotos);
            }
            // The converter receives null when the column is NULL, so how it handles null decides
            // whether the model gets a null list or an empty one.
            _tmpBusinessPhotos = __converters.toStringList(_tmp_2);
            final String _tmpBusinessNameFound;
            if (_cursor.isNull(_cursorIndexOfBusinessNameFound)) {
              _tmpBusinessNameFound = null;
            } else {
              _tmpBusinessNameFound = _cursor.getString(_cursorIndexOfBusinessNameFound);
            }
            final boolean _tmpCanContactPoc;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanContactPoc);
            _tmpCanContactPoc = _tmp_3 != 0;
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            final String _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
            }
            final String _tmpRcNumber;
            if (_cursor.isNull(_cursorIndexOfRcNumber)) {
              _tmpRcNumber = null;
            } else {
              _tmpRcNumber = _cursor.getString(_cursorIndexOfRcNumber);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpLga;
            if (_cursor.isNull(_cursorIndexOfLga)) {
              _tmpLga = null;
            } else {
              _tmpLga = _cursor.getString(_cursorIndexOfLga);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The argument order must match the CachedAddress constructor exactly; many
            // neighbouring arguments are Strings, so swapping two would still compile and put
            // values in the wrong fields.
            _item = new CachedAddress(_tmpAddressId,_tmpFirstname,_tmpLastname,_tmpPhone,_tmpGender,_tmpFormattedAddress,_tmpAssignedAt,_tmpCompletedAt,_tmpCreatedAt,_tmpStatus,_tmpSubStatus,_tmpDueDate,_tmpRequestedAt,_tmpSlaHour,_tmpIsBusiness,_tmpIsLate,_tmpBusinessArea,_tmpBusinessPhotos,_tmpBusinessNameFound,_tmpCanContactPoc,_tmpBusinessName,_tmpBusinessType,_tmpRcNumber,_tmpPrice,_tmpLga,_tmpEmail,_tmpState,_tmpLatitude,_tmpLongitude,_tmpComment,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected, because each
      // new subscription runs call() again with the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteById(final int id) {
    db.assertNotSuspendingTransaction();
    // The shared statement is bound with the id before the transaction starts, and it is released
    // in finally so the next deleteById can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // An id that matches no row changes nothing and is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List<Integer> ids) {
    db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the number of placeholders depends on the list
    // size. For ids [4, 7] it becomes `DELETE FROM address WHERE address_id IN(?,?)`, with 4 bound
    // at position 1 and 7 at position 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM address WHERE address_id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, because its text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null entry binds NULL, which never matches under IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All listed rows are removed in one transaction, so the delete is all or nothing.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
