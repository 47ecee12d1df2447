/*
 * Runs a prepared payouts query against the database held by its dao and turns each result row
 * into a CachedPayout. Both dao and statement must be set before call() runs. The SQL and its
 * bound arguments come from whoever builds the statement; this class only reads the five named
 * columns.
 */
package ng.verifyme.agent.cache.daos;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ng.verifyme.agent.cache.models.CachedPayout;

class CachedPayoutsCallable implements Callable<List<CachedPayout>> {
    CachedPayoutDao_Impl dao;
    RoomSQLiteQuery statement;

    @Override
    public List<CachedPayout> call() {
        // Each call runs the query again and closes its cursor in finally, even when the mapping
        // throws.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Columns are found by name, so their order in the result does not matter, but each
            // must exist or getColumnIndexOrThrow throws.
            final int _cursorIndexOfPayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "payout_id");
            final int _cursorIndexOfVerificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationType");
            final int _cursorIndexOfTotalNoOfVerifications = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfVerifications");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
            // Setting the capacity from the row count means the list does not have to grow.
            final List<CachedPayout> _result = new ArrayList<CachedPayout>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CachedPayout _item;
                final int _tmpPayoutId;
                _tmpPayoutId = _cursor.getInt(_cursorIndexOfPayoutId);
                final String _tmpVerificationType;
                // SQL NULL becomes Java null for each text field, matching how the insertion
                // adapter stores absent values.
                if (_cursor.isNull(_cursorIndexOfVerificationType)) {
                    _tmpVerificationType = null;
                } else {
                    _tmpVerificationType = _cursor.getString(_cursorIndexOfVerificationType);
                }
                final String _tmpTotalNoOfVerifications;
                if (_cursor.isNull(_cursorIndexOfTotalNoOfVerifications)) {
                    _tmpTotalNoOfVerifications = null;
                } else {
                    _tmpTotalNoOfVerifications = _cursor.getString(_cursorIndexOfTotalNoOfVerifications);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpPaidAt;
                if (_cursor.isNull(_cursorIndexOfPaidAt)) {
                    _tmpPaidAt = null;
                } else {
                    _tmpPaidAt = _cursor.getString(_cursorIndexOfPaidAt);
                }
                // The argument order must match the CachedPayout constructor; the four Strings
                // would accept a swap without a compile error.
                _item = new CachedPayout(_tmpPayoutId,_tmpVerificationType,_tmpTotalNoOfVerifications,_tmpAmount,_tmpPaidAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is released only when this object is garbage collected, so call() can run
        // again with the same bound statement until then.
        statement.release();
    }
}
