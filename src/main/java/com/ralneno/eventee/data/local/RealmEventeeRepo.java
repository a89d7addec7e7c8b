/*
 * Implements the storage contract on Realm, asking the injected provider for a Realm on every call
 * instead of holding one. Each write method wraps its work in executeTransaction, which commits on
 * success and cancels the transaction if the block throws. beginTransaction and commitTransatcion
 * are for callers that batch several writes themselves. Reads return Realm-managed objects or live
 * RealmResults, and copyFromRealm and copyListFromRealm turn these into unmanaged copies. The
 * session supplies the current event id, which scopes the favourites query and the event info
 * lookup.
 */
package com.ralneno.eventee.data.local;

import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.LectureHall;
import com.ralneno.eventee.data.model.Message;
import com.ralneno.eventee.data.model.Pause;
import com.ralneno.eventee.data.model.PostInstagram;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.data.model.Speaker;
import com.ralneno.eventee.data.model.TweetHashtag;
import com.ralneno.eventee.data.model.TweetUser;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

@PerApplication public class RealmEventeeRepo implements EventeeRepo {

  /**
   * Asked for a Realm on every call; whether it hands back the same instance depends on how the
   * provider is bound.
   */
  private final Provider<Realm> realmProvider;
  /**
   * Source of the current event id used by getFavoritesbyDay and getEventInfo.
   */
  private final SessionUtil sessionUtil;

  @Inject public RealmEventeeRepo(final Provider<Realm> realmProvider, SessionUtil sessionUtil) {
    this.realmProvider = realmProvider;
    this.sessionUtil = sessionUtil;
  }

  @Override public void beginTransaction() {
    realmProvider.get().beginTransaction();
  }

  @Override public void commitTransatcion() {
    realmProvider.get().commitTransaction();
  }

  @Override public void executeTransaction(Realm.Transaction transaction) {
    realmProvider.get().executeTransaction(transaction);
  }

