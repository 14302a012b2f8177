// Stand-in for Room's shared statement (decompiler name q54): compiles its SQL once per use.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class q54 {
    private final SQLiteDatabase database;
    private final String sql;

    public q54(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public Statement acquire() {
        return new Statement(database.compileStatement(sql));
    }

    public void release(Statement statement) {
        statement.statement.close();
    }

    /** A compiled statement: L binds a long, x runs an update or delete. */
    public static class Statement {
        final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        public void L(int index, long value) {
            statement.bindLong(index, value);
        }

        public int x() {
            return statement.executeUpdateDelete();
        }
    }
}
