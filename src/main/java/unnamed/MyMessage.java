/*
 * Maps one row of the t_my_message table through ORMLite under a database-generated id. Each row
 * is a message with its data, type, time, date text, read flag and url, all stored as strings.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_my_message")
public class MyMessage {
    @DatabaseField(generatedId = true)
    Integer id;

    @DatabaseField
    String msgData;

    @DatabaseField
    String msgType;

    @DatabaseField
    String msgTime;

    @DatabaseField
    String dateStr;

    @DatabaseField
    String isRead;

    @DatabaseField
    String retain1;

    @DatabaseField
    String retain2;

    @DatabaseField
    String retain3;

    @DatabaseField
    String retain4;

    @DatabaseField
    String url;

}
