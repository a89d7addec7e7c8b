/*
 * Maps EventData onto one Realm table row: accessors read and write its columns, with integer day
 * as primary key, a link to EventInfo and four link lists to LectureHall, Lecture, Speaker and
 * Pause. Column indices come from the nested column-info class. A proxy works only after
 * realm$injectObjectContext has taken its realm, row and column info from the thread-local
 * context, which static helpers set just before construction and clear afterwards. Static methods
 * fill rows from JSON, copy or update unmanaged graphs, insert by row index and build
 * depth-limited detached copies. The graph walks share an identity cache that is filled before
 * children are visited.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.LectureHall;
import com.ralneno.eventee.data.model.Pause;
import com.ralneno.eventee.data.model.Speaker;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends EventData so a managed object can be returned wherever the model type is expected.
 * Equality and hashing depend on realm path, table name and row index, not on field values, so two
 * proxies with identical data in different rows are unequal.
 */
public class EventDataRealmProxy extends EventData implements RealmObjectProxy, EventDataRealmProxyInterface {

    /**
     * Holds the column index of each of the six EventData fields for one schema. The indices are
     * looked up once by name, and every accessor then uses them instead of resolving names again.
     */
    static final class EventDataColumnInfo extends ColumnInfo {
        long dayIndex;
        long infoIndex;
        long hallsIndex;
        long lecturesIndex;
        long speakersIndex;
        long pausesIndex;

        /**
         * Resolves every index from the "EventData" object schema. The count passed to super
         * matches the six addColumnDetails calls, so adding a field means changing both the count
         * and the list of calls.
         */
        EventDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventData");
            this.dayIndex = addColumnDetails("day", objectSchemaInfo);
            this.infoIndex = addColumnDetails("info", objectSchemaInfo);
            this.hallsIndex = addColumnDetails("halls", objectSchemaInfo);
            this.lecturesIndex = addColumnDetails("lectures", objectSchemaInfo);
            this.speakersIndex = addColumnDetails("speakers", objectSchemaInfo);
            this.pausesIndex = addColumnDetails("pauses", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor takes the mutability flag,
         * and copy(src, this) then transfers the six indices, so src must really be an
         * EventDataColumnInfo or the cast in copy fails.
         */
        EventDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of these indices with the requested mutability, going through the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventDataColumnInfo(this, mutable);
        }

        /**
         * Transfers all six indices field by field. Both arguments are cast, so passing the column
         * info of another model throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventDataColumnInfo src = (EventDataColumnInfo) rawSrc;
            final EventDataColumnInfo dst = (EventDataColumnInfo) rawDst;
            dst.dayIndex = src.dayIndex;
            dst.infoIndex = src.infoIndex;
            dst.hallsIndex = src.hallsIndex;
            dst.lecturesIndex = src.lecturesIndex;
            dst.speakersIndex = src.speakersIndex;
            dst.pausesIndex = src.pausesIndex;
        }
    }

    /**
     * Built once when the class loads. It is declared before the FIELD_NAMES block, which works
     * because createExpectedObjectSchemaInfo never reads FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in the same order as the schema properties. The list is wrapped as
        // unmodifiable, so callers of getFieldNames share one list they cannot alter.
        List<String> fieldNames = new ArrayList<>(6);
        fieldNames.add("day");
        fieldNames.add("info");
        fieldNames.add("halls");
        fieldNames.add("lectures");
        fieldNames.add("speakers");
        fieldNames.add("pauses");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Assigned only in realm$injectObjectContext. Every accessor dereferences both fields, so they
     * must be set before any getter or setter runs.
     */
    private EventDataColumnInfo columnInfo;
    private ProxyState<EventData> proxyState;
    /**
     * Lazily built wrappers around this row's four list columns. Each is created on the first
     * getter call and then reused for the life of the proxy; nothing in this class resets them.
     */
    private RealmList<LectureHall> hallsRealmList;
    private RealmList<Lecture> lecturesRealmList;
    private RealmList<Speaker> speakersRealmList;
    private RealmList<Pause> pausesRealmList;

