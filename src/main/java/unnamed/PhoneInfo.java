/*
 * Maps the t_phone_info table through ORMLite as a single row, because the constructor always sets
 * id to "1". The identifier fields start as "", so buildSn on a fresh object gives "".
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_phone_info")
public class PhoneInfo {

    @DatabaseField(id = true)
    String id;

    @DatabaseField
    String mac;

    @DatabaseField
    public String imei1;

    @DatabaseField
    public String imei2;

    @DatabaseField
    public String meid;

    @DatabaseField
    public String sn;

    public final void buildSn(){
        // For example, imei1 "A", imei2 "" and meid "C" give sn "AC".
        sn = imei1 + imei2 + meid;
    }

    @DatabaseField
    String retain1;

    @DatabaseField
    String retain2;

    @DatabaseField
    String retain3;

    @DatabaseField
    String retain4;

    public PhoneInfo(){
        id = "1";
        imei1 = "";
        imei2 = "";
        meid = "";
        sn = "";
    }
}
