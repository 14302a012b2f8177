/*
 * Singleton function reference that turns a Throwable into a new ErrorWrapper; a non-Throwable
 * argument fails the cast in invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThrowableCtorRef extends FunctionReferenceImpl implements Function1 {
   public static final ThrowableCtorRef instance;

   static {
      // Arity 1 matches Function1, and the name and descriptor identify the constructor that takes
      // a Throwable.
      ThrowableCtorRef reference = new ThrowableCtorRef(1, ErrorWrapper.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      instance = reference;
   }

   public ThrowableCtorRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object error) {
      return new ErrorWrapper((Throwable)error);
   }
}
