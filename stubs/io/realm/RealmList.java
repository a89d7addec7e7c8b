// Stands in for Realm (io.realm 4.x API as the app calls it): a list field of a model. A plain
// list is an ordinary list; the store gives each stored object its own managed list, which
// changes only inside a write transaction and can be queried.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final List<E> items = new ArrayList<>();
    /**
     * Set when the list belongs to a stored object (owner), with the element class of its field.
     */
    Realm.Store store;
    private Object owner;
    private Class<E> clazz;

    public RealmList() {
    }

    void manage(Realm.Store store, Object owner, Class<?> clazz) {
        this.store = store;
        this.owner = owner;
        this.clazz = (Class<E>) clazz;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * On a managed list a plain model object is stored first (by primary key where it has one).
     */
    @Override
    public E set(int location, E object) {
        if (store == null) {
            return items.set(location, object);
        }
        synchronized (store) {
            return items.set(location, (E) store.listWrite(owner, object));
        }
    }

    @Override
    public void add(int location, E object) {
        if (store == null) {
            items.add(location, object);
        } else {
            synchronized (store) {
                items.add(location, (E) store.listWrite(owner, object));
            }
        }
        modCount++;
    }

    @Override
    public E remove(int location) {
        E removed;
        if (store == null) {
            removed = items.remove(location);
        } else {
            synchronized (store) {
                store.listWrite(owner, null);
                removed = items.remove(location);
            }
        }
        modCount++;
        return removed;
    }

    /**
     * A plain list is always valid; a managed one while its owner is in the store.
     */
    @Override
    public boolean isValid() {
        return store == null || store.isLive(owner);
    }

    /**
     * A query over this managed list's elements.
     */
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(null, store, clazz, this);
    }

    public Number min(String fieldName) {
        checkManaged();
        synchronized (store) {
            return RealmQuery.aggregate(items, RealmQuery.numericField(clazz, fieldName), false);
        }
    }

    public Number max(String fieldName) {
        checkManaged();
        synchronized (store) {
            return RealmQuery.aggregate(items, RealmQuery.numericField(clazz, fieldName), true);
        }
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (!isValid()) {
            throw new IllegalStateException("Access to invalidated List object: its owner was deleted.");
        }
    }
}
