// Stand-in for the Moloco SDK's crash-report DAO (decompiler name g): its database (a), row
// inserter (a) and delete statement (c).
package com.moloco.sdk.internal.error.crash.data.local;

public class g implements b {
    public final Object a;
    public final Object b;
    public final Object c;

    public g(Object database, Object inserter, Object deleteStatement) {
        this.a = database;
        this.b = inserter;
        this.c = deleteStatement;
    }
}
