// Stand-in for the io.realm RealmResults (the real Realm cannot run on the JVM): the list of managed objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The managed objects a query matched, in store order unless sorted.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> items;

    /**
     * The list is fixed when built. Realm's results update as the store changes.
     */
    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A new result list sorted ascending by the given field; null values come first. */
    public RealmResults<E> sort(final String fieldName) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E a, E b) {
                Comparable va = (Comparable) Realm.read(a, fieldName);
                Comparable vb = (Comparable) Realm.read(b, fieldName);
                if (va == null || vb == null) {
                    return va == vb ? 0 : (va == null ? -1 : 1);
                }
                return va.compareTo(vb);
            }
        });
        return new RealmResults<>(sorted);
    }

    /** Removes every object of this list from the store; must run inside a transaction. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        for (E item : items) {
            if (item.store != null) {
                item.store.remove(item);
            }
        }
        items.clear();
        return true;
    }
}
