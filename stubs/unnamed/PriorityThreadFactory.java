// Stand-in for a library's thread factory that the decompiler left under the unnamed package: the priority of its threads.
package unnamed;

public class PriorityThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }
}
