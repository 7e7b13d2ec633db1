// Stand-in for Guava's ImmutableList (a stand-in).
package collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FrozenList extends AbstractList<Object> {
    public static ArrayFrozenList of(Object... items) {
        return new ArrayFrozenList(items.clone());
    }

    public static ArrayFrozenList copyOf(Collection<?> items) {
        return new ArrayFrozenList(items.toArray());
    }
}
