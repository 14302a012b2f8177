/*
 * Function object over a fixed collection. Modes 0 and 1 return whether the argument is in the
 * collection. Any other mode casts the argument to a List.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectionFilter extends Lambda implements Function1 {

    public final Collection collection;
    public final int mode;

    public CollectionFilter(int mode, Collection collection) {
        super(1);
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.collection.contains(obj));
            case 1:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                List list = (List) obj;
                // Narrows the list in place to elements also in the collection, and returns true
                // only if retainAll removed something.
                return Boolean.valueOf(list.retainAll(this.collection));
        }
    }
}
