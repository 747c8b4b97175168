// Stand-in for the io.realm RealmQuery (the real Realm cannot run on the JVM): filters the stored objects of one class by field values read through reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over the managed objects of one model class. Conditions are combined with AND.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose field {@code fieldName} equals {@code value} (null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Realm.field(clazz, fieldName); // fails early on an unknown field
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (matches(object)) {
                matches.add(object);
            }
        }
        return new RealmResults<>(matches);
    }

    /** The first matching object in insertion order, or null when none matches. */
    public E findFirst() {
        for (E object : realm.objects(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.read(object, fields.get(i));
            Object expected = values.get(i);
            if (expected == null ? actual != null : !expected.equals(actual)) {
                return false;
            }
        }
        return true;
    }
}
