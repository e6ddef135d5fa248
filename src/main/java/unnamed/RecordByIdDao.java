/*
 * Wraps the ORMLite Dao for LoginInfo rows from the shared ElockDatabaseHelper, saving rows and
 * fetching one by its id column. The constructor throws IllegalStateException when the Dao cannot
 * be created, so the methods use dao without a null check.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class RecordByIdDao {

    private Dao<LoginInfo, Integer> dao;
    private ElockDatabaseHelper dbHelper;

    /**
     * If getDao fails, the error is logged and an IllegalStateException is thrown.
     */
    public RecordByIdDao(Context context) {
        try {
            dbHelper = ElockDatabaseHelper.getInstance(context);
            dao = dbHelper.getDao(LoginInfo.class);
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
            throw new IllegalStateException("Unable to create LoginInfo dao", e);
        }
    }

    public final void save(LoginInfo recordBeanById) {
        try {
            // Inserts when the id is new and updates the stored row otherwise. Errors are logged
            // and not rethrown.
            dao.createOrUpdate(recordBeanById);
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final LoginInfo queryById(String id) {

        List<LoginInfo> loginInfoList = new ArrayList<>();
        LoginInfo loginInfo = null;
        try {
            loginInfoList = dao.queryBuilder().where().eq("id", id).query();
            // Only the first match is returned. No match and a failed query both give null.
            if (loginInfoList != null && loginInfoList.size() > 0) {
                loginInfo = loginInfoList.get(0);
            }
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
        return loginInfo;
    }
}
