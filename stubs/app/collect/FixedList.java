// Stand-in for the collections library's immutable list (a stand-in).
package app.collect;

import java.util.AbstractList;

public abstract class FixedList extends AbstractList<Object> {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
