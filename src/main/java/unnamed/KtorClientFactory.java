/*
 * A no-argument constructor reference: each invoke creates a new NamedContext and names it "Ktor
 * http-client". CLIENT_FACTORY is the shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KtorClientFactory extends ConstructorReference implements Function0 {
    public static final KtorClientFactory CLIENT_FACTORY = new KtorClientFactory(NamedContext.class, "<init>(Ljava/lang/String;)V");

    public KtorClientFactory(Class type, String signature) {
        super(type, signature);
    }

    @Override
    public final Object invoke() {
        NamedContext context = new NamedContext();
        context.name = "Ktor http-client";
        return context;
    }
}
