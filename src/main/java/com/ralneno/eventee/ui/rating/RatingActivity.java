/*
 * Shows the reviews of one lecture. onCreate injects dependencies, binds the layout and passes the
 * lecture id from the intent extras to the view model. It then sets up the toolbar with an up
 * arrow and a title made from a string resource plus the lecture name, and fills the RecyclerView
 * from viewModel.getReviews.
 */
package com.ralneno.eventee.ui.rating;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityReviewBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.util.ResourceUtil;

import org.parceler.Parcels;

public class RatingActivity extends BaseActivity<ActivityReviewBinding, RatingMvvm.ViewModel> implements RatingMvvm.View {

    RatingAdapter reviewAdapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any use of viewModel, since that field is set by injection.
        activityComponent().inject(this);

        setAndBindContentView(R.layout.activity_review, savedInstanceState);

        // The "_args" extra is unwrapped with Parceler as a Long; if it is absent, unboxing into
        // update's long parameter throws NullPointerException.
        viewModel.update((Long) Parcels.unwrap(getIntent().getParcelableExtra("_args")));

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(ResourceUtil.getString(R.string.ratings_title) + viewModel.getLectureTitle());

        setUpRecyclerView();
    }

    public void setUpRecyclerView() {
        // Each call creates a new adapter over the list the view model loaded in update.
        reviewAdapter = new RatingAdapter(viewModel.getReviews());
        binding.reviewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.reviewRecycler.setAdapter(reviewAdapter);
    }
}
