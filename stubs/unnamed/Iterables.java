// Stand-in for a library class that the decompiler left under the unnamed package (Guava-style immutable copy of the queue); only the members the project's code calls.
package unnamed;

public class Iterables {
    public static Object from(Collection2 items) {
        return new Iterables();
    }
}
