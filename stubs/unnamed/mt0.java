// Stand-in for Room's entity inserter (decompiler name mt0).
package unnamed;

public interface mt0 {
    /** The new row's id, or -1 where none was inserted. */
    long insertAndReturnId(Object entity);
}
