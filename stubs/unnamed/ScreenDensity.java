// Stand-in for Compose UI's density (decompiler name ScreenDensity).
package unnamed;

public interface ScreenDensity {
}
