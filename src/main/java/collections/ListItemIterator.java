package collections;

import java.util.Iterator;
import java.util.List;

/** The iterator of kotlin.collections.AbstractList (a private class there): it walks the given list. */
public final class ListItemIterator implements Iterator {
    private final Iterator iterator;

    public ListItemIterator(List list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
