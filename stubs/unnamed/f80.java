// Stand-in for Ktor's URL percent-encoding tables under their decompiler name f80: the bytes kept as they are and the percent form of any other.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class f80 {
    public static final Set<Byte> allowedBytes = new HashSet<>();
    public static final Set<Byte> c = new HashSet<>();

    static {
        for (char ch = 'a'; ch <= 'z'; ch++) allowedBytes.add((byte) ch);
        for (char ch = 'A'; ch <= 'Z'; ch++) allowedBytes.add((byte) ch);
        for (char ch = '0'; ch <= '9'; ch++) allowedBytes.add((byte) ch);
        for (char ch : "-._~".toCharArray()) c.add((byte) ch);
    }

    public static String g(byte value) {
        return String.format("%%%02X", value & 0xFF);
    }
}
