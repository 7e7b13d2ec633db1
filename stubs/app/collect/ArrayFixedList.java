// Stand-in for the collections library's array-backed immutable list (a stand-in).
package app.collect;

public final class ArrayFixedList extends FixedList {
    private final Object[] items;

    ArrayFixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
