// Stand-in for ExoPlayer's Util.SDK_INT (decompiler name RuntimeInfo).
package unnamed;

public final class RuntimeInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
