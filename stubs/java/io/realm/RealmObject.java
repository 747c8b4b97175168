// Stand-in for the io.realm RealmObject base class (the real Realm cannot run on the JVM): model classes extend it, and an object stored by Realm.copyToRealm can delete itself.
package io.realm;

/**
 * Base class of stored models. An instance is managed once Realm.copyToRealm has stored it;
 * unmanaged instances are plain Java objects.
 */
public abstract class RealmObject {

    /** The store that manages this object, or null while it is unmanaged. */
    transient Realm.Store store;

    /** Removes this managed object from its store; must run inside a transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This object is not stored in a Realm, or was already deleted.");
        }
        store.remove(this);
    }
}
