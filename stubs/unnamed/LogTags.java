// Stand-in for WorkManager's log-tag helper (androidx, not on Maven Central) under the name the decompiler gave it.
package unnamed;

public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
