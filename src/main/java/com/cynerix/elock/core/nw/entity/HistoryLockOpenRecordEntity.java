/*
 * Wraps a list of HistoryRecord entries with the raw JSON from CommonEntity. The list starts as an
 * empty ArrayList, so getData is non-null unless setData(null) is called.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryLockOpenRecordEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<HistoryRecord> data = new ArrayList();

    public List<HistoryRecord> getData() {
        return data;
    }

    public void setData(List<HistoryRecord> data) {
        this.data = data;
    }
}
