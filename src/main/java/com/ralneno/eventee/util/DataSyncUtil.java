/*
 * Runs a two-phase sync between the local Realm store and the event server as one Rx chain built
 * by syncData. The upload phase sends offline favorites, reviews, feed ranks and the user's
 * profile in parallel through zip. Only if all of them succeed does it clear stored event data and
 * save the server's favorites. It then downloads event info with each day's data, reviews, feeds,
 * abouts and user infos in parallel. All Realm work runs on one background thread that
 * createScheduler opens for each sync, and the final result is delivered on the Android main
 * thread. Failures set errorSync, errorDownload and errorSyncMessage, which callers read through
 * the getters.
 */
package com.ralneno.eventee.util;

import android.util.Pair;

import com.ralneno.eventee.R;
import com.ralneno.eventee.common.MatchType;
import com.ralneno.eventee.data.local.RealmEventeeRepo;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.data.model.Country;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.LectureHall;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.Response.UsersToMatchResponse;
import com.ralneno.eventee.data.remote.body.FavoritesBody;
import com.ralneno.eventee.data.remote.body.FeedRankBody;
import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Util class which is used for syncing data between local database and server
 */
@PerApplication
public class DataSyncUtil {
    /**
     * Both flags are reset to false at the start of each syncData and set by the doOnError steps
     * in the chain. An upload error also travels past the later doOnError steps, so it sets
     * errorDownload as well as errorSync.
     */
    boolean errorSync = false, errorDownload = false;
    /**
     * Holds a resource string set by whichever upload step failed; nothing in this class sets it
     * on success.
     */
    String errorSyncMessage;
    @Inject
    EventeeApi api;
    @Inject
    SessionUtil sessionUtil;
    /**
     * Runs work on the single background thread of _bgExecutor; createScheduler replaces it on
     * each sync.
     */
    Scheduler realmScheduler;
    @Inject
    RealmConfiguration realmConfiguration;
    /**
     * _bgRealm belongs to the executor thread, because a Realm instance may only be used on the
     * thread that opened it. repo reaches that Realm through a supplier, so every repo call must
     * run on realmScheduler.
     */
    private ExecutorService _bgExecutor;
    private Realm _bgRealm;
    private RealmEventeeRepo repo;

    @Inject
    public DataSyncUtil() {
    }

    public boolean isErrorSync() {
        return errorSync;
    }

    public boolean isErrorDownload() {
        return errorDownload;
    }

    public String getErrorSyncMessage() {
        return errorSyncMessage;
    }

