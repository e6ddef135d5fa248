/*
 * Opens the local SQLite database "e_lock" at schema version 16 through ORMLite and hands out Dao
 * objects for its entities. getInstance lazily creates one shared helper, and the Dao wrapper
 * classes call it and then getDao for their entity. Tables are created in two groups: five tables
 * for version 15 and the message table for version 16. onCreate runs both groups, and onUpgrade
 * reruns only the groups newer than the stored version. Each Dao is cached by entity class name
 * for the life of the helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cynerix.elock.core.nw.entity.Install;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ElockDatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static ElockDatabaseHelper instance;
    /**
     * Keyed by the entity's simple class name. Filled lazily by getDao and read only under that
     * method's lock.
     */
    private Map<String, Dao> daoCache = new HashMap<>();

    private ElockDatabaseHelper(Context applicationContext) {
        super(applicationContext, "e_lock", null, 16);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        System.out.println("@DB onCreate start");
        // Both groups run in version order on a fresh install, so a new database ends with the
        // same six tables as one upgraded to 16.
        createTablesV15(connectionSource);
        createTablesV16(connectionSource);
    }

    private static void createTablesV15(ConnectionSource connectionSource) {
        // One try covers all five tables, so the first SQLException skips the tables after it and
        // is only printed.
        try {
            System.out.println("@DB onCreate 15");
            TableUtils.createTable(connectionSource, Install.class);
            TableUtils.createTable(connectionSource, LockRecord.class);
            TableUtils.createTable(connectionSource, PhoneInfo.class);
            TableUtils.createTable(connectionSource, LoginInfo.class);
            TableUtils.createTable(connectionSource, LockOpenHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void createTablesV16(ConnectionSource connectionSource) {
        try {
            System.out.println("@DB onCreate 16");
            TableUtils.createTable(connectionSource, MyMessage.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            System.out.println("@DB onUpgrade oldVersion=" + oldVersion + " newVersion=" + newVersion);
            // Each group below the stored version is dropped and rebuilt empty, so its rows are
            // lost. Upgrading from 15 runs only the second block, and upgrading from 14 runs both.
            // An exception from any drop skips every later step and is only printed.
            if (oldVersion < 15) {
                TableUtils.dropTable(connectionSource, Install.class, true);
                TableUtils.dropTable(connectionSource, LockRecord.class, true);
                TableUtils.dropTable(connectionSource, PhoneInfo.class, true);
                TableUtils.dropTable(connectionSource, LoginInfo.class, true);
                TableUtils.dropTable(connectionSource, LockOpenHistory.class, true);
                createTablesV15(connectionSource);
            }
            if (oldVersion < 16) {
                TableUtils.dropTable(connectionSource, MyMessage.class, true);
                createTablesV16(connectionSource);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public static ElockDatabaseHelper getInstance(Context context) {
        synchronized (ElockDatabaseHelper.class) {
            // The application context is stored instead of the caller's, so the shared instance
            // does not keep an Activity alive.
            Context applicationContext = context.getApplicationContext();
            if (instance == null) {
                synchronized (ElockDatabaseHelper.class) {
                    if (instance == null) {
                        instance = new ElockDatabaseHelper(applicationContext);
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        // A cached Dao is reused. Otherwise the superclass builds one and it is stored for later
        // calls.
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();

        for (String key : daoCache.keySet()) {
            daoCache.get(key);
        }
    }
}
