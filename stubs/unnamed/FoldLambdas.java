// Stand-in for Compose UI's modifier fold lambdas (androidx, not on Maven Central) under the name the decompiler gave it: joins elements with ", ".
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FoldLambdas {
    public static final Function2<Object, Object, Object> JOIN_ELEMENTS =
            (text, element) -> ((String) text).isEmpty() ? String.valueOf(element) : text + ", " + element;
}
