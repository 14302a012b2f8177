// Stand-in for Room's pooled query (decompiler name ji3): its SQL and the values bound to it.
package unnamed;

public class ji3 {
    public final String sql;
    private final Object[] values;

    private ji3(int argumentCount, String sql) {
        this.sql = sql;
        this.values = new Object[argumentCount];
    }

    public static ji3 b(int argumentCount, String sql) {
        return new ji3(argumentCount, sql);
    }

    /** Binds a long to the 1-based index. */
    public void L(int index, long value) {
        values[index - 1] = value;
    }

    public String[] arguments() {
        String[] arguments = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            arguments[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
        return arguments;
    }

    public void release() {
    }
}
