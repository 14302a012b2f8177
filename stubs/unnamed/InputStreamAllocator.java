// Stand-in for Gson's ObjectInputStream-based allocator (decompiler name InputStreamAllocator): newInstance with Object as the constructor class.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InputStreamAllocator extends ObjectAllocator {
    public final Method newInstance;

    public InputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        return newInstance.invoke(null, type, Object.class);
    }
}
