/*
 * Declares the local storage contract for event data: transaction control, writes that insert or
 * replace objects, deletes by class, id or field value, and lookups that return one object, a list
 * or query results. Lookups take a model class plus a field name and value, and the array
 * overloads pair fields with values by index. A few methods are tied to specific models, such as
 * favourite lectures by day, the profile and the current event's info.
 */
package com.ralneno.eventee.data.local;

import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Profile;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

public interface EventeeRepo {
  void beginTransaction();

  /**
   * Ends a transaction opened with beginTransaction, so the two are called as a pair around
   * several writes.
   */
  void commitTransatcion();

  void executeTransaction(Realm.Transaction transaction);

  void createOrUpdate(RealmObject object);

  void createOrUpdateList(List<? extends RealmObject> objects);

  /**
   * Removes every stored object of the class before writing the list, so stale objects of that
   * class do not linger.
   */
  void deleteAndCreate(Class<? extends RealmModel> cls, List<? extends RealmObject> objects);

  void delete(Class<? extends RealmModel> cls);

  void deleteById(Class<? extends RealmModel> cls, long id);

  /**
   * Yields one more than the largest stored id, or zero when there is none.
   */
  Long getNewId(Class<? extends RealmModel> cls);

  <T extends RealmModel> List<T> getAll(Class<T> cls);

  <T extends RealmModel> RealmResults<T> getAllResult(Class<T> cls);

  <T extends RealmModel> T getBy(Class<T> clazz, String fieldName, Long id);

  <T extends RealmModel> T getBy(Class<T> clazz, String fieldName, String id);

  <T extends RealmModel> T getBy(Class<T> clazz, String fieldName, boolean id);

  <T extends RealmModel> T getBy(Class<T> clazz, String[] fieldName, Long[] id);

  <T extends RealmModel> List<T> getListBy(Class<T> clazz, String fieldName, Long id);

  <T extends RealmModel> List<T> getListBy(Class<T> clazz, String fieldName, Boolean bool);

  <T extends RealmModel> RealmResults<T> getResultBy(Class<T> clazz, String fieldName, int id);

  <T extends RealmModel> RealmResults<T> getResultBy(Class<T> clazz, String fieldName, Long id);

  <T extends RealmModel> RealmResults<T> getResultBy(Class<T> clazz, String fieldName, String id);

  <T extends RealmModel> RealmResults<T> getResultBy(Class<T> clazz, String fieldName,
      Boolean check);

  <T extends RealmModel> RealmResults<T> getResultBy(Class<T> clazz, String[] fieldName, Long[] id);

  /**
   * Lectures marked favourite for one day of the current event, ordered by start time.
   */
  RealmResults<Lecture> getFavoritesbyDay(int day);

  void deleteBy(Class<? extends RealmModel> cls, String field, int value);

  void deleteBy(Class<? extends RealmModel> cls, String field, Long value);

  void deleteBy(Class<? extends RealmModel> cls, String field, String value);

  /**
   * Clears the event-related models in one call.
   */
  void deleteEventData();

  List<Favorite> getFavorites();

  Profile getProfile();

  EventData getEventData(long day);

  EventInfo getEventInfo();

  <T extends RealmModel> T copyFromRealm(T realmObject);

  <T extends RealmModel> List<T> copyListFromRealm(List<T> realmObject);

}
