// Stand-in for the Moloco SDK's crash-report query job (decompiler name d): runs the query on the
// DAO's database and reads its rows, in column order; kind 0 gives the first row or null, kind 1
// the list.
package com.moloco.sdk.internal.error.crash.data.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.ji3;

public class d implements Callable<Object> {
    private final int kind;
    private final g dao;
    private final ji3 query;

    public d(int kind, g dao, ji3 query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        List<h> rows = new ArrayList<>();
        Cursor cursor = ((CrashReportDb_Impl) dao.a).query(query, null);
        try {
            while (cursor.moveToNext()) {
                rows.add(new h(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getLong(5), cursor.getInt(6), cursor.getLong(7), cursor.getLong(8)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        if (kind == 0) {
            return rows.isEmpty() ? null : rows.get(0);
        }
        return rows;
    }
}
