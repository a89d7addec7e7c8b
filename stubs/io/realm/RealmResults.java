// Stands in for Realm (io.realm 4.x API as the app calls it): the live result of a query. It
// re-runs its query whenever the store changed, and tells its change listeners after each commit
// that changed what it holds.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only as a List. Iterators walk the rows as they were when the iteration began.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private final String[] sortFields;
    private final Sort[] sortOrders;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query, String[] sortFields, Sort[] sortOrders) {
        this.query = query;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
    }

    private synchronized List<E> rows() {
        long now = query.store.version;
        if (rows == null || now != version) {
            rows = query.run(sortFields, sortOrders);
            version = now;
        } else if (query.realm != null) {
            query.realm.checkOpen();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return Collections.unmodifiableList(new ArrayList<>(rows())).listIterator(location);
    }

    /**
     * False once the Realm it came from is closed (or, for a query on a list, the list's owner was
     * deleted).
     */
    @Override
    public boolean isValid() {
        return query.isValid();
    }

    /**
     * Deletes every object of the result from the store (inside a write transaction); true if
     * there was any.
     */
    public boolean deleteAllFromRealm() {
        List<E> doomed = new ArrayList<>(rows());
        query.store.remove(doomed);
        return !doomed.isEmpty();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /**
     * The same query sorted by these fields; an earlier sort of this result still orders the
     * objects the new fields leave equal.
     */
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        query.checkSort(fieldNames, sortOrders);
        int before = sortFields == null ? 0 : sortFields.length;
        String[] fields = new String[fieldNames.length + before];
        Sort[] orders = new Sort[fields.length];
        System.arraycopy(fieldNames, 0, fields, 0, fieldNames.length);
        System.arraycopy(sortOrders, 0, orders, 0, fieldNames.length);
        if (before > 0) {
            System.arraycopy(sortFields, 0, fields, fieldNames.length, before);
            System.arraycopy(this.sortOrders, 0, orders, fieldNames.length, before);
        }
        return new RealmResults<>(query, fields, orders);
    }

    /**
     * Registers the listener on the looper of this thread (Realm refuses a thread without one).
     * Registering the same listener again does nothing.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        if (query.realm != null) {
            query.realm.checkOpen();
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("You can't register a listener from a non-Looper thread.");
        }
        for (Registration registration : registrations) {
            if (registration.listener == listener) {
                return;
            }
        }
        registrations.add(new Registration(listener, new Handler(looper), fingerprint()));
        query.store.watch(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        for (Registration registration : registrations) {
            if (registration.listener == listener) {
                registrations.remove(registration);
            }
        }
        if (registrations.isEmpty()) {
            query.store.unwatch(this);
        }
    }

    private static void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
    }

    /**
     * After a commit (on any thread): each listener's looper checks whether the rows or any of
     * their stored values differ from what that listener last saw, and calls it if so.
     */
    void committed() {
        for (Registration registration : registrations) {
            if (registration.pending.compareAndSet(false, true)) {
                registration.handler.post(() -> {
                    registration.pending.set(false);
                    if (!registrations.contains(registration) || !isValid()) {
                        return;
                    }
                    List<Object> now = fingerprint();
                    if (!same(now, registration.seen)) {
                        registration.seen = now;
                        registration.listener.onChange(this);
                    }
                });
            }
        }
    }

    /**
     * The rows and the values of their stored fields (links and list elements by identity).
     */
    private List<Object> fingerprint() {
        List<Object> values = new ArrayList<>();
        List<E> current = rows();
        synchronized (query.store) {
            for (E row : current) {
                values.add(row);
                for (Field field : Realm.Store.fields(row.getClass())) {
                    Object value = Realm.Store.get(field, row);
                    if (value instanceof RealmList) {
                        value = new ArrayList<>((RealmList<?>) value);
                    } else if (value instanceof Date) {
                        value = ((Date) value).getTime();
                    } else if (value instanceof byte[]) {
                        value = ByteBuffer.wrap(((byte[]) value).clone());
                    }
                    values.add(value);
                }
            }
        }
        return values;
    }

    private static boolean same(List<?> a, List<?> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Object y = b.get(i);
            boolean equal = x instanceof RealmModel || y instanceof RealmModel ? x == y
                    : x instanceof List && y instanceof List ? same((List<?>) x, (List<?>) y)
                    : Objects.equals(x, y);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    private final class Registration {
        final RealmChangeListener<RealmResults<E>> listener;
        final Handler handler;
        final AtomicBoolean pending = new AtomicBoolean();
        List<Object> seen;

        Registration(RealmChangeListener<RealmResults<E>> listener, Handler handler, List<Object> seen) {
            this.listener = listener;
            this.handler = handler;
            this.seen = seen;
        }
    }
}