    /**
     * proxyState is assigned only by realm$injectObjectContext, so that method must already have
     * run during construction, or this line throws NullPointerException. Marking construction
     * finished moves every setter from its default-value branch to its normal branch.
     */
    EventDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState is set, later calls return at once. Callers such as copyOrUpdate
     * fill the thread-local object context immediately before new EventDataRealmProxy() and clear
     * it in a finally block, so this method sees exactly the realm, row, column info,
     * default-value flag and excluded fields chosen for this one object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable before reading. The column stores a long, which is
     * narrowed to int here.
     */
    @SuppressWarnings("cast")
    public int realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayIndex);
    }

    /**
     * After construction, every call ends in the RealmException below. day therefore keeps the
     * value supplied when the row was created, which is the primary key passed to
     * createObjectInternal or createRowWithPrimaryKey.
     */
    public void realmSet$day(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key. It can only be changed when it has not been yet set.
        throw new RealmException("Primary key field 'day' cannot be changed after object was created.");
    }

    /**
     * Returns null when the link is empty. Otherwise it loads the linked EventInfo by the row
     * index stored in the link column, with default values not accepted and no fields excluded.
     */
    public EventInfo realmGet$info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.infoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventInfo.class, proxyState.getRow$realm().getLink(columnInfo.infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the value is written only when default values are accepted and info is
     * not in the excluded fields. An unmanaged EventInfo is first copied into this Realm so the
     * link has a row to point at. After construction a managed value is required: checkValidObject
     * runs on it before its row index is stored, and null clears the link.
     */
    public void realmSet$info(EventInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.infoIndex);
            } else {
                proxyState.checkValidObject(value);
                // During construction the link is written through the table with a final true
                // argument, while the normal path below writes through the row.
                row.getTable().setLink(columnInfo.infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.infoIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The first call wraps the row's halls list column in a RealmList and caches it. Later calls
     * return the same wrapper, so changes made through it and through realmSet$halls act on the
     * same column of the same row.
     */
    public RealmList<LectureHall> realmGet$halls() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hallsRealmList != null) {
            return hallsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hallsIndex);
            hallsRealmList = new RealmList<LectureHall>(LectureHall.class, osList, proxyState.getRealm$realm());
            return hallsRealmList;
        }
    }

    /**
     * Replaces the stored hall list with the given one. During construction it returns early
     * unless defaults are accepted and halls is not excluded. An unmanaged input list is rebuilt
     * so that each unmanaged item is copied into this Realm first. The replacement itself then
     * runs exactly as it does after construction.
     */
    public void realmSet$halls(RealmList<LectureHall> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("halls")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LectureHall> original = value;
                value = new RealmList<LectureHall>();
                for (LectureHall item : original) {
                    // Nulls and already-managed items are kept as they are; only unmanaged items
                    // are copied into the Realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hallsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a filtered view of the same list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LectureHall linkedObject = value.get(i);
                // Each element must be a valid managed object here, because its row index is what
                // gets stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached for a length mismatch or a null input. The list is cleared first and then
            // appended to, so a null input leaves the column empty. Example: stored [X, Y, Z] with
            // input [A, B] ends as [A, B]. Stored [X, Y] with input [A, B] instead takes the
            // branch above, which overwrites slots 0 and 1 in place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LectureHall linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$halls, applied to the lectures column.
     */
    public RealmList<Lecture> realmGet$lectures() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lecturesRealmList != null) {
            return lecturesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lecturesIndex);
            lecturesRealmList = new RealmList<Lecture>(Lecture.class, osList, proxyState.getRealm$realm());
            return lecturesRealmList;
        }
    }

    /**
     * Same steps as realmSet$halls, applied to lectures: filtering and copying of unmanaged items
     * during construction, then an in-place overwrite for equal lengths or clear-and-append
     * otherwise.
     */
    public void realmSet$lectures(RealmList<Lecture> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lectures")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Lecture> original = value;
                value = new RealmList<Lecture>();
                for (Lecture item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lecturesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a filtered view of the same list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Lecture linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null lectures input stops right after the clear, leaving the column empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Lecture linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$halls, applied to the speakers column.
     */
    public RealmList<Speaker> realmGet$speakers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (speakersRealmList != null) {
            return speakersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.speakersIndex);
            speakersRealmList = new RealmList<Speaker>(Speaker.class, osList, proxyState.getRealm$realm());
            return speakersRealmList;
        }
    }

    /**
     * Same steps as realmSet$halls, applied to speakers. A mismatch in length or a null input
     * clears the column before appending.
     */
    public void realmSet$speakers(RealmList<Speaker> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("speakers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Speaker> original = value;
                value = new RealmList<Speaker>();
                for (Speaker item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.speakersIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a filtered view of the same list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Speaker linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Speaker linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$halls, applied to the pauses column.
     */
    public RealmList<Pause> realmGet$pauses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pausesRealmList != null) {
            return pausesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pausesIndex);
            pausesRealmList = new RealmList<Pause>(Pause.class, osList, proxyState.getRealm$realm());
            return pausesRealmList;
        }
    }

    /**
     * Same steps as realmSet$halls, applied to pauses. Equal lengths overwrite slot by slot;
     * anything else clears the column and appends, or leaves it empty for null.
     */
    public void realmSet$pauses(RealmList<Pause> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pauses")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Pause> original = value;
                value = new RealmList<Pause>();
                for (Pause item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pausesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a filtered view of the same list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Pause linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Pause linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects. day is an integer property registered with all three
     * boolean flags true, info is a single link to EventInfo, and the four remaining fields are
     * list links. The builder is sized for these six properties, with zero as its second count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventData", 6, 0);
        builder.addPersistedProperty("day", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("info", RealmFieldType.OBJECT, "EventInfo");
        builder.addPersistedLinkProperty("halls", RealmFieldType.LIST, "LectureHall");
        builder.addPersistedLinkProperty("lectures", RealmFieldType.LIST, "Lecture");
        builder.addPersistedLinkProperty("speakers", RealmFieldType.LIST, "Speaker");
        builder.addPersistedLinkProperty("pauses", RealmFieldType.LIST, "Pause");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Indices come from the runtime schema passed in, and the accessors use them rather than fixed
     * positions.
     */
    public static EventDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventDataColumnInfo(schemaInfo);
    }

    /**
     * The same class name used for the schema builder and the column-info lookup above.
     */
    public static String getSimpleClassName() {
        return "EventData";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one EventData from a JSONObject. With update set, an existing row whose
     * day equals the JSON day is wrapped and overwritten. Otherwise a new object is created with
     * day as its key, and a missing day key throws IllegalArgumentException. Only keys present in
     * the JSON are touched: a JSON null clears that field, and an array replaces the list with
     * objects built by each child proxy using the same update flag.
     */
    @SuppressWarnings("cast")
    public static EventData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields present in the JSON so that the new object skips default values
        // for them. The capacity of five matches the five link fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        EventDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EventData.class);
            long pkColumnIndex = ((EventDataColumnInfo) realm.getSchema().getColumnInfo(EventData.class)).dayIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null day skips the lookup and leaves NO_MATCH, so the create branch below
            // runs.
            if (!json.isNull("day")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("day"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context must be set before the proxy is constructed, because
                // realm$injectObjectContext reads it. It is cleared in finally so that a failed
                // construction does not leave it set on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and no fields are excluded, so wrapping the
                    // existing row writes no defaults over its stored fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.EventDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("info")) {
                excludeFields.add("info");
            }
            if (json.has("halls")) {
                excludeFields.add("halls");
            }
            if (json.has("lectures")) {
                excludeFields.add("lectures");
            }
            if (json.has("speakers")) {
                excludeFields.add("speakers");
            }
            if (json.has("pauses")) {
                excludeFields.add("pauses");
            }
            // The key goes into createObjectInternal because realmSet$day cannot change it
            // afterwards. A JSON null is passed on as null.
            if (json.has("day")) {
                if (json.isNull("day")) {
                    obj = (io.realm.EventDataRealmProxy) realm.createObjectInternal(EventData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.EventDataRealmProxy) realm.createObjectInternal(EventData.class, json.getInt("day"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'day'.");
            }
        }

        final EventDataRealmProxyInterface objProxy = (EventDataRealmProxyInterface) obj;
        if (json.has("info")) {
            if (json.isNull("info")) {
                objProxy.realmSet$info(null);
            } else {
                // The nested info object is created or updated by the EventInfo proxy with the
                // same update flag, and the returned object is then linked.
                EventInfo infoObj = EventInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("info"), update);
                objProxy.realmSet$info(infoObj);
            }
        }
        if (json.has("halls")) {
            if (json.isNull("halls")) {
                // On a managed object, realmSet$halls(null) clears the column, as the setter
                // shows.
                objProxy.realmSet$halls(null);
            } else {
                // Existing entries are dropped, and each JSON element becomes one object appended
                // in array order. Example: halls with two elements, applied to a row holding three
                // halls, leaves exactly two.
                objProxy.realmGet$halls().clear();
                JSONArray array = json.getJSONArray("halls");
                for (int i = 0; i < array.length(); i++) {
                    LectureHall item = LectureHallRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$halls().add(item);
                }
            }
        }
        if (json.has("lectures")) {
            if (json.isNull("lectures")) {
                objProxy.realmSet$lectures(null);
            } else {
                // Lectures follow the same clear-then-append rule as halls, with each element
                // built by the Lecture proxy.
                objProxy.realmGet$lectures().clear();
                JSONArray array = json.getJSONArray("lectures");
                for (int i = 0; i < array.length(); i++) {
                    Lecture item = LectureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lectures().add(item);
                }
            }
        }
        if (json.has("speakers")) {
            if (json.isNull("speakers")) {
                objProxy.realmSet$speakers(null);
            } else {
                // Speakers follow the same clear-then-append rule, with each element built by the
                // Speaker proxy.
                objProxy.realmGet$speakers().clear();
                JSONArray array = json.getJSONArray("speakers");
                for (int i = 0; i < array.length(); i++) {
                    Speaker item = SpeakerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$speakers().add(item);
                }
            }
        }
        if (json.has("pauses")) {
            if (json.isNull("pauses")) {
                objProxy.realmSet$pauses(null);
            } else {
                // Pauses follow the same clear-then-append rule, with each element built by the
                // Pause proxy.
                objProxy.realmGet$pauses().clear();
                JSONArray array = json.getJSONArray("pauses");
                for (int i = 0; i < array.length(); i++) {
                    Pause item = PauseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$pauses().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one EventData object from a stream into a plain unmanaged instance. The parent is
     * copied into the Realm only after its closing brace has been read. day is required and may
     * not be null, and names this method does not recognise are skipped, so extra JSON fields are
     * tolerated.
     */
    @TargetApi(11)
    public static EventData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final EventData obj = new EventData();
        final EventDataRealmProxyInterface objProxy = (EventDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("day")) {
                // A null day is consumed and then rejected with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'day' to null.");
                } else {
                    // obj is a plain EventData, so this setter call reaches the model's own
                    // implementation, not the proxy's throwing one.
                    objProxy.realmSet$day((int) reader.nextInt());
                }
                // Set only after a non-null day has been read. The check after endObject relies on
                // it to reject objects that have no day.
                jsonHasPrimaryKey = true;
            } else if (name.equals("info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$info(null);
                } else {
                    EventInfo infoObj = EventInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$info(infoObj);
                }
            } else if (name.equals("halls")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$halls(null);
                } else {
                    // An empty list is attached first so that items can be appended through the
                    // getter. Each item is read by the LectureHall proxy's stream method until the
                    // array ends.
                    objProxy.realmSet$halls(new RealmList<LectureHall>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LectureHall item = LectureHallRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$halls().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lectures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lectures(null);
                } else {
                    // Same pattern as halls: null clears the field, and an array is read element
                    // by element through the Lecture proxy.
                    objProxy.realmSet$lectures(new RealmList<Lecture>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Lecture item = LectureRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lectures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("speakers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$speakers(null);
                } else {
                    // Same pattern as halls, with the Speaker proxy reading each element.
                    objProxy.realmSet$speakers(new RealmList<Speaker>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Speaker item = SpeakerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$speakers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pauses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pauses(null);
                } else {
                    // Same pattern as halls, with the Pause proxy reading each element.
                    objProxy.realmSet$pauses(new RealmList<Pause>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Pause item = PauseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pauses().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised names have their whole value skipped, including any nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a day that appears late in the
        // stream is still accepted.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'day'.");
        }
        // Copies the assembled object into the Realm and returns the managed version.
        return realm.copyToRealm(obj);
    }

    /**
     * A proxy from another thread is rejected. One already belonging to this same Realm file is
     * returned unchanged, and one already copied during this walk is returned from the cache. When
     * update is set and a row with the same day exists, that row is wrapped and updated; otherwise
     * a new row is created through copy.
     */
    public static EventData copyOrUpdate(Realm realm, EventData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // The thread check comes first, so a proxy from another thread is refused even when it
            // points at the same file.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventData) cachedRealmObject;
        }
        EventData realmObject = null;
        // canUpdate drops to false when no row has this day, so an update request falls back to
        // creating a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventData.class);
            long pkColumnIndex = ((EventDataColumnInfo) realm.getSchema().getColumnInfo(EventData.class)).dayIndex;
            // The lookup uses the source's day, so the source must carry its key before it is
            // copied.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventData.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.EventDataRealmProxy();
                    // Registered before update runs, so that nested objects referring back to this
                    // one resolve to the same managed proxy instead of being processed again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update receives the wrapped existing row. copy receives the original update flag, so its
        // nested copyOrUpdate calls can still update children.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's day, then fills its links from the source. Cached
     * copies are reused, and uncached children are handed to their own proxy's copyOrUpdate with
     * the same update flag.
     */
    public static EventData copy(Realm realm, EventData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventData) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            EventData realmObject = realm.createObjectInternal(EventData.class, ((EventDataRealmProxyInterface) newObject).realmGet$day(), false, Collections.<String> emptyList());
            // Cached right after creation and before any child is copied, so a cycle back to
            // newObject yields this row instead of a second attempt with the same day.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            EventDataRealmProxyInterface realmObjectSource = (EventDataRealmProxyInterface) newObject;
            EventDataRealmProxyInterface realmObjectCopy = (EventDataRealmProxyInterface) realmObject;


            // A null info clears the link, a cached copy is reused, and anything else is copied or
            // updated by the EventInfo proxy.
            EventInfo infoObj = realmObjectSource.realmGet$info();
            if (infoObj == null) {
                realmObjectCopy.realmSet$info(null);
            } else {
                EventInfo cacheinfo = (EventInfo) cache.get(infoObj);
                if (cacheinfo != null) {
                    realmObjectCopy.realmSet$info(cacheinfo);
                } else {
                    realmObjectCopy.realmSet$info(EventInfoRealmProxy.copyOrUpdate(realm, infoObj, update, cache));
                }
            }

            RealmList<LectureHall> hallsList = realmObjectSource.realmGet$halls();
            // A null source list leaves the new row's list untouched. Otherwise the list is
            // cleared and refilled in source order, with duplicates kept.
            if (hallsList != null) {
                RealmList<LectureHall> hallsRealmList = realmObjectCopy.realmGet$halls();
                hallsRealmList.clear();
                for (int i = 0; i < hallsList.size(); i++) {
                    LectureHall _item = hallsList.get(i);
                    // Cache lookups use the source object, so an item that appears twice in a
                    // list, or in two lists, maps to one row.
                    LectureHall cache_item = (LectureHall) cache.get(_item);
                    if (cache_item != null) {
                        hallsRealmList.add(cache_item);
                    } else {
                        hallsRealmList.add(LectureHallRealmProxy.copyOrUpdate(realm, _item, update, cache));
                    }
                }
            }

            // Lectures, speakers and pauses below repeat the halls rule, each through its own
            // proxy.
            RealmList<Lecture> lecturesList = realmObjectSource.realmGet$lectures();
            if (lecturesList != null) {
                RealmList<Lecture> lecturesRealmList = realmObjectCopy.realmGet$lectures();
                lecturesRealmList.clear();
                for (int i = 0; i < lecturesList.size(); i++) {
                    Lecture _item = lecturesList.get(i);
                    Lecture cache_item = (Lecture) cache.get(_item);
                    if (cache_item != null) {
                        lecturesRealmList.add(cache_item);
                    } else {
                        lecturesRealmList.add(LectureRealmProxy.copyOrUpdate(realm, _item, update, cache));
                    }
                }
            }

            RealmList<Speaker> speakersList = realmObjectSource.realmGet$speakers();
            if (speakersList != null) {
                RealmList<Speaker> speakersRealmList = realmObjectCopy.realmGet$speakers();
                speakersRealmList.clear();
                for (int i = 0; i < speakersList.size(); i++) {
                    Speaker _item = speakersList.get(i);
                    Speaker cache_item = (Speaker) cache.get(_item);
                    if (cache_item != null) {
                        speakersRealmList.add(cache_item);
                    } else {
                        speakersRealmList.add(SpeakerRealmProxy.copyOrUpdate(realm, _item, update, cache));
                    }
                }
            }

            RealmList<Pause> pausesList = realmObjectSource.realmGet$pauses();
            if (pausesList != null) {
                RealmList<Pause> pausesRealmList = realmObjectCopy.realmGet$pauses();
                pausesRealmList.clear();
                for (int i = 0; i < pausesList.size(); i++) {
                    Pause _item = pausesList.get(i);
                    Pause cache_item = (Pause) cache.get(_item);
                    if (cache_item != null) {
                        pausesRealmList.add(cache_item);
                    } else {
                        pausesRealmList.add(PauseRealmProxy.copyOrUpdate(realm, _item, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Inserts one object by writing rows directly and returns its row index. An object already
     * managed by this same Realm file is not rewritten; its existing index is returned. An
     * existing day reaches throwDuplicatePrimaryKeyException, so this method never updates a row.
     * Children are inserted recursively through the shared cache, which maps source objects to row
     * indices.
     */
    public static long insert(Realm realm, EventData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventData.class);
        long tableNativePtr = table.getNativePtr();
        EventDataColumnInfo columnInfo = (EventDataColumnInfo) realm.getSchema().getColumnInfo(EventData.class);
        long pkColumnIndex = columnInfo.dayIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((EventDataRealmProxyInterface) object).realmGet$day();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before children are inserted, so a child that points back here finds this row
        // index instead of inserting the object again.
        cache.put(object, rowIndex);

        EventInfo infoObj = ((EventDataRealmProxyInterface) object).realmGet$info();
        if (infoObj != null) {
            Long cacheinfo = cache.get(infoObj);
            if (cacheinfo == null) {
                cacheinfo = EventInfoRealmProxy.insert(realm, infoObj, cache);
            }
            // The link is written only when info is present; no write is made for a null info.
            Table.nativeSetLink(tableNativePtr, columnInfo.infoIndex, rowIndex, cacheinfo, false);
        }

        RealmList<LectureHall> hallsList = ((EventDataRealmProxyInterface) object).realmGet$halls();
        if (hallsList != null) {
            // The row was just created, because a duplicate key throws above, so items are only
            // appended. Each item not yet in the cache is inserted first, and its row index is
            // added in source order.
            OsList hallsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hallsIndex);
            for (LectureHall hallsItem : hallsList) {
                Long cacheItemIndexlectureHallId = cache.get(hallsItem);
                if (cacheItemIndexlectureHallId == null) {
                    cacheItemIndexlectureHallId = LectureHallRealmProxy.insert(realm, hallsItem, cache);
                }
                hallsOsList.addRow(cacheItemIndexlectureHallId);
            }
        }

        RealmList<Lecture> lecturesList = ((EventDataRealmProxyInterface) object).realmGet$lectures();
        if (lecturesList != null) {
            OsList lecturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lecturesIndex);
            for (Lecture lecturesItem : lecturesList) {
                Long cacheItemIndexlecture = cache.get(lecturesItem);
                if (cacheItemIndexlecture == null) {
                    cacheItemIndexlecture = LectureRealmProxy.insert(realm, lecturesItem, cache);
                }
                lecturesOsList.addRow(cacheItemIndexlecture);
            }
        }

        RealmList<Speaker> speakersList = ((EventDataRealmProxyInterface) object).realmGet$speakers();
        if (speakersList != null) {
            OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersIndex);
            for (Speaker speakersItem : speakersList) {
                Long cacheItemIndexspeaker = cache.get(speakersItem);
                if (cacheItemIndexspeaker == null) {
                    cacheItemIndexspeaker = SpeakerRealmProxy.insert(realm, speakersItem, cache);
                }
                speakersOsList.addRow(cacheItemIndexspeaker);
            }
        }

        RealmList<Pause> pausesList = ((EventDataRealmProxyInterface) object).realmGet$pauses();
        if (pausesList != null) {
            OsList pausesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pausesIndex);
            for (Pause pausesItem : pausesList) {
                Long cacheItemIndexpause = cache.get(pausesItem);
                if (cacheItemIndexpause == null) {
                    cacheItemIndexpause = PauseRealmProxy.insert(realm, pausesItem, cache);
                }
                pausesOsList.addRow(cacheItemIndexpause);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Each object is handled as in the single version, except that objects
     * already in the cache are skipped entirely. The table, its pointer and the column info are
     * looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventData.class);
        long tableNativePtr = table.getNativePtr();
        EventDataColumnInfo columnInfo = (EventDataColumnInfo) realm.getSchema().getColumnInfo(EventData.class);
        long pkColumnIndex = columnInfo.dayIndex;
        EventData object = null;
        while (objects.hasNext()) {
            object = (EventData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // continue skips the link writes, because a row in this same file already
                    // holds them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((EventDataRealmProxyInterface) object).realmGet$day();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
                } else {
                    // Same duplicate rule as the single insert: an existing day raises the
                    // exception and stops the loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                EventInfo infoObj = ((EventDataRealmProxyInterface) object).realmGet$info();
                if (infoObj != null) {
                    Long cacheinfo = cache.get(infoObj);
                    if (cacheinfo == null) {
                        cacheinfo = EventInfoRealmProxy.insert(realm, infoObj, cache);
                    }
                    table.setLink(columnInfo.infoIndex, rowIndex, cacheinfo, false);
                }

                // Each list of the new row is filled by appending row indices, inserting any
                // uncached item first.
                RealmList<LectureHall> hallsList = ((EventDataRealmProxyInterface) object).realmGet$halls();
                if (hallsList != null) {
                    OsList hallsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hallsIndex);
                    for (LectureHall hallsItem : hallsList) {
                        Long cacheItemIndexlectureHallId = cache.get(hallsItem);
                        if (cacheItemIndexlectureHallId == null) {
                            cacheItemIndexlectureHallId = LectureHallRealmProxy.insert(realm, hallsItem, cache);
                        }
                        hallsOsList.addRow(cacheItemIndexlectureHallId);
                    }
                }

                RealmList<Lecture> lecturesList = ((EventDataRealmProxyInterface) object).realmGet$lectures();
                if (lecturesList != null) {
                    OsList lecturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lecturesIndex);
                    for (Lecture lecturesItem : lecturesList) {
                        Long cacheItemIndexlecture = cache.get(lecturesItem);
                        if (cacheItemIndexlecture == null) {
                            cacheItemIndexlecture = LectureRealmProxy.insert(realm, lecturesItem, cache);
                        }
                        lecturesOsList.addRow(cacheItemIndexlecture);
                    }
                }

                RealmList<Speaker> speakersList = ((EventDataRealmProxyInterface) object).realmGet$speakers();
                if (speakersList != null) {
                    OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersIndex);
                    for (Speaker speakersItem : speakersList) {
                        Long cacheItemIndexspeaker = cache.get(speakersItem);
                        if (cacheItemIndexspeaker == null) {
                            cacheItemIndexspeaker = SpeakerRealmProxy.insert(realm, speakersItem, cache);
                        }
                        speakersOsList.addRow(cacheItemIndexspeaker);
                    }
                }

                RealmList<Pause> pausesList = ((EventDataRealmProxyInterface) object).realmGet$pauses();
                if (pausesList != null) {
                    OsList pausesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pausesIndex);
                    for (Pause pausesItem : pausesList) {
                        Long cacheItemIndexpause = cache.get(pausesItem);
                        if (cacheItemIndexpause == null) {
                            cacheItemIndexpause = PauseRealmProxy.insert(realm, pausesItem, cache);
                        }
                        pausesOsList.addRow(cacheItemIndexpause);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same day is reused and overwritten instead of
     * rejected. Every link field is written, and each list is replaced from the source; a null
     * source list leaves that list empty.
     */
    public static long insertOrUpdate(Realm realm, EventData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventData.class);
        long tableNativePtr = table.getNativePtr();
        EventDataColumnInfo columnInfo = (EventDataColumnInfo) realm.getSchema().getColumnInfo(EventData.class);
        long pkColumnIndex = columnInfo.dayIndex;
        Integer primaryKeyValue = ((EventDataRealmProxyInterface) object).realmGet$day();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
        }
        cache.put(object, rowIndex);

        EventInfo infoObj = ((EventDataRealmProxyInterface) object).realmGet$info();
        if (infoObj != null) {
            Long cacheinfo = cache.get(infoObj);
            if (cacheinfo == null) {
                cacheinfo = EventInfoRealmProxy.insertOrUpdate(realm, infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.infoIndex, rowIndex, cacheinfo, false);
        } else {
            // An explicit nullify is needed because a reused row may still hold a link from
            // earlier data.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.infoIndex, rowIndex);
        }

        // The OsList is opened before the source is read, so that its size decides between
        // overwriting slots in place and clearing then appending. Example: stored 2 halls with
        // source 2 gives setRow(0) and setRow(1). Stored 2 with source 3 gives removeAll and then
        // three addRow calls.
        OsList hallsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hallsIndex);
        RealmList<LectureHall> hallsList = ((EventDataRealmProxyInterface) object).realmGet$halls();
        if (hallsList != null && hallsList.size() == hallsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = hallsList.size();
            for (int i = 0; i < objects; i++) {
                LectureHall hallsItem = hallsList.get(i);
                Long cacheItemIndexlectureHallId = cache.get(hallsItem);
                if (cacheItemIndexlectureHallId == null) {
                    cacheItemIndexlectureHallId = LectureHallRealmProxy.insertOrUpdate(realm, hallsItem, cache);
                }
                hallsOsList.setRow(i, cacheItemIndexlectureHallId);
            }
        } else {
            // This branch also runs for a null source, which empties the column.
            hallsOsList.removeAll();
            if (hallsList != null) {
                for (LectureHall hallsItem : hallsList) {
                    Long cacheItemIndexlectureHallId = cache.get(hallsItem);
                    if (cacheItemIndexlectureHallId == null) {
                        cacheItemIndexlectureHallId = LectureHallRealmProxy.insertOrUpdate(realm, hallsItem, cache);
                    }
                    hallsOsList.addRow(cacheItemIndexlectureHallId);
                }
            }
        }

        // Lectures, speakers and pauses make the same overwrite-or-rebuild choice as halls.
        OsList lecturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lecturesIndex);
        RealmList<Lecture> lecturesList = ((EventDataRealmProxyInterface) object).realmGet$lectures();
        if (lecturesList != null && lecturesList.size() == lecturesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = lecturesList.size();
            for (int i = 0; i < objects; i++) {
                Lecture lecturesItem = lecturesList.get(i);
                Long cacheItemIndexlecture = cache.get(lecturesItem);
                if (cacheItemIndexlecture == null) {
                    cacheItemIndexlecture = LectureRealmProxy.insertOrUpdate(realm, lecturesItem, cache);
                }
                lecturesOsList.setRow(i, cacheItemIndexlecture);
            }
        } else {
            lecturesOsList.removeAll();
            if (lecturesList != null) {
                for (Lecture lecturesItem : lecturesList) {
                    Long cacheItemIndexlecture = cache.get(lecturesItem);
                    if (cacheItemIndexlecture == null) {
                        cacheItemIndexlecture = LectureRealmProxy.insertOrUpdate(realm, lecturesItem, cache);
                    }
                    lecturesOsList.addRow(cacheItemIndexlecture);
                }
            }
        }

        OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersIndex);
        RealmList<Speaker> speakersList = ((EventDataRealmProxyInterface) object).realmGet$speakers();
        if (speakersList != null && speakersList.size() == speakersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = speakersList.size();
            for (int i = 0; i < objects; i++) {
                Speaker speakersItem = speakersList.get(i);
                Long cacheItemIndexspeaker = cache.get(speakersItem);
                if (cacheItemIndexspeaker == null) {
                    cacheItemIndexspeaker = SpeakerRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                }
                speakersOsList.setRow(i, cacheItemIndexspeaker);
            }
        } else {
            speakersOsList.removeAll();
            if (speakersList != null) {
                for (Speaker speakersItem : speakersList) {
                    Long cacheItemIndexspeaker = cache.get(speakersItem);
                    if (cacheItemIndexspeaker == null) {
                        cacheItemIndexspeaker = SpeakerRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                    }
                    speakersOsList.addRow(cacheItemIndexspeaker);
                }
            }
        }

        OsList pausesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pausesIndex);
        RealmList<Pause> pausesList = ((EventDataRealmProxyInterface) object).realmGet$pauses();
        if (pausesList != null && pausesList.size() == pausesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = pausesList.size();
            for (int i = 0; i < objects; i++) {
                Pause pausesItem = pausesList.get(i);
                Long cacheItemIndexpause = cache.get(pausesItem);
                if (cacheItemIndexpause == null) {
                    cacheItemIndexpause = PauseRealmProxy.insertOrUpdate(realm, pausesItem, cache);
                }
                pausesOsList.setRow(i, cacheItemIndexpause);
            }
        } else {
            pausesOsList.removeAll();
            if (pausesList != null) {
                for (Pause pausesItem : pausesList) {
                    Long cacheItemIndexpause = cache.get(pausesItem);
                    if (cacheItemIndexpause == null) {
                        cacheItemIndexpause = PauseRealmProxy.insertOrUpdate(realm, pausesItem, cache);
                    }
                    pausesOsList.addRow(cacheItemIndexpause);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same writes for each object. Cache hits are skipped,
     * and managed objects from the same file only record their row index. The loop counters are
     * named objects2 because objects already names the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventData.class);
        long tableNativePtr = table.getNativePtr();
        EventDataColumnInfo columnInfo = (EventDataColumnInfo) realm.getSchema().getColumnInfo(EventData.class);
        long pkColumnIndex = columnInfo.dayIndex;
        EventData object = null;
        while (objects.hasNext()) {
            object = (EventData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((EventDataRealmProxyInterface) object).realmGet$day();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((EventDataRealmProxyInterface) object).realmGet$day());
                }
                // Cached before the links are written, for the same cycle reason as in the single
                // version.
                cache.put(object, rowIndex);
                EventInfo infoObj = ((EventDataRealmProxyInterface) object).realmGet$info();
                if (infoObj != null) {
                    Long cacheinfo = cache.get(infoObj);
                    if (cacheinfo == null) {
                        cacheinfo = EventInfoRealmProxy.insertOrUpdate(realm, infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.infoIndex, rowIndex, cacheinfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.infoIndex, rowIndex);
                }

                // Opened per object, because each object has its own row and list column.
                OsList hallsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hallsIndex);
                RealmList<LectureHall> hallsList = ((EventDataRealmProxyInterface) object).realmGet$halls();
                if (hallsList != null && hallsList.size() == hallsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
                    // list is a filtered view of the same list.
                    int objects2 = hallsList.size();
                    for (int i = 0; i < objects2; i++) {
                        LectureHall hallsItem = hallsList.get(i);
                        Long cacheItemIndexlectureHallId = cache.get(hallsItem);
                        if (cacheItemIndexlectureHallId == null) {
                            cacheItemIndexlectureHallId = LectureHallRealmProxy.insertOrUpdate(realm, hallsItem, cache);
                        }
                        hallsOsList.setRow(i, cacheItemIndexlectureHallId);
                    }
                } else {
                    hallsOsList.removeAll();
                    if (hallsList != null) {
                        for (LectureHall hallsItem : hallsList) {
                            Long cacheItemIndexlectureHallId = cache.get(hallsItem);
                            if (cacheItemIndexlectureHallId == null) {
                                cacheItemIndexlectureHallId = LectureHallRealmProxy.insertOrUpdate(realm, hallsItem, cache);
                            }
                            hallsOsList.addRow(cacheItemIndexlectureHallId);
                        }
                    }
                }

                OsList lecturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lecturesIndex);
                RealmList<Lecture> lecturesList = ((EventDataRealmProxyInterface) object).realmGet$lectures();
                if (lecturesList != null && lecturesList.size() == lecturesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
                    // list is a filtered view of the same list.
                    int objects2 = lecturesList.size();
                    for (int i = 0; i < objects2; i++) {
                        Lecture lecturesItem = lecturesList.get(i);
                        Long cacheItemIndexlecture = cache.get(lecturesItem);
                        if (cacheItemIndexlecture == null) {
                            cacheItemIndexlecture = LectureRealmProxy.insertOrUpdate(realm, lecturesItem, cache);
                        }
                        lecturesOsList.setRow(i, cacheItemIndexlecture);
                    }
                } else {
                    lecturesOsList.removeAll();
                    if (lecturesList != null) {
                        for (Lecture lecturesItem : lecturesList) {
                            Long cacheItemIndexlecture = cache.get(lecturesItem);
                            if (cacheItemIndexlecture == null) {
                                cacheItemIndexlecture = LectureRealmProxy.insertOrUpdate(realm, lecturesItem, cache);
                            }
                            lecturesOsList.addRow(cacheItemIndexlecture);
                        }
                    }
                }

                OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersIndex);
                RealmList<Speaker> speakersList = ((EventDataRealmProxyInterface) object).realmGet$speakers();
                if (speakersList != null && speakersList.size() == speakersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
                    // list is a filtered view of the same list.
                    int objects2 = speakersList.size();
                    for (int i = 0; i < objects2; i++) {
                        Speaker speakersItem = speakersList.get(i);
                        Long cacheItemIndexspeaker = cache.get(speakersItem);
                        if (cacheItemIndexspeaker == null) {
                            cacheItemIndexspeaker = SpeakerRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                        }
                        speakersOsList.setRow(i, cacheItemIndexspeaker);
                    }
                } else {
                    speakersOsList.removeAll();
                    if (speakersList != null) {
                        for (Speaker speakersItem : speakersList) {
                            Long cacheItemIndexspeaker = cache.get(speakersItem);
                            if (cacheItemIndexspeaker == null) {
                                cacheItemIndexspeaker = SpeakerRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                            }
                            speakersOsList.addRow(cacheItemIndexspeaker);
                        }
                    }
                }

                OsList pausesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pausesIndex);
                RealmList<Pause> pausesList = ((EventDataRealmProxyInterface) object).realmGet$pauses();
                if (pausesList != null && pausesList.size() == pausesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
                    // list is a filtered view of the same list.
                    int objects2 = pausesList.size();
                    for (int i = 0; i < objects2; i++) {
                        Pause pausesItem = pausesList.get(i);
                        Long cacheItemIndexpause = cache.get(pausesItem);
                        if (cacheItemIndexpause == null) {
                            cacheItemIndexpause = PauseRealmProxy.insertOrUpdate(realm, pausesItem, cache);
                        }
                        pausesOsList.setRow(i, cacheItemIndexpause);
                    }
                } else {
                    pausesOsList.removeAll();
                    if (pausesList != null) {
                        for (Pause pausesItem : pausesList) {
                            Long cacheItemIndexpause = cache.get(pausesItem);
                            if (cacheItemIndexpause == null) {
                                cacheItemIndexpause = PauseRealmProxy.insertOrUpdate(realm, pausesItem, cache);
                            }
                            pausesOsList.addRow(cacheItemIndexpause);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed EventData, following links down to maxDepth. It
     * returns null when currentDepth exceeds maxDepth or the input is null. Example: with maxDepth
     * 1 at depth 0, the four lists are copied with their items requested at depth 1. Called at
     * depth 1 with maxDepth 1, the lists are set to null and info is requested at depth 2.
     */
    public static EventData createDetachedCopy(EventData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventData unmanagedObject;
        // The cache remembers the shallowest depth at which each source object was copied.
        if (cachedObject == null) {
            unmanagedObject = new EventData();
            // Inserted before the fields are copied, so a cycle back to this object returns the
            // partly filled copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventData)cachedObject.object;
            }
            unmanagedObject = (EventData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        EventDataRealmProxyInterface unmanagedCopy = (EventDataRealmProxyInterface) unmanagedObject;
        EventDataRealmProxyInterface realmSource = (EventDataRealmProxyInterface) realmObject;
        // unmanagedObject is a plain EventData, so setting day reaches the model's own setter, not
        // the proxy's throwing one.
        unmanagedCopy.realmSet$day(realmSource.realmGet$day());

        // Deep copy of info
        unmanagedCopy.realmSet$info(EventInfoRealmProxy.createDetachedCopy(realmSource.realmGet$info(), currentDepth + 1, maxDepth, cache));

        // Deep copy of halls
        if (currentDepth == maxDepth) {
            // At the depth limit, lists become null rather than empty, which separates a list that
            // was not loaded from one that is really empty.
            unmanagedCopy.realmSet$halls(null);
        } else {
            RealmList<LectureHall> managedhallsList = realmSource.realmGet$halls();
            RealmList<LectureHall> unmanagedhallsList = new RealmList<LectureHall>();
            // The empty list is attached before it is filled. Items come back from each child
            // proxy at nextDepth, in the managed list's order.
            unmanagedCopy.realmSet$halls(unmanagedhallsList);
            int nextDepth = currentDepth + 1;
            int size = managedhallsList.size();
            for (int i = 0; i < size; i++) {
                LectureHall item = LectureHallRealmProxy.createDetachedCopy(managedhallsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhallsList.add(item);
            }
        }

        // Deep copy of lectures
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$lectures(null);
        } else {
            RealmList<Lecture> managedlecturesList = realmSource.realmGet$lectures();
            RealmList<Lecture> unmanagedlecturesList = new RealmList<Lecture>();
            unmanagedCopy.realmSet$lectures(unmanagedlecturesList);
            int nextDepth = currentDepth + 1;
            int size = managedlecturesList.size();
            for (int i = 0; i < size; i++) {
                Lecture item = LectureRealmProxy.createDetachedCopy(managedlecturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlecturesList.add(item);
            }
        }

        // Deep copy of speakers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$speakers(null);
        } else {
            RealmList<Speaker> managedspeakersList = realmSource.realmGet$speakers();
            RealmList<Speaker> unmanagedspeakersList = new RealmList<Speaker>();
            unmanagedCopy.realmSet$speakers(unmanagedspeakersList);
            int nextDepth = currentDepth + 1;
            int size = managedspeakersList.size();
            for (int i = 0; i < size; i++) {
                Speaker item = SpeakerRealmProxy.createDetachedCopy(managedspeakersList.get(i), nextDepth, maxDepth, cache);
                unmanagedspeakersList.add(item);
            }
        }

        // Deep copy of pauses
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pauses(null);
        } else {
            RealmList<Pause> managedpausesList = realmSource.realmGet$pauses();
            RealmList<Pause> unmanagedpausesList = new RealmList<Pause>();
            unmanagedCopy.realmSet$pauses(unmanagedpausesList);
            int nextDepth = currentDepth + 1;
            int size = managedpausesList.size();
            for (int i = 0; i < size; i++) {
                Pause item = PauseRealmProxy.createDetachedCopy(managedpausesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpausesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the link fields of an existing managed row from newObject. day is not copied,
     * because the row was found by that same value in copyOrUpdate. Lists with equal sizes are
     * overwritten slot by slot with set; other lists are cleared and refilled with add.
     */
    static EventData update(Realm realm, EventData realmObject, EventData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EventDataRealmProxyInterface realmObjectTarget = (EventDataRealmProxyInterface) realmObject;
        EventDataRealmProxyInterface realmObjectSource = (EventDataRealmProxyInterface) newObject;

        EventInfo infoObj = realmObjectSource.realmGet$info();
        if (infoObj == null) {
            realmObjectTarget.realmSet$info(null);
        } else {
            EventInfo cacheinfo = (EventInfo) cache.get(infoObj);
            if (cacheinfo != null) {
                realmObjectTarget.realmSet$info(cacheinfo);
            } else {
                // update is passed as true here, because this path runs only for an update.
                realmObjectTarget.realmSet$info(EventInfoRealmProxy.copyOrUpdate(realm, infoObj, true, cache));
            }
        }

        RealmList<LectureHall> hallsList = realmObjectSource.realmGet$halls();
        RealmList<LectureHall> hallsRealmList = realmObjectTarget.realmGet$halls();
        // A null source list takes the else branch and leaves the target list empty. Example:
        // target 3 halls with source 3 gives three set calls; target 3 with source 1 gives a clear
        // and then one add.
        if (hallsList != null && hallsList.size() == hallsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = hallsList.size();
            for (int i = 0; i < objects; i++) {
                LectureHall hallsItem = hallsList.get(i);
                // A cached managed copy is reused; otherwise the LectureHall proxy copies or
                // updates the item.
                LectureHall cachehalls = (LectureHall) cache.get(hallsItem);
                if (cachehalls != null) {
                    hallsRealmList.set(i, cachehalls);
                } else {
                    hallsRealmList.set(i, LectureHallRealmProxy.copyOrUpdate(realm, hallsItem, true, cache));
                }
            }
        } else {
            hallsRealmList.clear();
            if (hallsList != null) {
                for (int i = 0; i < hallsList.size(); i++) {
                    LectureHall hallsItem = hallsList.get(i);
                    LectureHall cachehalls = (LectureHall) cache.get(hallsItem);
                    if (cachehalls != null) {
                        hallsRealmList.add(cachehalls);
                    } else {
                        hallsRealmList.add(LectureHallRealmProxy.copyOrUpdate(realm, hallsItem, true, cache));
                    }
                }
            }
        }

        // Lectures, speakers and pauses repeat the halls logic, each with its own proxy and update
        // forced true.
        RealmList<Lecture> lecturesList = realmObjectSource.realmGet$lectures();
        RealmList<Lecture> lecturesRealmList = realmObjectTarget.realmGet$lectures();
        if (lecturesList != null && lecturesList.size() == lecturesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = lecturesList.size();
            for (int i = 0; i < objects; i++) {
                Lecture lecturesItem = lecturesList.get(i);
                Lecture cachelectures = (Lecture) cache.get(lecturesItem);
                if (cachelectures != null) {
                    lecturesRealmList.set(i, cachelectures);
                } else {
                    lecturesRealmList.set(i, LectureRealmProxy.copyOrUpdate(realm, lecturesItem, true, cache));
                }
            }
        } else {
            lecturesRealmList.clear();
            if (lecturesList != null) {
                for (int i = 0; i < lecturesList.size(); i++) {
                    Lecture lecturesItem = lecturesList.get(i);
                    Lecture cachelectures = (Lecture) cache.get(lecturesItem);
                    if (cachelectures != null) {
                        lecturesRealmList.add(cachelectures);
                    } else {
                        lecturesRealmList.add(LectureRealmProxy.copyOrUpdate(realm, lecturesItem, true, cache));
                    }
                }
            }
        }

        RealmList<Speaker> speakersList = realmObjectSource.realmGet$speakers();
        RealmList<Speaker> speakersRealmList = realmObjectTarget.realmGet$speakers();
        if (speakersList != null && speakersList.size() == speakersRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = speakersList.size();
            for (int i = 0; i < objects; i++) {
                Speaker speakersItem = speakersList.get(i);
                Speaker cachespeakers = (Speaker) cache.get(speakersItem);
                if (cachespeakers != null) {
                    speakersRealmList.set(i, cachespeakers);
                } else {
                    speakersRealmList.set(i, SpeakerRealmProxy.copyOrUpdate(realm, speakersItem, true, cache));
                }
            }
        } else {
            speakersRealmList.clear();
            if (speakersList != null) {
                for (int i = 0; i < speakersList.size(); i++) {
                    Speaker speakersItem = speakersList.get(i);
                    Speaker cachespeakers = (Speaker) cache.get(speakersItem);
                    if (cachespeakers != null) {
                        speakersRealmList.add(cachespeakers);
                    } else {
                        speakersRealmList.add(SpeakerRealmProxy.copyOrUpdate(realm, speakersItem, true, cache));
                    }
                }
            }
        }

        RealmList<Pause> pausesList = realmObjectSource.realmGet$pauses();
        RealmList<Pause> pausesRealmList = realmObjectTarget.realmGet$pauses();
        if (pausesList != null && pausesList.size() == pausesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = pausesList.size();
            for (int i = 0; i < objects; i++) {
                Pause pausesItem = pausesList.get(i);
                Pause cachepauses = (Pause) cache.get(pausesItem);
                if (cachepauses != null) {
                    pausesRealmList.set(i, cachepauses);
                } else {
                    pausesRealmList.set(i, PauseRealmProxy.copyOrUpdate(realm, pausesItem, true, cache));
                }
            }
        } else {
            pausesRealmList.clear();
            if (pausesList != null) {
                for (int i = 0; i < pausesList.size(); i++) {
                    Pause pausesItem = pausesList.get(i);
                    Pause cachepauses = (Pause) cache.get(pausesItem);
                    if (cachepauses != null) {
                        pausesRealmList.add(cachepauses);
                    } else {
                        pausesRealmList.add(PauseRealmProxy.copyOrUpdate(realm, pausesItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Exposes the per-instance state, so code holding only the RealmObjectProxy interface can
     * reach this object's realm and row, as the static helpers here do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, matching the three
     * values that equals compares. The index is folded to 32 bits by xoring its halves: index 5
     * contributes 5, and index 4294967297 (2^32 + 1) xors to 4294967296, whose low 32 bits give 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class and point at the same row index of
     * the same table in the same Realm file; field values are never compared. Paths and table
     * names may be null, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison makes a plain EventData, or any other subclass, unequal to this
        // proxy, even when it holds the same data.
        if (o == null || getClass() != o.getClass()) return false;

        EventDataRealmProxy aEventData = (EventDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEventData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
