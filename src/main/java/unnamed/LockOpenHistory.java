/*
 * Maps one row of the t_lock_open_history table through ORMLite. Each row records a lock opening
 * with its user, date, location, battery and version values, all kept as strings.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_lock_open_history")
public class LockOpenHistory {
    /**
     * The database assigns this id on insert.
     */
    @DatabaseField(generatedId = true)
    Integer id;

    @DatabaseField
    public String lockId;

    @DatabaseField
    public String userId;

    @DatabaseField
    public String date;

    @DatabaseField
    public String latitude;

    @DatabaseField
    public String lontitude;

    @DatabaseField
    public String isDel;

    @DatabaseField
    public String battery;

    @DatabaseField
    public String lockVer;

    @DatabaseField
    public String mcuVer;

    @DatabaseField
    String retain1;

    @DatabaseField
    String retain2;

    @DatabaseField
    String retain3;

    @DatabaseField
    String retain4;



}
