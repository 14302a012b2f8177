// Stand-in for Gson's last-resort allocator (decompiler name UnsupportedAllocator): no way to allocate on this VM.
package unnamed;

public final class UnsupportedAllocator extends ObjectAllocator {
    @Override
    public Object allocateInstance(Class type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
