package app.sortby;

import configdao.SortByStatement;

import room.EntityInsertionAdapter;
import room.RoomDatabase;

/**
 * ConfigDb's DAO for the sort_by table; ConfigDb_Impl sets every field before it hands the DAO out.
 */
public class SortByDao {
    public RoomDatabase database;
    public EntityInsertionAdapter insertionAdapter;
    public SortByStatement deleteStatement;
    public SortByStatement clearStatement;
}
