// Stand-in for the shrunk switch map of protobuf-lite's MethodToInvoke (decompiler name MethodOrdinals): method number to ordinal.
package unnamed;

public final class MethodOrdinals {
    public static int ordinalOf(int method) {
        return method - 1;
    }
}
