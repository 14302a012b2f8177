// Stand-in for a library holder of a target object under the name the decompiler gave it.
package unnamed;

public class TargetHolder {
    public Object target;
}
