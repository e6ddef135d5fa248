/*
 * Maps one row of the t_lock_list table through ORMLite. Each row holds a lock's details as seen
 * by one user, from the MAC and versions to validity, deposit and settings data.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_lock_list")
public class LockRecord {
    /**
     * This primary key is set by the caller rather than generated, so it must be filled in before
     * the row is saved.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String mac;

    @DatabaseField
    public String isParent;

    @DatabaseField
    public String hdVer;

    @DatabaseField
    public String officeMode;

    @DatabaseField
    public String state;

    @DatabaseField
    public Integer listNo;


    /**
     * Marked uniqueCombo together with userId, so the pair of lockId and userId must be unique
     * across rows, while each value alone may repeat.
     */
    @DatabaseField(uniqueCombo = true)
    public String lockId;

    @DatabaseField
    public String lockName;

    @DatabaseField
    public String ownerType;

    @DatabaseField
    public String retain1;

    @DatabaseField
    String retain2;

    @DatabaseField
    String retain3;

    @DatabaseField
    String retain4;


    @DatabaseField(uniqueCombo = true)
    public String userId;


    @DatabaseField
    public String address;

    @DatabaseField
    public String lockType;

    @DatabaseField
    public int expiresState;

    @DatabaseField
    public String expires;

    @DatabaseField
    public String validPeriodStr;

    @DatabaseField
    public String softVersion;

    @DatabaseField
    public String battery;

    @DatabaseField
    public String authIdcardNeedRealName;

    @DatabaseField
    public int depositState;

    @DatabaseField
    public String pwdTable;

    @DatabaseField
    public String rssi;

    @DatabaseField
    public String settingsData;

    @DatabaseField
    public String mcu;
}
