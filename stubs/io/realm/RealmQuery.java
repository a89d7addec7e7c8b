// Stands in for Realm (io.realm 4.x API as the app calls it): a query over the stored objects of
// one class (or the elements of a managed RealmList), by the models' field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions are joined by AND; or() starts another group, and an object matches when every
 * condition of some group holds. A field name may follow links ("mEventData.day"); through a
 * RealmList any element may match. Integer and Long conditions compare with any integral field.
 */
public class RealmQuery<E> {

    final Realm realm;
    final Realm.Store store;
    private final Class<E> clazz;
    private final RealmList<E> list;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    /**
     * Realm reports a misplaced or() when the query runs.
     */
    private String invalid;

    RealmQuery(Realm realm, Realm.Store store, Class<E> clazz, RealmList<E> list) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.list = list;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Long.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Long.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Boolean.class);
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty() && invalid == null) {
            invalid = "Missing left-hand side of OR";
        }
        groups.add(new ArrayList<>());
        return this;
    }

    /**
     * Live results: they re-run this query (as it stands now) whenever the store changed. The
     * query runs at once, so an invalid one fails here as in Realm.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(frozen(), null, null);
        results.size();
        return results;
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        String[] fields = {fieldName};
        Sort[] orders = {Sort.ASCENDING};
        checkSort(fields, orders);
        RealmResults<E> results = new RealmResults<>(frozen(), fields, orders);
        results.size();
        return results;
    }

    public E findFirst() {
        List<E> found = run(null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The largest value of a numeric field (a Long for integral fields), or null when no object
     * matches.
     */
    public Number max(String fieldName) {
        Field field = numericField(clazz, fieldName);
        return aggregate(run(null, null), field, true);
    }

    boolean isValid() {
        return realm != null ? !realm.closed : list.isValid();
    }

    private RealmQuery<E> frozen() {
        RealmQuery<E> copy = new RealmQuery<>(realm, store, clazz, list);
        copy.groups.clear();
        for (List<Predicate<Object>> group : groups) {
            copy.groups.add(new ArrayList<>(group));
        }
        copy.invalid = invalid;
        return copy;
    }

    private RealmQuery<E> equal(String fieldName, Object value, Class<?> kind) {
        Field[] path = path(fieldName);
        Field last = path[path.length - 1];
        Class<?> type = boxed(last.getType());
        boolean matching = kind == Long.class
                ? type == Long.class || type == Integer.class || type == Short.class || type == Byte.class
                : type == kind;
        if (!matching) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type.getSimpleName() + ", expected " + kind.getSimpleName() + ".");
        }
        if (value == null && last.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not support null values in the existing Realm file.");
        }
        Object wanted = value instanceof Number ? (Object) ((Number) value).longValue() : value;
        groups.get(groups.size() - 1).add(object -> {
            List<Object> found = new ArrayList<>();
            collect(object, path, 0, found);
            for (Object candidate : found) {
                if (Objects.equals(candidate instanceof Number ? (Object) ((Number) candidate).longValue() : candidate, wanted)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    /**
     * The fields a (dotted) name walks through, each checked against the class it is read from.
     */
    private Field[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty fieldname required.");
        }
        String[] names = fieldName.split("\\.", -1);
        Field[] path = new Field[names.length];
        Class<?> from = clazz;
        for (int i = 0; i < names.length; i++) {
            if (from == null) {
                throw new IllegalArgumentException("Invalid query: '" + names[i - 1] + "' in '" + fieldName + "' is not a link.");
            }
            path[i] = Realm.Store.field(from, names[i]);
            Class<?> type = path[i].getType();
            if (type == RealmList.class) {
                type = Realm.Store.elementClass(path[i]);
            }
            from = RealmModel.class.isAssignableFrom(type) ? type : null;
        }
        return path;
    }

    /**
     * The values a path reaches from an object: one per element of each list on the way; a null
     * link on the way reaches null.
     */
    private static void collect(Object object, Field[] path, int index, List<Object> found) {
        if (index == path.length || object == null) {
            found.add(object);
            return;
        }
        Object value = Realm.Store.get(path[index], object);
        if (value instanceof RealmList && index < path.length - 1) {
            for (Object item : (RealmList<?>) value) {
                collect(item, path, index + 1, found);
            }
        } else {
            collect(value, path, index + 1, found);
        }
    }

    /**
     * The matching objects in table (or list) order, then sorted if fields are given (a later
     * field orders the objects the earlier ones leave equal).
     */
    List<E> run(String[] sortFields, Sort[] sortOrders) {
        if (realm != null) {
            realm.checkOpen();
        }
        if (list != null && !list.isValid()) {
            throw new IllegalStateException("Access to invalidated List object: its owner was deleted.");
        }
        if (invalid != null) {
            throw new UnsupportedOperationException(invalid);
        }
        if (groups.size() > 1 && groups.get(groups.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        List<E> found = new ArrayList<>();
        synchronized (store) {
            List<E> source = list != null ? new ArrayList<>(list) : store.rows(clazz);
            for (E object : source) {
                for (List<Predicate<Object>> group : groups) {
                    if (group.stream().allMatch(condition -> condition.test(object))) {
                        found.add(object);
                        break;
                    }
                }
            }
            if (sortFields != null) {
                Comparator<E> order = null;
                for (int i = 0; i < sortFields.length; i++) {
                    Field[] path = path(sortFields[i]);
                    int sign = sortOrders[i] == Sort.DESCENDING ? -1 : 1;
                    Comparator<E> byField = (a, b) -> {
                        List<Object> x = new ArrayList<>();
                        List<Object> y = new ArrayList<>();
                        collect(a, path, 0, x);
                        collect(b, path, 0, y);
                        return sign * compare(x.get(0), y.get(0));
                    };
                    order = order == null ? byField : order.thenComparing(byField);
                }
                found.sort(order);
            }
        }
        return found;
    }

    /**
     * Refuses a sort Realm refuses: unequal lengths, no field, or a field that is a link or list.
     */
    void checkSort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String name : fieldNames) {
            Field[] path = path(name);
            Class<?> type = boxed(path[path.length - 1].getType());
            if (!(Number.class.isAssignableFrom(type) || type == Boolean.class || type == String.class || type == Date.class)) {
                throw new IllegalArgumentException("Field '" + name + "': sort is not supported on " + type.getSimpleName() + " fields.");
            }
        }
    }

    /**
     * Nulls first, numbers by value, the rest by their natural order.
     */
    private static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof Float || x instanceof Double) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Number) {
            return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
        }
        return ((Comparable<Object>) x).compareTo(y);
    }

    static Field numericField(Class<?> clazz, String fieldName) {
        if (fieldName == null || fieldName.contains(".")) {
            throw new IllegalArgumentException("Aggregates on child object fields are not supported: " + fieldName);
        }
        Field field = Realm.Store.field(clazz, fieldName);
        if (!Number.class.isAssignableFrom(boxed(field.getType()))) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        return field;
    }

    /**
     * The smallest or largest non-null value (a Long for integral fields), or null.
     */
    static Number aggregate(Iterable<?> objects, Field field, boolean max) {
        Number best = null;
        for (Object object : objects) {
            Number value = (Number) Realm.Store.get(field, object);
            if (value != null && (best == null || (max ? compare(value, best) > 0 : compare(value, best) < 0))) {
                best = value;
            }
        }
        if (best instanceof Float || best instanceof Double || best == null) {
            return best;
        }
        return best.longValue();
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return type == float.class ? Float.class : Double.class;
    }
}
