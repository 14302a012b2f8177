// Stand-in for a Ktor client holder under its decompiler name yo1: a is the key of the installed-plugins map.
package unnamed;

public final class yo1 {
    public static final Object a = new Object();
}
