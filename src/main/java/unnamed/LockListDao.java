/*
 * Wraps the ORMLite Dao for LockRecord rows taken from the shared ElockDatabaseHelper. It offers
 * bulk insert, single insert-or-update, and lookup and deletion by the userId column. Each method
 * catches SQLException itself and reports it only through its return value: a count of 0, false,
 * or an empty list.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LockListDao {

    private Dao<LockRecord, Integer> dao;
    private ElockDatabaseHelper dbHelper;

    /**
     * If getDao fails, the error is printed and an IllegalStateException is thrown.
     */
    public LockListDao(Context context) {
        try {
            dbHelper = ElockDatabaseHelper.getInstance(context);
            // Because failure throws, a constructed instance always has a dao, and the methods
            // below do not check it for null.
            dao = dbHelper.getDao(LockRecord.class);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new IllegalStateException("Unable to create LockRecord dao", e);
        }
    }

    /**
     * @param lockRecordList .
     * @return 插入的记录数，出错时为0
     */
    public final int addAll(List<LockRecord> lockRecordList) {
        int createAll = 0;
        try {
            createAll = dao.create(lockRecordList);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return createAll;
    }

    public final void save(LockRecord lockRecord) {
        try {
            // createOrUpdate inserts when the record's id is not yet stored and updates the
            // existing row otherwise.
            dao.createOrUpdate(lockRecord);
        } catch (SQLException e) {
            Logger2.logError(LockListDao.class.getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * @param userId 通过userid来删除该用户所有的锁
     */
    public final boolean deleteByUserId(String userId) {
        List<LockRecord> lockRecordList = new ArrayList<>();
        try {
            // Matching rows are loaded first and then deleted as a list. The method still returns
            // true when no row belongs to the user.
            lockRecordList = dao.queryBuilder().where().eq("userId", userId).query();
            int delNum = dao.delete(lockRecordList);
            Logger2.info("LockListDao", "LockList delete size=" + delNum);
        } catch (SQLException e) {
            Logger2.logError(LockListDao.class.getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public final List<LockRecord> queryByUserId(String userId) {

        // Starts as an empty list, so a failed query returns an empty list rather than null.
        List<LockRecord> lockRecordList = new ArrayList<>();
        try {
            lockRecordList = dao.queryBuilder().where().eq("userId", userId).query();
        } catch (SQLException e) {
            Logger2.logError(LockListDao.class.getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
        return lockRecordList;
    }


}
