// Stand-in for the io.realm Realm database (the real one cannot run on the JVM): an in-memory store per configuration name with the members this app calls.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An open handle on one store. Stores live in memory for the life of the process, one per
 * configuration name, and are shared by every Realm opened with that name. Writes must run inside
 * a transaction; a transaction holds the store's lock, so writers on other threads wait.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /** Must be called once, before any Realm is opened; it sets a default configuration. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Unlike Realm, the store lives only in memory, and the instance is not tied to the opening
     * thread, so other threads can use it without an error.
     */
    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Store store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new Store();
            STORES.put(defaultConfiguration.name, store);
        }
        return new Realm(store);
    }

    /** The body of a write transaction run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public void beginTransaction() {
        checkOpen();
        if (store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.lock.lock();
        store.snapshot = store.copyData();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.snapshot = null;
        store.lock.unlock();
    }

    /** Undoes the changes of the open transaction and ends it. */
    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        store.lock.unlock();
    }

    /** Runs the transaction and commits it; if it throws, its changes are undone and the exception is rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Stores a copy of the object and returns that managed copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Unlike Realm, later field writes on the returned copy are not checked, even outside a
        // write transaction.
        checkOpen();
        checkInTransaction();
        E managed = copy(object);
        managed.store = store;
        synchronized (store) {
            store.list(object.getClass()).add(managed);
        }
        return managed;
    }

    /** Unmanaged copies of the objects: later changes to them do not touch the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Unlike Realm, unmanaged objects are copied too, and each copy is shallow: linked objects
        // are shared, not copied.
        checkOpen();
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add(copy(object));
            }
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
        if (store.lock.isHeldByCurrentThread()) {
            cancelTransaction();
        }
        closed = true;
    }

    /** The stored objects of one class, as a snapshot in insertion order. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        checkOpen();
        synchronized (store) {
            return new ArrayList<>((List<E>) store.list(clazz));
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Reads a declared field of a model object by name. */
    static Object read(RealmObject object, String fieldName) {
        try {
            return field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    /** A new instance of the object's class with all its model fields copied (shallow). */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The data of one configuration name. */
    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        private Map<Class<?>, List<RealmObject>> data = new HashMap<>();
        private Map<Class<?>, List<RealmObject>> snapshot;

        synchronized List<RealmObject> list(Class<?> clazz) {
            List<RealmObject> list = data.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                data.put(clazz, list);
            }
            return list;
        }

        /** Removes a managed object; must run inside a transaction on this store. */
        synchronized void remove(RealmObject object) {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
            List<RealmObject> list = data.get(object.getClass());
            if (list != null) {
                list.remove(object);
            }
            object.store = null;
        }

        synchronized Map<Class<?>, List<RealmObject>> copyData() {
            Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : data.entrySet()) {
                copy.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            return copy;
        }

        /** Puts back the data as it was when the transaction began. */
        synchronized void rollback() {
            data = snapshot;
            snapshot = null;
            for (List<RealmObject> list : data.values()) {
                for (RealmObject object : list) {
                    object.store = this;
                }
            }
        }
    }
}
