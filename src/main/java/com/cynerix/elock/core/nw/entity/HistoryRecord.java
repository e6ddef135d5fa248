package com.cynerix.elock.core.nw.entity;

/**
 * One past opening of a lock, as the open records hold it.
 */
public class HistoryRecord extends LockOpenRecord {
    private static final long serialVersionUID = 1L;
}
