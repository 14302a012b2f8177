// Stand-in for Compose UI's layout direction (decompiler name LayoutDirectionKind).
package unnamed;

public enum LayoutDirectionKind {
    Ltr, Rtl
}
