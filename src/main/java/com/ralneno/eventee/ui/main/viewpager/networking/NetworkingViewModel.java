/*
 * Connects the networking screen to the remote API, the local repository and the session. Users
 * fetched for matching are stored with match type NONE and friends with MATCH. Each swipe sends
 * REQUEST or REJECT, then either promotes the user to MATCH or deletes them locally. The screen's
 * lists are read back from the repository by match type, so they depend on these writes. Network
 * calls run on the io scheduler and deliver results on the main thread.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralneno.eventee.common.MatchType;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.MatchBody;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.session.SessionUtil;

import io.realm.OrderedRealmCollection;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkingViewModel extends BaseViewModel<NetworkingMvvm.View> implements NetworkingMvvm.ViewModel {

    EventeeRepo repo;
    SessionUtil sessionUtil;
    EventeeApi api;

    /**
     * Holds the last list returned by getUserInfos and is overwritten on each call.
     */
    List<UserInfo> usersToMatch;

    @Inject
    public NetworkingViewModel(EventeeRepo repo, SessionUtil sessionUtil, EventeeApi api) {
        this.repo = repo;
        this.sessionUtil = sessionUtil;
        this.api = api;

    }

    @Override
    public Observable<List<UserInfo>> joinNetworking() {
        // Joins networking for the current event, then fetches users to match with the value 50L,
        // marks each as NONE, saves them and emits every stored NONE user as detached copies, so
        // users left from earlier fetches are included too.
        return

                api.joinNetworking(sessionUtil.getEventId())
                        .flatMap((v) -> api.getUsersToMatch(sessionUtil.getEventId(), 50L))
                        .flatMap((response) -> {
                            for(UserInfo info: response.getUsers()) {
                                // Overwrites any match type in the response so these users fall
                                // into the NONE query below.
                                info.setMatchType(MatchType.NONE.getValue());
                            }

                            repo.createOrUpdateList(response.getUsers());

                            List<UserInfo> usersList = repo.copyListFromRealm(repo.getListBy(UserInfo.class, "matchType", new Long(MatchType.NONE.getValue())));

                            return Observable.just(usersList);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<UserInfo> getUserInfos() {
        // Copies out of the repository, so the returned list does not follow later changes to the
        // stored users.
        usersToMatch = repo.copyListFromRealm(repo.getListBy(UserInfo.class, "matchType", new Long(MatchType.NONE.getValue())));
        return usersToMatch;
    }

    @Override
    public OrderedRealmCollection<UserInfo> getMatchedUserInfos() {
        // Returns the repository's query result directly, not a copy; the fragment's list adapter
        // is built over it.
        return repo.getResultBy(UserInfo.class, "matchType", new Long(MatchType.MATCH.getValue()));
    }

    @Override
    public void getFriends() {

        api.getFriends(sessionUtil.getEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Friends are stored as MATCH, which getMatchedUserInfos reads, so the result
                    // reaches the screen only through storage.
                    for(UserInfo info: list) info.setMatchType(MatchType.MATCH.getValue());
                    repo.createOrUpdateList(list);
                }, (e) -> ThrowableExtension.printStackTrace(e));
    }

    @Override
    public void onSwipe(long userId,  View view, boolean b) {
        // A swipe on the user's own card sends nothing.
        if(userId == sessionUtil.getUserId()) {
            return;
        } else {
            // The stored user is copied before the request, so the callback works on a detached
            // object after the network call.
            UserInfo info = repo.copyFromRealm(repo.getBy(UserInfo.class, "id", userId));
            api.match(sessionUtil.getEventId(), new MatchBody(userId, (b ? MatchType.REQUEST : MatchType.REJECT).getValue()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        // A mutual match promotes the user to MATCH; any other answer, including a
                        // request not yet returned, removes the user from local storage.
                        if(response.getMatched()) {
                            info.setMatchType(MatchType.MATCH.getValue());
                            repo.createOrUpdate(info);
                        }
                        else
                            repo.deleteById(UserInfo.class, info.getId());
                    }, (e) -> ThrowableExtension.printStackTrace(e));
        }


    }

    @Override
    public boolean isNetworking() {
        return sessionUtil.getNetworking();
    }

    @Override
    public void setNetworking(boolean networking) {
        sessionUtil.setNetworking(networking);
    }

    @Override
    public Profile getProfile() {
        return repo.getProfile();
    }

    @Override
    public boolean isAnonym() {
        return sessionUtil.isAnonymous();
    }
}
