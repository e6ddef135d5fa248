/*
 * Maps one row of the t_login_info table through ORMLite, keyed by a caller-set id. It holds the
 * sync and last-open times, a MAC and a count of invalid openings.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_login_info")
public class LoginInfo {

    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String mid;

    @DatabaseField
    public Long listSyncTime;

    @DatabaseField
    Long lastOpenTime;

    @DatabaseField
    String mac;



    @DatabaseField
    String invalidOpenCount;

    @DatabaseField
    public String retain1;

    @DatabaseField
    String retain2;

    @DatabaseField
    String retain3;

    @DatabaseField
    String retain4;

}
