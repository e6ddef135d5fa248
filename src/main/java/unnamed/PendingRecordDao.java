/*
 * Wraps the ORMLite Dao for LockOpenHistory rows from the shared ElockDatabaseHelper, saving
 * single rows and reading back pending ones. Construction throws IllegalStateException when the
 * Dao cannot be made.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public final class PendingRecordDao {

    private Dao<LockOpenHistory, Integer> dao;
    private ElockDatabaseHelper dbHelper;

    /**
     * If getDao fails, the error is logged and an IllegalStateException is thrown.
     */
    public PendingRecordDao(Context context) {
        try {
            dbHelper = ElockDatabaseHelper.getInstance(context);
            dao = dbHelper.getDao(LockOpenHistory.class);
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
            throw new IllegalStateException("Unable to create LockOpenHistory dao", e);
        }
    }

    public final void save(LockOpenHistory lockOpenHistory) {
        try {
            // Inserts a new row or updates the row with the same id. Failures are only logged.
            dao.createOrUpdate(lockOpenHistory);
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final List<LockOpenHistory> query() {
        List<LockOpenHistory> lockOpenHistoryList = null;
        try {
            // Returns at most 100 rows whose isDel column equals "0". On an SQLException the
            // result stays null, so callers must check for null.
            lockOpenHistoryList = dao.queryBuilder().limit(100L).where().eq("isDel", "0").query();
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
        return lockOpenHistoryList;
    }
}
