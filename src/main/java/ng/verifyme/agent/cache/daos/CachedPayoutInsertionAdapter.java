/*
 * Binds one CachedPayout to an INSERT OR REPLACE into the payouts table. It fills the five
 * placeholders in the order the column list names them and stores each absent text field as SQL
 * NULL.
 */
package ng.verifyme.agent.cache.daos;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ng.verifyme.agent.cache.models.CachedPayout;

class CachedPayoutInsertionAdapter extends EntityInsertionAdapter<CachedPayout> {
    CachedPayoutDao_Impl dao;

    @Override
    public void bind(SupportSQLiteStatement stmt, CachedPayout value) {
        // The payout id is bound as given; with no nullif wrapper, an id of 0 is stored as 0.
        stmt.bindLong(1, value.getId());
        if (value.getVerificationType() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getVerificationType());
        }
        if (value.getTotalNoOfVerifications() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTotalNoOfVerifications());
        }
        if (value.getAmount() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getAmount());
        }
        if (value.getPaidAt() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getPaidAt());
        }
    }

    @Override
    public String createQuery() {
        // The column order here sets the bind indices 1 to 5 used above. OR REPLACE means a payout
        // that conflicts with an existing row replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `payouts` (`payout_id`,`verificationType`,`totalNoOfVerifications`,`amount`,`paidAt`) VALUES (?,?,?,?,?)";
    }

    protected CachedPayoutInsertionAdapter() {
        super(null);
    }
}