    private void createScheduler() {
        // A single thread runs tasks one at a time in the order they are submitted; priority 8 is
        // above Thread.NORM_PRIORITY, which is 5.
        _bgExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread th = new Thread(r);
            th.setPriority(8);
            return th;
        });

        // This task is queued first, so the Realm and repo exist before any task that
        // realmScheduler later submits to the same thread.
        _bgExecutor.execute(() -> {
            _bgRealm = Realm.getInstance(realmConfiguration);
            repo = new RealmEventeeRepo(() -> _bgRealm, sessionUtil);
        });

        realmScheduler = Schedulers.from(_bgExecutor);
    }

    //Sends locally saved favorites, reviews, feed rankings and profile to the server, then downloads
    //data from the server (i.e event data, favorites, reviews, feeds, abouts, user infos)
    public Observable syncData() {
        // Clears the flags from any earlier sync so that the getters reflect only this run.
        errorSync = false;
        errorDownload = false;
        // Each call builds a new executor, thread and Realm.
        createScheduler();
        // The local copy keeps this call's executor, so doOnTerminate shuts down the right one
        // even if a later syncData has replaced _bgExecutor.
        final ExecutorService bgExecutor = _bgExecutor;

        // Zip waits for one value from each upload. If any upload fails, the error passes on and
        // both flatMap steps below are skipped, so no local data is cleared or downloaded.
        return Observable.zip(syncOfflineFavorites(), syncOfflineReviews(), syncOfflineFeedRankings(), syncOfflineUserInfo(), (syncFavs, syncRevs, syncFeeds, syncInfo) -> 1)
                .subscribeOn(realmScheduler)
                .doOnError(throwable -> errorSync = true)
                .flatMap(aBoolean -> {
                    // Runs only after every upload succeeded. getMyFavorites then stores the
                    // server's favorites before getEventData reads them to set the favorite flags
                    // on lectures.
                    repo.deleteEventData();
                    return getMyFavorites();
                })
                .doOnError(throwable -> errorDownload = true)
                .flatMap(dummy -> {
                    // The five downloads run in parallel. The combiner runs once all of them have
                    // emitted, on the Realm thread, and closes the background Realm there after
                    // the last write.
                    return Observable.zip(getEventData(), getMyReviews(), getSentFeeds(), getAllAbouts(), getUserInfos(), (lectures, revs, feeds, abouts, userInfos) -> {
                        _bgRealm.close();
                        return 1;
                    }).subscribeOn(realmScheduler);
                })
                .doOnError(throwable -> errorDownload = true)
                .doOnTerminate(() -> {
                    // Closing is queued on the executor thread, which owns the Realm. The isClosed
                    // check covers the case where the zip above already closed it. shutdown still
                    // lets this queued close run before the thread ends.
                    bgExecutor.execute(() -> {
                        if (!_bgRealm.isClosed()) _bgRealm.close();
                    });
                    bgExecutor.shutdown();
                })
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    //Uploads lecture ids of all favorites which were created/deleted offline
    private Observable syncOfflineFavorites() {

        // Runs on the thread where the zip in syncData subscribes it, which is realmScheduler, so
        // the repo read happens on the Realm thread.
        return Observable.fromCallable(() -> {
            List<Favorite> favourites = repo.getAll(Favorite.class);
            List<Long> addedIds = new ArrayList<>();
            List<Long> removedIds = new ArrayList<>();
            Logcat.d(favourites.size());
            // A favorite flagged as both added and deleted goes into both lists. Both requests are
            // sent even when a list is empty.
            for (Favorite favorite : favourites) {
                if (favorite.getAddedOffline())
                    addedIds.add(favorite.getLectureId());
                if (favorite.getDeletedOffline())
                    removedIds.add(favorite.getLectureId());
            }

            Observable addObs = api.createFavorites(new FavoritesBody(addedIds));
            Observable rmObs = api.deleteFavorites(removedIds);

            return new Pair<>(addObs, rmObs);
        }).flatMap(pair -> {
            // Both requests run on the io scheduler and must both succeed; either failure sets the
            // favorites error message and fails the upload zip.
            return Observable.zip(pair.first, pair.second, (added, removed) -> {
                //Uploaded
                return Observable.just(1);
            }).subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                    .doOnError(throwable -> errorSyncMessage = ResourceUtil.getString(
                            R.string.event_error_upload_favorites));
        });
    }

    //Sends all locally saved reviews to the server
    private Observable syncOfflineReviews() {

        return Observable.fromCallable(() -> {
            // Offline reviews are those whose offline field equals true.
            return repo.getListBy(Review.class, "offline", true);
        }).subscribeOn(realmScheduler).observeOn(realmScheduler)
                .flatMap(allOfflineReviews -> {
                    // The empty case returns just(1) because zip over an empty list completes
                    // without emitting. That would leave the zip in syncData with no value to
                    // combine.
                    if (!allOfflineReviews.isEmpty()) {
                        List<Observable<?>> obs = new ArrayList<>();
                        for (Review review : allOfflineReviews) {
                            // Sends an unmanaged copy, since the managed object is bound to the
                            // Realm thread. The server's version then replaces the local row
                            // through createOrUpdate, back on the Realm thread.
                            Observable<Review> offline = api.createOrUpdateReview(
                                    review.getLecture_id(), repo.copyFromRealm(review))
                                    .subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                                    .doOnNext(serverReview -> {
                                        repo.createOrUpdate(serverReview);
                                    });
                            obs.add(offline);
                        }
                        // Emits once every review request has answered; a single failed request
                        // fails the whole review upload.
                        return Observable.zip(obs, integers -> Observable.just(1));
                    }
                    return Observable.just(1);
                }).doOnError(throwable -> errorSyncMessage = ResourceUtil.getString(
                R.string.event_error_upload_reviews));
    }

    //Sends all locally saved feed rankings to the server
    private Observable syncOfflineFeedRankings() {

        return Observable.fromCallable(
                () -> repo.getListBy(Feed.class, "offline", true))
                .subscribeOn(realmScheduler).observeOn(realmScheduler)
                .flatMap(allOfflineFeeds -> {
                    // Same empty-list guard as for reviews, so that the outer zip still gets a
                    // value.
                    if (!allOfflineFeeds.isEmpty()) {
                        List<Observable<?>> obs = new ArrayList<>();
                        for (Feed feed : allOfflineFeeds) {
                            // Only the feed id and its rank are sent; the feed the server returns
                            // overwrites the local one.
                            Observable<Feed> offline = api.rankFeed(feed.getId(),
                                    new FeedRankBody(feed.getRank()))
                                    .subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                                    .doOnNext(serverFeed -> {
                                        repo.createOrUpdate(serverFeed);
                                    });
                            obs.add(offline);
                        }
                        return Observable.zip(obs, integers -> Observable.just(1));
                    }
                    return Observable.just(1);
                }).doOnError(throwable -> errorSyncMessage = ResourceUtil.getString(
                R.string.event_error_upload_feedrank));
    }

    //Sends the locally saved profile of the current user to the server
    private Observable syncOfflineUserInfo() {

        return Observable.fromCallable(() -> repo.getListBy(Profile.class, "offline", true))
                .subscribeOn(realmScheduler).observeOn(realmScheduler)
                .flatMap(allOfflineInfos -> {
                    if (!allOfflineInfos.isEmpty()) {
                        for (Profile profile : allOfflineInfos) {
                            // Only the profile of the signed-in user is sent, and only the first
                            // match. Other offline profiles are left as they are, and with no
                            // match the step emits just(1).
                            if (profile.getId().equals(sessionUtil.getUserId())) {
                                return api.updateProfile(repo.copyFromRealm(profile))
                                        .subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                                        .doOnNext(updatedInfo -> {
                        repo.createOrUpdate(updatedInfo);
                    });
                            }
                        }
                    }
                    return Observable.just(1);
                }).doOnError(throwable -> errorSyncMessage = ResourceUtil.getString(
                R.string.event_error_upload_userinfo));
    }

    //Gets all event data
    private Observable getEventData() {
        // The event info request is subscribed on the Realm thread and handled there. Every later
        // step in this method writes through repo on that thread.
        return api.getEventInfo(sessionUtil.getEventId())
                .subscribeOn(realmScheduler)
                .observeOn(realmScheduler)
                .flatMap(info -> {
                    // The info is parsed and stored first and then read back from the repo, so the
                    // day loop uses the start and end as they were stored.
                    info.parseHashtags();
                    info.parseDatesIntoTimezone();
                    repo.createOrUpdate(info);
                    EventInfo eventInfo = repo.getEventInfo();
                    DateTime currentDay = eventInfo.getStart();

                    List<Observable<Response<EventData>>> eventDataObservables = new ArrayList<>();

                    // A do-while always sends at least one request, even if end is not after
                    // start. The loop compares the start of each day with the end. For example,
                    // with a start at 10:00 on day 1 and an end at 09:00 on day 3, days 1, 2 and 3
                    // are requested. The next step, day 4, starts after the end.
                    do {
                        final Observable<Response<EventData>> eventDataObservable = api
                                .getEventData(
                                        sessionUtil.getEventId(),
                                        DateUtil.getDateStringforGetAllCall(currentDay))
                                .subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                                .doOnNext((eventDataResponse) -> {
                                    List<Favorite> favorites = repo.getFavorites();
                                    Logcat.e("Getting event data");
                                    // The day index is read back from the request URL, so each
                                    // response, whenever it arrives, knows its own day. For
                                    // example, a request for the event's second calendar day gives
                                    // 1.
                                    int day = DateUtil.getDayOfEventDataFromUrl(
                                            eventDataResponse.raw().request().url().toString(),
                                            eventInfo.getStart(), eventInfo.getTimezone());

                                    // only successful responses are stored
                                    if (eventDataResponse.code() == 200) {
                                        Logcat.d("hey");
                                        EventData eventData = eventDataResponse.body();
                                        eventData.setInfo(info);
                                        eventData.setDay(day);
                                        // Collects the ids of halls that still have lectures, for
                                        // the hall filter below.
                                        Set<Long> validHalls = new HashSet<>();
                                        Iterator<Lecture> lectureIterator = eventData.getLectures().iterator();
                                        while (lectureIterator.hasNext()) {
                                            Lecture lecture = lectureIterator.next();
                                            // Lectures without a hall id are removed from the
                                            // day's list.
                                            if(lecture.getHallId() == null){
                                                lectureIterator.remove();
                                            }else{
                                                validHalls.add(lecture.getHallId());
                                            }
                                            // Each lecture is marked as not a break, linked to its
                                            // day's data and given its speakers.
                                            lecture.setIsBreak(false);
                                            lecture.setEventData(eventData);
                                            lecture.bindSpeakers(eventData.getSpeakers());
                                            // restore favorite flag from locally saved favorites
                                            for (Favorite favorite : favorites) {
                                                if (lecture.getId() == favorite.getLectureId()) {
                                                    Logcat.d("setting favorite " + lecture.getId());
                                                    lecture.setFavourite(true);
                                                }
                                            }

                                        }
                                        // Halls are pruned only when there are more than two. With
                                        // halls A, B and C and lectures only in A and B, C is
                                        // removed. With just two halls, neither is removed even if
                                        // one has no lectures.
                                        if(eventData.getHalls().size()>2){
                                            Iterator<LectureHall> it = eventData.getHalls().iterator();
                                            while (it.hasNext()){
                                                LectureHall next = it.next();
                                                if(!validHalls.contains(next.getId()))
                                                    it.remove();
                                            }
                                        }
                                        // Stores the day's data together with its filtered
                                        // lectures and halls.
                                        repo.createOrUpdate(eventData);
                                    }
                                });
                        eventDataObservables.add(eventDataObservable);
                        currentDay = currentDay.plusDays(1);
                    } while (currentDay.withTimeAtStartOfDay().isBefore(eventInfo.getEnd()) || currentDay
                            .withTimeAtStartOfDay().isEqual(eventInfo.getEnd()));

                    // The do-while always adds at least one request, so this zip is never over an
                    // empty list.
                    return Observable.zip(eventDataObservables, x -> {
                        return Observable.just(Integer.valueOf(1));
                    });
                });
    }

    //Gets favorites from the server and saves them locally
    private Observable<List<Long>> getMyFavorites() {
        // Runs before getEventData in syncData, so that lecture favorite flags are set from this
        // list.
        return api.getFavorites().subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                .doOnNext((ids) -> {
                    Logcat.e("Getting favorites");
                    // Local ids are assigned from 0 in server order. For example, lecture ids 42
                    // and 7 become favorite 0 for lecture 42 and favorite 1 for lecture 7.
                    long id = 0;
                    List<Favorite> favorites = new ArrayList<>();
                    for (Long lectureId : ids) {
                        Favorite fav = new Favorite();
                        fav.setId(id++);
                        fav.setLectureId(lectureId);
                        favorites.add(fav);
                        Logcat.d("favorite id " + fav.getId());
                    }
                    // Replaces all stored Favorite rows with the list built above.
                    repo.deleteAndCreate(Favorite.class, favorites);
                });
    }

    //Gets all created feeds
    private Observable<List<Feed>> getSentFeeds() {
        return api.getEventFeeds(sessionUtil.getEventId()).subscribeOn(Schedulers.io())
                .observeOn(realmScheduler).doOnNext((createdFeeds) -> {
                    // Replaces all stored Feed rows with the server's list.
                    repo.deleteAndCreate(Feed.class, createdFeeds);
                });
    }

    //Gets all created event abouts
    private Observable<List<About>> getAllAbouts() {
        return api.getEventAbouts(sessionUtil.getEventId()).subscribeOn(Schedulers.io())
                .observeOn(realmScheduler).doOnNext((abouts) -> {
                    // Replaces all stored About rows with the server's list.
                    repo.deleteAndCreate(About.class, abouts);
                });
    }

    //Gets all written event reviews
    private Observable<List<Review>> getMyReviews() {
        return api.getMyReviews().subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                .doOnNext((myReviews) -> {
                    // Replaces all stored Review rows with the server's list.
                    repo.deleteAndCreate(Review.class, myReviews);
                });
    }

    //Gets all available country entities
    private Observable<List<Country>> getCountries() {

        // Stores the server's countries in place of all stored Country rows, on the Realm thread.
        return api.getCountries().subscribeOn(Schedulers.io()).observeOn(realmScheduler)
                .doOnNext(countries -> repo.deleteAndCreate(Country.class, countries));
    }

    //Gets all available event participants (includes friends and suggested users)
    private Observable<Integer> getUserInfos() {
        // Friends and suggested users are fetched in parallel. Each stream turns its own error
        // into an empty result, so a failure in either one never fails the sync.
        return Observable.zip(api.getFriends(sessionUtil.getEventId()).subscribeOn(Schedulers.io())
                .observeOn(realmScheduler)
                .doOnNext(friends -> {
                    for (UserInfo userInfo : friends) {
                        // Friends are stored with the MATCH match type.
                        userInfo.setMatchType(MatchType.MATCH.getValue());
                    }
                    repo.createOrUpdateList(friends);
                }).onErrorResumeNext(throwable -> Observable.just(new ArrayList<>())),
                api.getUsersToMatch(sessionUtil.getEventId(), 50L)
                            .subscribeOn(Schedulers.io())
                            .observeOn(realmScheduler)
                            .doOnNext(matches -> {
                                for (UserInfo userInfo : matches.getUsers()) {
                                    // Suggested users are stored with the NONE match type.
                                    userInfo.setMatchType(MatchType.NONE.getValue());
                                }
                                repo.createOrUpdateList(matches.getUsers());
                            }).onErrorResumeNext(
                                    throwable -> Observable.just(new UsersToMatchResponse(0,
                                            new ArrayList<>()))),
                (friends, matches) -> 1).subscribeOn(Schedulers.io()).observeOn(realmScheduler);
    }
}
