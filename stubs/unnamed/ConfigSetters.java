// Stand-in for Compose UI's semantics property setters (androidx, not on Maven Central) under the name the decompiler gave it.
package unnamed;

public final class ConfigSetters {
    public static void setLabel(SemanticsConfig config, String label) {
        config.values.put(SemanticsKeys.contentDescription, label);
    }

    public static void setLevel(SemanticsConfig config, int role) {
        config.values.put(SemanticsKeys.role, role);
    }

    public static void setDetail(SemanticsConfig config, String detail) {
        config.values.put(SemanticsKeys.state, detail);
    }
}
