// Stand-in for Compose UI's density (decompiler name DensityInfo).
package unnamed;

public interface DensityInfo {
}
