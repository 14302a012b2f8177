// Stand-in for Compose UI's font scaling (androidx, not on Maven Central) under the decompiler name ScaleScope.
package unnamed;

public interface ScaleScope {
    float getFontScale();

    float getLineHeight();
}
