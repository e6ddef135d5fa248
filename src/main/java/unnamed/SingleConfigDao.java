/*
 * Stores and reads the PhoneInfo row whose id is "1", through the shared ElockDatabaseHelper. A
 * failure to create the Dao is only logged and leaves dao null, unlike the other wrappers, which
 * throw. Both methods therefore check dao before use and quietly do nothing or return null.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class SingleConfigDao {

    private Dao<PhoneInfo, Integer> dao;
    private ElockDatabaseHelper dbHelper;

    public SingleConfigDao(Context context) {
        try {
            dbHelper = ElockDatabaseHelper.getInstance(context);
            dao = dbHelper.getDao(PhoneInfo.class);
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void save(PhoneInfo phoneInfo) {
        if (dao == null) {
            Logger2.logError(getClass().getSimpleName(), "==dao unavailable, save skipped");
            return;
        }
        try {
            // Inserts or updates by the row's id, so repeated saves with the same id keep a single
            // row.
            dao.createOrUpdate(phoneInfo);
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final PhoneInfo querySingle() {
        List<PhoneInfo> phoneInfoList = new ArrayList<>();
        PhoneInfo result = null;
        if (dao == null) {
            return result;
        }
        try {
            // The lookup is fixed to id "1". Null is returned when that row is missing, when the
            // query fails, or when dao is null.
            phoneInfoList = dao.queryBuilder().where().eq("id", "1").query();
            if (phoneInfoList.size() != 0) {
                result = phoneInfoList.get(0);
            }
        } catch (SQLException e) {
            Logger2.logError(getClass().getSimpleName(), "==SQLException " + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }
}