  @Override public void createOrUpdate(RealmObject realmObject) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        // copyToRealmOrUpdate replaces an existing object with the same primary key instead of
        // adding a duplicate, so the model must declare a primary key. The managed copy it returns
        // is not used.
        RealmObject object = realm.copyToRealmOrUpdate(realmObject);
      }
    });
  }

  @Override public void createOrUpdateList(List<? extends RealmObject> realmObject) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        List<? extends RealmObject> objectList = realm.copyToRealmOrUpdate(realmObject);
      }
    });
  }

  @Override public void deleteAndCreate(Class<? extends RealmModel> cls,
      List<? extends RealmObject> realmObject) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        // Deleting and inserting in one transaction means readers never see the class empty, and
        // if the copy throws, the delete is cancelled along with it.
        realm.delete(cls);
        List<? extends RealmObject> objectList = realm.copyToRealmOrUpdate(realmObject);
      }
    });
  }

  @Override public void delete(Class<? extends RealmModel> cls) {

    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        realm.delete(cls);
      }
    });
  }

  @Override public void deleteById(Class<? extends RealmModel> cls, final long id) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        // Matches on a field literally named id, and Realm throws if the class has no such field.
        RealmResults<? extends RealmModel> result = realm.where(cls).equalTo("id", id).findAll();

        // Removes every match, so zero, one or several objects may go.
        result.deleteAllFromRealm();
      }
    });
  }

  /**
   * Computes the next id as max plus one: stored ids 0, 3 and 7 give 8. An empty table has a null
   * max and so gives 0.
   */
  @Override public Long getNewId(Class<? extends RealmModel> cls) {
    long nextId;

    try {
      Number currentId = realmProvider.get().where(cls).max("id");
      if (currentId == null) {
        nextId = 0;
      } else {
        nextId = currentId.longValue() + 1;
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      nextId = 0;
    }

    return nextId;
  }

  /**
   * RealmResults is itself a List, so the live query result is returned as is.
   */
  @Override public <T extends RealmModel> List<T> getAll(Class<T> cls) {
    return realmProvider.get().where(cls).findAll();
  }

  @Override public <T extends RealmModel> RealmResults<T> getAllResult(Class<T> cls) {
    return realmProvider.get().where(cls).findAll();
  }

  @Override public <T extends RealmModel> T getBy(Class<T> cls, String field, Long id) {
    // findFirst gives null when nothing matches; the same holds for the other single-object
    // lookups.
    return realmProvider.get().where(cls).equalTo(field, id).findFirst();
  }

  @Override public <T extends RealmModel> T getBy(Class<T> cls, String field, boolean bool) {
    return realmProvider.get().where(cls).equalTo(field, bool).findFirst();
  }

  @Override public <T extends RealmModel> T getBy(Class<T> cls, String field, String id) {

    return realmProvider.get().where(cls).equalTo(field, id).findFirst();
  }

  /**
   * ANDs each field with the value at the same index: fields {a, b} with ids {2, 5} find the first
   * object whose a is 2 and b is 5. Arrays of different lengths yield null without running a
   * query.
   */
  @Override public <T extends RealmModel> T getBy(Class<T> cls, String[] fields, Long[] ids) {
    if (fields.length == ids.length) {
      RealmQuery query = realmProvider.get().where(cls);

      for (int i = 0; i < fields.length; i++) {

        query.equalTo(fields[i], ids[i]);
      }

      return (T) query.findFirst();
    }

    return null;
  }

  @Override public <T extends RealmModel> List<T> getListBy(Class<T> cls, String field, Boolean id) {
    RealmResults<T> result = realmProvider.get().where(cls).equalTo(field, id).findAll();
    // The matches are copied into an unmanaged RealmList, so the list no longer follows later
    // writes, although its elements are still Realm-managed objects.
    List<T> results = new RealmList<>();
    // The subList spans the whole result, so every match is added, and an empty result gives an
    // empty list.
    results.addAll(result.subList(0, result.size()));

    return results;
  }

  @Override public <T extends RealmModel> List<T> getListBy(Class<T> cls, String field, Long id) {
    RealmResults<T> result = realmProvider.get().where(cls).equalTo(field, id).findAll();
    List<T> results = new RealmList<>();
    results.addAll(result.subList(0, result.size()));

    return results;
  }

  @Override
  public <T extends RealmModel> RealmResults<T> getResultBy(Class<T> cls, String field, int id) {
    return realmProvider.get().where(cls).equalTo(field, id).findAll();
  }

  @Override
  public <T extends RealmModel> RealmResults<T> getResultBy(Class<T> cls, String field, Long id) {
    return realmProvider.get().where(cls).equalTo(field, id).findAll();
  }

  @Override
  public <T extends RealmModel> RealmResults<T> getResultBy(Class<T> cls, String field, String id) {
    return realmProvider.get().where(cls).equalTo(field, id).findAll();
  }

  @Override public <T extends RealmModel> RealmResults<T> getResultBy(Class<T> cls, String field,
      Boolean check) {
    return realmProvider.get().where(cls).equalTo(field, check).findAll();
  }

  /**
   * Unlike the getBy array overload, the conditions here are ORed: fields {a, b} with ids {1, 2}
   * match objects where a is 1 or b is 2. Arrays of different lengths give null.
   */
  @Override public <T extends RealmModel> RealmResults<T> getResultBy(Class<T> cls, String[] fields,
      Long[] ids) {
    if (fields.length == ids.length) {
      RealmQuery query = realmProvider.get().where(cls);

      for (int i = 0; i < fields.length; i++) {
        // or() only between conditions: a trailing one leaves Realm's query without its right side.
        if (i > 0) query.or();
        query.equalTo(fields[i], ids[i]);
      }

      return query.findAll();
    }

    return null;
  }

  /**
   * ANDs three conditions: favourite is set, the linked EventData's day equals day, and its info
   * id equals the session's event id. The dotted paths follow links, and the results are sorted
   * ascending by start.
   */
  @Override public RealmResults<Lecture> getFavoritesbyDay(int day) {
    return realmProvider.get()
        .where(Lecture.class)
        .equalTo("favourite", true)
        .equalTo("mEventData.day", day)
        .equalTo("mEventData.info.id", sessionUtil.getEventId())
        .findAllSorted("start");
  }

  /**
   * The three deleteBy overloads differ only in value type. Each removes every object whose field
   * equals value, in its own transaction.
   */
  @Override public void deleteBy(Class<? extends RealmModel> cls, final String field,
      final int value) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        RealmResults<? extends RealmModel> result =
            realm.where(cls).equalTo(field, value).findAll();
        result.deleteAllFromRealm();
      }
    });
  }

  @Override public void deleteBy(Class<? extends RealmModel> cls, final String field,
      final Long value) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        RealmResults<? extends RealmModel> result =
            realm.where(cls).equalTo(field, value).findAll();
        result.deleteAllFromRealm();
      }
    });
  }

  @Override public void deleteBy(Class<? extends RealmModel> cls, final String field,
      final String value) {
    realmProvider.get().executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        RealmResults<? extends RealmModel> result =
            realm.where(cls).equalTo(field, value).findAll();
        result.deleteAllFromRealm();
      }
    });
  }

  /**
   * The first stored Profile, or null when there is none.
   */
  @Override public Profile getProfile() {
    return realmProvider.get().where(Profile.class).findFirst();
  }

  @Override public EventData getEventData(long day) {
    // First EventData for the day across all stored events; unlike getFavoritesbyDay, it does not
    // filter by the session's event.
    return realmProvider.get().where(EventData.class).equalTo("day", day).findFirst();
  }

  @Override public EventInfo getEventInfo() {

    Long eventId = sessionUtil.getEventId();

    // With no session event id there is nothing to look up, so the miss is logged to both Answers
    // and Logcat and null is returned.
    if (eventId == null) {
      Answers.getInstance().logCustom(new CustomEvent("event info ID was null"));
      Logcat.e("event info ID was null");

      return null;
    } else {
      Logcat.d(eventId);
    }

    EventInfo eventInfo =
        realmProvider.get().where(EventInfo.class).equalTo("id", eventId).findFirst();

    // No EventInfo carries the session's id, so the miss is logged the same way and null is
    // returned.
    if (eventInfo == null) {
      Answers.getInstance().logCustom(new CustomEvent("event info was null"));
      Logcat.e("event info was null");

      return null;
    }

    // On each call, the stored hashtag strings are split on semicolons into lists, so "a;b;c"
    // gives [a, b, c]. An empty or null string leaves the list field as it was.
    if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getTw_hashtags_string())) {
      eventInfo.setTw_hashtags(Arrays.asList(eventInfo.getTw_hashtags_string().split(";")));
    }

    if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getIns_hashtags_string())) {
      eventInfo.setIns_hashtags(Arrays.asList(eventInfo.getIns_hashtags_string().split(";")));
    }

    return eventInfo;
  }

  /**
   * Each delete runs its own transaction, so a failure partway leaves the earlier classes already
   * cleared. Profile is not in the list and survives.
   */
  @Override public void deleteEventData() {
    delete(EventData.class);
    delete(LectureHall.class);
    delete(Lecture.class);
    delete(Speaker.class);
    delete(Pause.class);
    delete(Favorite.class);
    delete(Review.class);
    delete(Question.class);
    delete(Message.class);
    delete(Feed.class);
    delete(About.class);
    delete(TweetUser.class);
    delete(TweetHashtag.class);
    delete(PostInstagram.class);
    delete(UserInfo.class);
  }

  @Override public List<Favorite> getFavorites() {
    return realmProvider.get().where(Favorite.class).findAll();
  }

  /**
   * The copy is detached, so its later changes are not written back and it stays usable after the
   * Realm closes.
   */
  @Override public <T extends RealmModel> T copyFromRealm(T realmObject) {
    return realmProvider.get().copyFromRealm(realmObject);
  }

  @Override public <T extends RealmModel> List<T> copyListFromRealm(List<T> realmObject) {
    return realmProvider.get().copyFromRealm(realmObject);
  }
}
