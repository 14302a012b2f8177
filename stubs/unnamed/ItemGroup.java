// Stand-in for the group that holds a library's named timed items (decompiler name ItemGroup).
package unnamed;

public class ItemGroup {
}
