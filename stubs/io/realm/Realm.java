// Stands in for Realm (io.realm 4.x API as the app calls it): an in-memory object store, one per
// configuration, shared by every Realm opened with it on any thread.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The store keeps its own instances of the models ("managed" objects): copyToRealmOrUpdate copies
 * the given object (and the objects it links to) in and leaves the argument a plain object, while
 * queries hand out the stored instances, so setters called on them inside a transaction change the
 * stored data. copyFromRealm gives detached deep copies. Fields are read and written by reflection
 * (every non-static, non-transient field without {@code @Ignore}, superclasses included).
 *
 * <p>What the stand-in cannot do without Realm's bytecode weaving: a setter called on a managed
 * object outside a transaction is not refused, and a setter's change is not undone when a
 * transaction fails (the store's own writes are). Every thread sees the one store directly, with no
 * per-thread snapshots.
 */
public class Realm {

    static Context applicationContext;

    final Store store;
    volatile boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(Store.forPath(configuration.path));
    }

    /**
     * After this the instance and its results refuse use. A write transaction this thread still
     * has open is cancelled.
     */
    public void close() {
        if (!closed && store.isInTransaction()) {
            store.cancel();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Takes the store's write lock: a write on another thread waits, as Realm's does.
     */
    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    /**
     * Runs the transaction and commits it; if it throws, the store's writes are rolled back and
     * the exception goes on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.isInTransaction()) {
                store.cancel();
            }
            throw e;
        }
    }

    /**
     * Inserts the object, or overwrites the stored one with the same primary key, and returns the
     * stored instance. Linked objects are copied the same way (by primary key where they have one).
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return copyToRealmOrUpdate(Collections.singletonList(object)).get(0);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkOpen();
        if (objects == null) {
            return new ArrayList<>();
        }
        return store.copyIn(objects);
    }

    /**
     * Deletes every stored object of the class.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.remove(store.rows(clazz));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, clazz, null);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return store.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add(store.copyOut(object, done));
        }
        return copies;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The data of one configuration: a table (list of stored instances) per model class. Structural
     * changes and reads hold this object's monitor; a write transaction also holds the write lock
     * from begin to commit, and journals what the store changes so that a cancel can restore it.
     */
    static final class Store {
        private static final Map<String, Store> STORES = new HashMap<>();
        private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

        private final String path;
        private final Map<Class<?>, List<Object>> tables = new HashMap<>();
        private final Set<Object> live = Collections.newSetFromMap(new IdentityHashMap<>());
        private final ReentrantLock writeLock = new ReentrantLock();
        private final List<WeakReference<RealmResults<?>>> watched = new ArrayList<>();
        private Map<Class<?>, List<Object>> savedTables;
        private Map<Object, Object[]> savedObjects;
        /**
         * Goes up with every change the store makes and with every commit; results re-run their
         * query when it moved.
         */
        volatile long version;

        private Store(String path) {
            this.path = path;
        }

        static synchronized Store forPath(String path) {
            return STORES.computeIfAbsent(path, Store::new);
        }

        // ----- transactions

        void begin() {
            if (writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction in " + path);
            }
            writeLock.lock();
            synchronized (this) {
                savedTables = new HashMap<>();
                savedObjects = new IdentityHashMap<>();
            }
        }

        boolean isInTransaction() {
            return writeLock.isHeldByCurrentThread();
        }

        void checkInTransaction() {
            if (!isInTransaction()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        void commit() {
            if (!isInTransaction()) {
                throw new IllegalStateException("Changes cannot be committed: the Realm is not in a write transaction.");
            }
            synchronized (this) {
                savedTables = null;
                savedObjects = null;
                version++;
            }
            writeLock.unlock();
            List<RealmResults<?>> results = new ArrayList<>();
            synchronized (watched) {
                for (Iterator<WeakReference<RealmResults<?>>> it = watched.iterator(); it.hasNext(); ) {
                    RealmResults<?> r = it.next().get();
                    if (r == null) {
                        it.remove();
                    } else {
                        results.add(r);
                    }
                }
            }
            for (RealmResults<?> r : results) {
                r.committed();
            }
        }

        /**
         * Puts back the tables and the fields the store changed since begin; objects inserted
         * since then become invalid.
         */
        void cancel() {
            synchronized (this) {
                for (Map.Entry<Class<?>, List<Object>> saved : savedTables.entrySet()) {
                    List<Object> table = tables.get(saved.getKey());
                    for (Object row : table) {
                        live.remove(row);
                    }
                    table.clear();
                    table.addAll(saved.getValue());
                    live.addAll(table);
                }
                for (Map.Entry<Object, Object[]> saved : savedObjects.entrySet()) {
                    Field[] fields = fields(saved.getKey().getClass());
                    Object[] values = saved.getValue();
                    for (int i = 0; i < fields.length; i++) {
                        set(fields[i], saved.getKey(), values[2 * i]);
                        if (values[2 * i] instanceof RealmList) {
                            List<Object> items = ((RealmList<Object>) values[2 * i]).items;
                            items.clear();
                            items.addAll((List<?>) values[2 * i + 1]);
                        }
                    }
                }
                savedTables = null;
                savedObjects = null;
                version++;
            }
            writeLock.unlock();
        }

        private void touch(Object stored) {
            if (!savedObjects.containsKey(stored)) {
                Field[] fields = fields(stored.getClass());
                Object[] values = new Object[2 * fields.length];
                for (int i = 0; i < fields.length; i++) {
                    values[2 * i] = get(fields[i], stored);
                    if (values[2 * i] instanceof RealmList) {
                        values[2 * i + 1] = new ArrayList<>(((RealmList<?>) values[2 * i]).items);
                    }
                }
                savedObjects.put(stored, values);
            }
        }

        private List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        private List<Object> changeTable(Class<?> clazz) {
            List<Object> table = table(clazz);
            if (!savedTables.containsKey(clazz)) {
                savedTables.put(clazz, new ArrayList<>(table));
            }
            return table;
        }

        // ----- reads

        synchronized <E> List<E> rows(Class<E> clazz) {
            return new ArrayList<E>((List) table(clazz));
        }

        synchronized boolean isLive(Object object) {
            return live.contains(object);
        }

        synchronized <E> E copyOut(E object, Map<Object, Object> done) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
            }
            if (!live.contains(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            return (E) detach(object, done);
        }

        private Object detach(Object stored, Map<Object, Object> done) {
            Object copy = done.get(stored);
            if (copy != null) {
                return copy;
            }
            copy = instantiate(stored.getClass());
            done.put(stored, copy);
            for (Field field : fields(stored.getClass())) {
                Object value = get(field, stored);
                if (value instanceof RealmModel) {
                    value = detach(value, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) {
                        list.items.add(item instanceof RealmModel ? detach(item, done) : item);
                    }
                    value = list;
                } else {
                    value = copyValue(value);
                }
                set(field, copy, value);
            }
            return copy;
        }

        // ----- writes

        synchronized <E> List<E> copyIn(Iterable<E> objects) {
            checkInTransaction();
            Map<Object, Object> done = new IdentityHashMap<>();
            List<E> stored = new ArrayList<>();
            for (E object : objects) {
                if (object == null) {
                    throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
                }
                if (primaryKey(object.getClass()) == null) {
                    throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
                }
                stored.add((E) put(object, done));
            }
            version++;
            return stored;
        }

        /**
         * Stores a plain object: over the stored one with the same primary key, else as a new one.
         * done maps the plain objects met so far to their stored ones (links may form cycles).
         */
        private Object put(Object object, Map<Object, Object> done) {
            if (live.contains(object)) {
                return object;
            }
            if (object instanceof RealmObject && ((RealmObject) object).realmStore == this) {
                throw new IllegalArgumentException("Only valid managed objects can be copied into Realm: this one was deleted.");
            }
            Object stored = done.get(object);
            if (stored != null) {
                return stored;
            }
            Class<?> clazz = object.getClass();
            Field key = primaryKey(clazz);
            if (key != null) {
                Object value = get(key, object);
                for (Object row : table(clazz)) {
                    if (Objects.equals(get(key, row), value)) {
                        stored = row;
                        break;
                    }
                }
            }
            if (stored == null) {
                stored = instantiate(clazz);
                changeTable(clazz).add(stored);
                live.add(stored);
                if (stored instanceof RealmObject) {
                    ((RealmObject) stored).realmStore = this;
                }
            } else {
                touch(stored);
            }
            done.put(object, stored);
            for (Field field : fields(clazz)) {
                Object value = get(field, object);
                if (value instanceof RealmModel) {
                    value = put(value, done);
                } else if (field.getType() == RealmList.class) {
                    List<Object> items = new ArrayList<>();
                    if (value != null) {
                        for (Object item : (List<?>) value) {
                            items.add(item instanceof RealmModel ? put(item, done) : item);
                        }
                    }
                    Object current = get(field, stored);
                    RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                            ? (RealmList<Object>) current : new RealmList<>();
                    list.manage(this, stored, elementClass(field));
                    list.items.clear();
                    list.items.addAll(items);
                    value = list;
                } else {
                    value = copyValue(value);
                }
                set(field, stored, value);
            }
            return stored;
        }

        /**
         * Called before a change of a managed list: checks the transaction, journals the owner and
         * stores the element if it is a plain model object (by primary key where it has one).
         */
        synchronized Object listWrite(Object owner, Object element) {
            checkInTransaction();
            touch(owner);
            version++;
            if (element instanceof RealmModel) {
                return put(element, new IdentityHashMap<>());
            }
            return element;
        }

        /**
         * Deletes managed objects; links to them become null and lists drop them.
         */
        synchronized void remove(Collection<?> objects) {
            checkInTransaction();
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object object : objects) {
                if (!live.contains(object)) {
                    throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
                }
                gone.add(object);
            }
            if (gone.isEmpty()) {
                return;
            }
            Set<Class<?>> classes = new java.util.HashSet<>();
            for (Object object : gone) {
                classes.add(object.getClass());
            }
            for (Class<?> clazz : classes) {
                changeTable(clazz).removeIf(gone::contains);
            }
            live.removeAll(gone);
            for (List<Object> table : tables.values()) {
                for (Object row : table) {
                    for (Field field : fields(row.getClass())) {
                        Object value = get(field, row);
                        if (value instanceof RealmModel && gone.contains(value)) {
                            touch(row);
                            set(field, row, null);
                        } else if (value instanceof RealmList) {
                            List<Object> items = ((RealmList<Object>) value).items;
                            for (Object item : items) {
                                if (gone.contains(item)) {
                                    touch(row);
                                    items.removeIf(gone::contains);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            version++;
        }

        // ----- the models' fields

        /**
         * The stored fields of a model class, superclasses included; a field of a type Realm
         * cannot hold is refused as Realm's annotation processor refuses it.
         */
        static Field[] fields(Class<?> clazz) {
            return FIELDS.computeIfAbsent(clazz, c -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) {
                    for (Field field : k.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || field.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        Class<?> type = field.getType();
                        boolean supported = (type.isPrimitive() && type != char.class) || type == Boolean.class
                                || type == Byte.class || type == Short.class || type == Integer.class || type == Long.class
                                || type == Float.class || type == Double.class || type == String.class || type == Date.class
                                || type == byte[].class || type == RealmList.class || RealmModel.class.isAssignableFrom(type);
                        if (!supported) {
                            throw new RealmException("Field '" + field.getName() + "' of " + c.getName() + " has type "
                                    + type.getName() + ", which Realm cannot store; mark it @Ignore or transient.");
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                return fields.toArray(new Field[0]);
            });
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        /**
         * The element class of a RealmList field, from its declared type argument.
         */
        static Class<?> elementClass(Field field) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return Object.class;
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read " + field, e);
            }
        }

        private static void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot write " + field, e);
            }
        }

        private static Object copyValue(Object value) {
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            return value;
        }

        private static Object instantiate(Class<?> clazz) {
            try {
                java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + clazz.getName()
                        + ": a model needs a constructor without arguments.", e);
            }
        }

        // ----- change listeners

        void watch(RealmResults<?> results) {
            synchronized (watched) {
                for (WeakReference<RealmResults<?>> ref : watched) {
                    if (ref.get() == results) {
                        return;
                    }
                }
                watched.add(new WeakReference<>(results));
            }
        }

        void unwatch(RealmResults<?> results) {
            synchronized (watched) {
                watched.removeIf(ref -> ref.get() == null || ref.get() == results);
            }
        }
    }
}
