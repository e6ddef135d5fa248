package com.cynerix.elock.core.nw.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table of the SDK's installs on this device.
 */
@DatabaseTable(tableName = "t_install")
public class Install {
    @DatabaseField(id = true)
    String id;
}
