/*
 * Stores CachedProperty records in the SQLite table `property` through Room and reads them back.
 * Writes go through a replace-on-conflict bulk insert, a delete by one id, a delete by a list of
 * ids, and a superclass update routine, each wrapped in a transaction on the shared RoomDatabase.
 * Reads come from a status-filtered paged query that builds CachedProperty objects from a cursor
 * and emits them through an RxJava Flowable. The insert column list, the bind indices in the
 * adapter and the constructor argument order on read all follow one 33-column order and must
 * change together.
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

import ng.verifyme.agent.cache.models.CachedProperty;

public final class CachedPropertyDao_Impl extends CachedPropertyDao {
  /**
   * Database that every method in this class compiles statements on and opens transactions
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertProperties, so the insert SQL and its
   * binding logic live in one place.
   */
  private final EntityInsertionAdapter<CachedProperty> __insertionAdapterOfCachedProperty;

  /**
   * Single-row delete statement shared across calls; deleteById must acquire it and release it on
   * every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePropertyById;

  public CachedPropertyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedProperty = new EntityInsertionAdapter<CachedProperty>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose property_id already exists is deleted and rewritten,
        // so saving a property that is already cached refreshes it instead of failing. There are
        // 33 columns and 33 placeholders, and the position of a column in this list is the index
        // used to bind it.
        return "INSERT OR REPLACE INTO `property` (`property_id`,`isAsset`,`price`,`specialPrice`,`slaHour`,`slaElapse`,`isLate`,`timeToCompletion`,`agentCommission`,`agentComment`,`statusId`,`propertyName`,`propertyType`,`requestedAt`,`latitude`,`longitude`,`agentLatitude`,`agentLongitude`,`city`,`phone`,`street`,`propertyCost`,`scheduleDate`,`propertyPhoto1`,`propertyPhoto2`,`propertyPhoto3`,`propertyPhoto4`,`propertyPhoto5`,`propertyPhoto6`,`propertyPhoto7`,`propertyPhoto8`,`propertyPhoto9`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CachedProperty value) {
        // Bind indices are 1-based and match the column list above: property_id is 1, isAsset is
        // 2, and so on through timestamp at 33. Adding or reordering a column means changing this
        // method, the query text and the read loop in getPropertiesPage together.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as INTEGER 0 or 1. The read side treats any nonzero value as true.
        _tmp = value.isAsset() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getPrice());
        stmt.bindLong(4, value.getSpecialPrice());
        stmt.bindLong(5, value.getSlaHour());
        // Nullable text fields are bound as SQL NULL rather than skipped, so every placeholder is
        // always filled. The reader checks isNull and restores Java null.
        if (value.getSlaElapse() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlaElapse());
        }
        final int _tmp_1;
        _tmp_1 = value.isLate() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getTimeToCompletion());
        // agentCommission is the only non-coordinate field stored as REAL; the int fields around
        // it go through bindLong, which widens them without loss.
        stmt.bindDouble(9, value.getAgentCommission());
        if (value.getAgentComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAgentComment());
        }
        stmt.bindLong(11, value.getStatusId());
        if (value.getPropertyName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPropertyName());
        }
        if (value.getPropertyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPropertyType());
        }
        if (value.getRequestedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRequestedAt());
        }
        // Property and agent coordinates are stored as REAL and read back with getDouble at the
        // same positions.
        stmt.bindDouble(15, value.getLatitude());
        stmt.bindDouble(16, value.getLongitude());
        stmt.bindDouble(17, value.getAgentLatitude());
        stmt.bindDouble(18, value.getAgentLongitude());
        if (value.getCity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCity());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStreet());
        }
        stmt.bindLong(22, value.getPropertyCost());
        if (value.getScheduleDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getScheduleDate());
        }
        if (value.getPropertyPhoto1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPropertyPhoto1());
        }
        if (value.getPropertyPhoto2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPropertyPhoto2());
        }
        if (value.getPropertyPhoto3() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPropertyPhoto3());
        }
        if (value.getPropertyPhoto4() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPropertyPhoto4());
        }
        if (value.getPropertyPhoto5() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPropertyPhoto5());
        }
        if (value.getPropertyPhoto6() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPropertyPhoto6());
        }
        if (value.getPropertyPhoto7() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPropertyPhoto7());
        }
        if (value.getPropertyPhoto8() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPropertyPhoto8());
        }
        if (value.getPropertyPhoto9() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPropertyPhoto9());
        }
        // timestamp is the only long field and is read back with getLong, so values beyond int
        // range survive the round trip.
        stmt.bindLong(33, value.getTimestamp());
      }
    };
    // Room hands out this statement through acquire/release, so it can be reused across calls
    // rather than compiled each time.
    this.__preparedStmtOfDeletePropertyById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM property WHERE property_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertProperties(final List<CachedProperty> saveProperties) {
    // Room's guard that throws if this blocking call is made while a suspending transaction holds
    // the database.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row fails, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row from this call, so a partial list is never left
    // behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedProperty.insert(saveProperties);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when the transaction was marked successful; otherwise it rolls
      // back. It sits in finally so the transaction is closed even when insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Integer> propertyIds) {
    __db.assertNotSuspendingTransaction();
    // Builds the SQL with one placeholder per id. For ids [4, 7, 9] the text becomes "DELETE FROM
    // property WHERE property_id IN(?,?,?)", with 4, 7 and 9 bound to indices 1, 2 and 3. An empty
    // list gives "IN()", which SQLite accepts and which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM property WHERE property_id IN(");
    final int _inputSize = propertyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the placeholder count depends on the list size, so
    // there is no cached statement to reuse here.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : propertyIds) {
      // A null entry is bound as NULL. `property_id IN (..., NULL)` never matches through that
      // entry, so null ids delete nothing while the other ids still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded. Ids with no matching row are ignored
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int propertyId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another caller holds it. It
    // must be handed back with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePropertyById.acquire();
    _stmt.bindLong(1, propertyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction inside finally, so the statement returns to the
      // shared slot even when the delete throws.
      __preparedStmtOfDeletePropertyById.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CachedProperty>> getPropertiesPage(final float offset, final float limit,
      final float statusId) {
    // Parameters are bound in SQL order (statusId, limit, offset), not in method-argument order
    // (offset, limit, statusId). For example, getPropertiesPage(20, 10, 3) binds 3, 10, 20 and
    // returns up to 10 rows whose statusId is 3, skipping the first 20 that match.
    final String _sql = "SELECT * FROM property WHERE statusId = ? LIMIT ? OFFSET ?";
    // Takes a pooled RoomSQLiteQuery sized for three arguments. The binding is done once here,
    // outside the Callable, so every run of the Callable uses the same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindDouble(1, statusId);
    _statement.bindDouble(2, limit);
    _statement.bindDouble(3, offset);
    // Flowable.fromCallable runs the query on the subscribing thread once per subscription, emits
    // a single list and completes. Later changes to the table are not pushed to existing
    // subscribers.
    return Flowable.fromCallable(new Callable<List<CachedProperty>>() {
      @Override
      public List<CachedProperty> call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal. Rows are read straight from the live cursor, which finally closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the row loop, rather than per row.
          // getColumnIndexOrThrow throws if the table lacks a column, so a schema that drifts from
          // this list fails loudly instead of reading the wrong column.
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfIsAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "isAsset");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "specialPrice");
          final int _cursorIndexOfSlaHour = CursorUtil.getColumnIndexOrThrow(_cursor, "slaHour");
          final int _cursorIndexOfSlaElapse = CursorUtil.getColumnIndexOrThrow(_cursor, "slaElapse");
          final int _cursorIndexOfIsLate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLate");
          final int _cursorIndexOfTimeToCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToCompletion");
          final int _cursorIndexOfAgentCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "agentCommission");
          final int _cursorIndexOfAgentComment = CursorUtil.getColumnIndexOrThrow(_cursor, "agentComment");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyType");
          final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAgentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "agentLatitude");
          final int _cursorIndexOfAgentLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "agentLongitude");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfPropertyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyCost");
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDate");
          final int _cursorIndexOfPropertyPhoto1 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto1");
          final int _cursorIndexOfPropertyPhoto2 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto2");
          final int _cursorIndexOfPropertyPhoto3 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto3");
          final int _cursorIndexOfPropertyPhoto4 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto4");
          final int _cursorIndexOfPropertyPhoto5 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto5");
          final int _cursorIndexOfPropertyPhoto6 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto6");
          final int _cursorIndexOfPropertyPhoto7 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto7");
          final int _cursorIndexOfPropertyPhoto8 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto8");
          final int _cursorIndexOfPropertyPhoto9 = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyPhoto9");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is pre-sized to the row count. A page with no matching rows returns an empty
          // list, never null.
          final List<CachedProperty> _result = new ArrayList<CachedProperty>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedProperty _item;
            final int _tmpPropertyId;
            _tmpPropertyId = _cursor.getInt(_cursorIndexOfPropertyId);
            final boolean _tmpIsAsset;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAsset);
            // Reverses the 0/1 encoding used in bind; any nonzero stored value becomes true.
            _tmpIsAsset = _tmp != 0;
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpSpecialPrice;
            _tmpSpecialPrice = _cursor.getInt(_cursorIndexOfSpecialPrice);
            final int _tmpSlaHour;
            _tmpSlaHour = _cursor.getInt(_cursorIndexOfSlaHour);
            final String _tmpSlaElapse;
            // Checking isNull first keeps a stored NULL as Java null instead of whatever getString
            // would give for it.
            if (_cursor.isNull(_cursorIndexOfSlaElapse)) {
              _tmpSlaElapse = null;
            } else {
              _tmpSlaElapse = _cursor.getString(_cursorIndexOfSlaElapse);
            }
            final boolean _tmpIsLate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLate);
            _tmpIsLate = _tmp_1 != 0;
            final int _tmpTimeToCompletion;
            _tmpTimeToCompletion = _cursor.getInt(_cursorIndexOfTimeToCompletion);
            final double _tmpAgentCommission;
            _tmpAgentCommission = _cursor.getDouble(_cursorIndexOfAgentCommission);
            final String _tmpAgentComment;
            if (_cursor.isNull(_cursorIndexOfAgentComment)) {
              _tmpAgentComment = null;
            } else {
              _tmpAgentComment = _cursor.getString(_cursorIndexOfAgentComment);
            }
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            final String _tmpPropertyType;
            if (_cursor.isNull(_cursorIndexOfPropertyType)) {
              _tmpPropertyType = null;
            } else {
              _tmpPropertyType = _cursor.getString(_cursorIndexOfPropertyType);
            }
            final String _tmpRequestedAt;
            if (_cursor.isNull(_cursorIndexOfRequestedAt)) {
              _tmpRequestedAt = null;
            } else {
              _tmpRequestedAt = _cursor.getString(_cursorIndexOfRequestedAt);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpAgent_latitude;
            _tmpAgent_latitude = _cursor.getDouble(_cursorIndexOfAgentLatitude);
            final double _tmpAgent_longitude;
            _tmpAgent_longitude = _cursor.getDouble(_cursorIndexOfAgentLongitude);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final int _tmpProperty_cost;
            _tmpProperty_cost = _cursor.getInt(_cursorIndexOfPropertyCost);
            final String _tmpSchedule_date;
            if (_cursor.isNull(_cursorIndexOfScheduleDate)) {
              _tmpSchedule_date = null;
            } else {
              _tmpSchedule_date = _cursor.getString(_cursorIndexOfScheduleDate);
            }
            final String _tmpProperty_photo1;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto1)) {
              _tmpProperty_photo1 = null;
            } else {
              _tmpProperty_photo1 = _cursor.getString(_cursorIndexOfPropertyPhoto1);
            }
            final String _tmpProperty_photo2;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto2)) {
              _tmpProperty_photo2 = null;
            } else {
              _tmpProperty_photo2 = _cursor.getString(_cursorIndexOfPropertyPhoto2);
            }
            final String _tmpProperty_photo3;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto3)) {
              _tmpProperty_photo3 = null;
            } else {
              _tmpProperty_photo3 = _cursor.getString(_cursorIndexOfPropertyPhoto3);
            }
            final String _tmpProperty_photo4;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto4)) {
              _tmpProperty_photo4 = null;
            } else {
              _tmpProperty_photo4 = _cursor.getString(_cursorIndexOfPropertyPhoto4);
            }
            final String _tmpProperty_photo5;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto5)) {
              _tmpProperty_photo5 = null;
            } else {
              _tmpProperty_photo5 = _cursor.getString(_cursorIndexOfPropertyPhoto5);
            }
            final String _tmpProperty_photo6;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto6)) {
              _tmpProperty_photo6 = null;
            } else {
              _tmpProperty_photo6 = _cursor.getString(_cursorIndexOfPropertyPhoto6);
            }
            final String _tmpProperty_photo7;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto7)) {
              _tmpProperty_photo7 = null;
            } else {
              _tmpProperty_photo7 = _cursor.getString(_cursorIndexOfPropertyPhoto7);
            }
            final String _tmpProperty_photo8;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto8)) {
              _tmpProperty_photo8 = null;
            } else {
              _tmpProperty_photo8 = _cursor.getString(_cursorIndexOfPropertyPhoto8);
            }
            final String _tmpProperty_photo9;
            if (_cursor.isNull(_cursorIndexOfPropertyPhoto9)) {
              _tmpProperty_photo9 = null;
            } else {
              _tmpProperty_photo9 = _cursor.getString(_cursorIndexOfPropertyPhoto9);
            }
            final long _tmpTimestamp;
            // Read as long to match the bindLong in the adapter; getInt here would truncate large
            // values.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Arguments follow the same 33-column order as the INSERT list, so this call depends
            // on CachedProperty's constructor keeping that parameter order.
            _item = new CachedProperty(_tmpPropertyId,_tmpIsAsset,_tmpPrice,_tmpSpecialPrice,_tmpSlaHour,_tmpSlaElapse,_tmpIsLate,_tmpTimeToCompletion,_tmpAgentCommission,_tmpAgentComment,_tmpStatusId,_tmpPropertyName,_tmpPropertyType,_tmpRequestedAt,_tmpLatitude,_tmpLongitude,_tmpAgent_latitude,_tmpAgent_longitude,_tmpCity,_tmpPhone,_tmpStreet,_tmpProperty_cost,_tmpSchedule_date,_tmpProperty_photo1,_tmpProperty_photo2,_tmpProperty_photo3,_tmpProperty_photo4,_tmpProperty_photo5,_tmpProperty_photo6,_tmpProperty_photo7,_tmpProperty_photo8,_tmpProperty_photo9,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row read throws
          // partway through the page.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is garbage-collected, not after each
      // run. This keeps the bound statement valid for repeated subscriptions to the same Flowable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public List<Integer> updateProperty(final List<CachedProperty> properties,
      final List<CachedProperty> cachedProperties) {
    // Any writes the superclass logic makes through this DAO commit together, or roll back
    // together if it throws. The result list is returned only after the transaction has ended
    // successfully.
    __db.beginTransaction();
    final List<Integer> _result;
    try {
      _result = super.updateProperty(properties, cachedProperties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  /**
   * Returns an empty list because every column here maps directly to a primitive, String or long,
   * so Room needs no TypeConverter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
