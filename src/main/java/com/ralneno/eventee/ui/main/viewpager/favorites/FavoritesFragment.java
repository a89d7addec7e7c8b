/*
 * Shows the favorite lectures for the selected day and switches between the list and an empty
 * layout. update() gets fresh results through the view model, registers realmChangeListener on
 * them and replaces the adapter. onResume and onPause attach and detach that same listener, and
 * each database change refreshes the adapter and the empty view. Lecture taps are handled by the
 * view model, which is cast to the adapter's click listener.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.databinding.FragmentFavoritesBinding;
import com.ralneno.eventee.ui.base.Updateable;
import com.ralneno.eventee.ui.base.fragment.MainFragment;
import com.ralneno.eventee.ui.base.fragment.UpdateableFragment;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class FavoritesFragment extends UpdateableFragment<FragmentFavoritesBinding, FavoritesMvvm.ViewModel> implements FavoritesMvvm.View, MainFragment, Updateable{

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is set inside this call, so initUI must run after it.
        View contentView = setAndBindContentView(inflater, container, R.layout.fragment_favorites, savedInstanceState);
        initUI();
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills viewModel and mUpdateManager before any view is created.
        fragmentComponent().inject(this);
    }


    /**
     * This stays null until the first update(); every method that uses it checks for null first.
     */
    FavoritesAdapter favoritesAdapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The listener is detached while the fragment is paused, so database changes don't touch
        // the views; onResume attaches it again.
        viewModel.removeChangeListener(realmChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // addChangeListener removes the listener before adding it, so repeated resumes leave a
        // single registration.
        viewModel.addChangeListener(realmChangeListener);
        if (favoritesAdapter != null) {
            favoritesAdapter.notifyDataSetChanged();
        }

        // If there is no adapter yet, this shows the empty layout.
        updateEmptyView();
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_favorites;
    }

    @Override
    public String getTitle() {
        return EventeeApp.getRes().getString(R.string.favorites_title);
    }


    RealmChangeListener<RealmResults<Lecture>> realmChangeListener = results -> {
        Logcat.d("change happend");
        updateEmptyView();
        if (favoritesAdapter != null) {
            favoritesAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void update() {
        Logcat.d("updating");
        // If injection or binding has not happened, the event is logged and the fragment stops
        // receiving updates from the update manager.
        if (viewModel == null || binding == null) {
            Answers.getInstance().logCustom(new CustomEvent("Favorites binding || viewmodel null"));
            mUpdateManager.unsubscribe(this);
        }else{
            // The listener is detached from the old results before viewModel.update replaces them,
            // so the old query no longer calls back.
            viewModel.removeChangeListener(realmChangeListener);
            viewModel.update(realmChangeListener);
            // A new adapter is built each time. It reads the provider live, so it shows the new
            // results.
            favoritesAdapter = new FavoritesAdapter(getActivity(), viewModel.getProvider());
            // The cast needs the injected view model to also implement LectureClickListener, as
            // FavoritesViewModel does.
            favoritesAdapter.setClickListener((FavoritesAdapter.LectureClickListener) viewModel);
            binding.recyclerView.setAdapter(favoritesAdapter);
            if(viewModel.getProvider().getLectures() != null && viewModel.getProvider().getLectures().size() > 0){
                showContentView();
            }else{
                showEmptyView();
            }
        }
    }

    public void initUI() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);
    }

    private void updateEmptyView(){
        // Content is shown only when there is an adapter with at least one row.
        if(favoritesAdapter != null && favoritesAdapter.getItemCount() > 0){
            showContentView();
        }else {
            showEmptyView();
        }
    }

    private void showEmptyView(){
        binding.emptyLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the layout space of the list and the time line.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.timeLine.setVisibility(View.INVISIBLE);
    }

    private void showContentView(){
        binding.emptyLayout.setVisibility(View.INVISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.timeLine.setVisibility(View.VISIBLE);
    }
}
