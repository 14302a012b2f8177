// Stand-in for Gson's Unsafe-based allocator (decompiler name UnsafeBackedAllocator): calls Unsafe.allocateInstance.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates by invoking the stored method on the stored object with the type.
 */
public final class UnsafeBackedAllocator extends ObjectAllocator {
    public final Object unsafe;
    public final Method allocateInstance;

    public UnsafeBackedAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        return allocateInstance.invoke(unsafe, type);
    }
}
