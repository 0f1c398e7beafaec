package com.android.launcher3;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects each cursor row as a map of its columns; a NULL column keeps its default.
 */
public final class RowCollector {
    public final LauncherDatabase db;
    public final Map<String, Object> defaults;
    public final QueryResult.Options options;
    public final QueryResult result = new QueryResult();

    public RowCollector(LauncherDatabase db, Map<String, Object> defaults, QueryResult.Options options) {
        this.db = db;
        this.defaults = defaults;
        this.options = options;
    }

    public void collect(Cursor cursor) {
        HashMap<String, Object> row = new HashMap<>(defaults);
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    row.put(column, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    row.put(column, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    row.put(column, cursor.getBlob(i));
                    break;
                default:
                    row.put(column, cursor.getString(i));
            }
        }
        result.rows.add(row);
    }
}
