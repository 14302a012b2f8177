// Stand-in for Gson's ObjectStreamClass-based allocator (decompiler name StreamClassAllocator): newInstance with Object's constructor id.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates by invoking the stored static method with the type and the stored constructor id.
 */
public final class StreamClassAllocator extends ObjectAllocator {
    public final int constructorId;
    public final Method newInstance;

    public StreamClassAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        return newInstance.invoke(null, type, constructorId);
    }
}
