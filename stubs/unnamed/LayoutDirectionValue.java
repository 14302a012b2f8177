// Stand-in for Compose UI's layout direction (decompiler name LayoutDirectionValue).
package unnamed;

public enum LayoutDirectionValue {
    Ltr, Rtl
}
