/*
 * View model for the news container. getEventInfo passes straight through to the repository
 * injected by the constructor, so each call reads from the repo again rather than caching.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

public class NewsContainerViewModel extends BaseViewModel<NewsContainerMvvm.View>
        implements NewsContainerMvvm.ViewModel {

    private EventeeRepo repo;
    private boolean initLoad = false;
    private boolean isLoading = false;
    private int currentPage = 1;
    private String username;

    @Inject
    NewsContainerViewModel(EventeeRepo repo) {

        this.repo = repo;
    }

    @Override
    public EventInfo getEventInfo() {
        return this.repo.getEventInfo();
    }
}
