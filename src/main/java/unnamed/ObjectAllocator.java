/*
 * Chooses one allocation strategy during class initialisation and publishes it as allocator. The
 * static block tries three reflective lookups in order and moves to the next one on any exception.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
   public static final ObjectAllocator allocator;

   public abstract Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException;

   static {
      Object instance;
      try {
         // First choice: the object in the private theUnsafe field of sun.misc.Unsafe, together
         // with its allocateInstance method.
         Class unsafeClass = Class.forName("sun.misc.Unsafe");
         Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
         unsafeField.setAccessible(true);
         Object unsafe = unsafeField.get((Object)null);
         Method allocateMethod = unsafeClass.getMethod("allocateInstance", Class.class);
         instance = new UnsafeBackedAllocator(unsafe, allocateMethod);
      } catch (Exception e) {
         try {
            Class[] parameterTypes = new Class[]{Class.class};
            // Second choice: the hidden getConstructorId of ObjectStreamClass, asked for Object's
            // constructor ID, which is later passed to the hidden newInstance.
            Method method = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", parameterTypes);
            method.setAccessible(true);
            Object[] args = new Object[]{Object.class};
            int constructorId = (Integer)method.invoke((Object)null, args);
            parameterTypes = new Class[]{Class.class, Integer.TYPE};
            method = ObjectStreamClass.class.getDeclaredMethod("newInstance", parameterTypes);
            method.setAccessible(true);
            instance = new StreamClassAllocator(constructorId, method);
         } catch (Exception e1) {
            try {
               Class[] inputParameterTypes = new Class[]{Class.class, Class.class};
               // Third choice: the hidden two-class newInstance method of ObjectInputStream.
               Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", inputParameterTypes);
               newInstanceMethod.setAccessible(true);
               instance = new InputStreamAllocator(newInstanceMethod);
            } catch (Exception e2) {
               // When every lookup fails, a fallback is still installed, so allocator is never
               // null.
               instance = new UnsupportedAllocator();
            }
         }
      }

      allocator = (ObjectAllocator)instance;
   }
}
