package unnamed;

public final class ThrowableCtorRef extends ReferenceFunction implements UnaryFunction {
   public static final ThrowableCtorRef instance;

   static {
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
