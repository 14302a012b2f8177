// Stand-in for the Moloco SDK's crash-report Room database: a plain SQLite database with the
// transaction and query calls the DAO code makes.
package com.moloco.sdk.internal.error.crash.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import unnamed.ji3;

public class CrashReportDb_Impl {
    public final SQLiteDatabase database;

    public CrashReportDb_Impl(SQLiteDatabase database) {
        this.database = database;
    }

    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(ji3 query, CancellationSignal signal) {
        return database.rawQuery(query.sql, query.arguments(), signal);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
