// Stand-in for a value type of a Compose compiled lambda (decompiler name HeldValue).
package unnamed;

public class HeldValue {
}
