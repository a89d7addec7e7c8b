/*
 * Shows one lecture's details. The lecture is loaded into the view model from the launching
 * intent's parcel, or after recreation from the saved id, and the collapsing header, favorite
 * icon, description, speaker list and review section are then filled from it. Each resume reloads
 * reviews through the view model's observable, rebuilds the review list and reveals the content
 * after a short delay. Pause clears the update-ready flag and unsubscribes any live held
 * subscriptions. The view model calls back through the View methods to change stars, the comment,
 * rating totals and the review list.
 */
package com.ralneno.eventee.ui.lecture;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.databinding.ActivityLectureBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.ui.questions.LiveQuestionsActivity;
import com.ralneno.eventee.util.HtmlUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.UpdateManager;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lecture detail
 */

public class LectureActivity
    extends BaseActivity<ActivityLectureBinding, LectureMvvm.ViewModel>
    implements LectureMvvm.View
{


    /**
     * Filled by the members injector; onPause sets its update-ready flag to false.
     */
    @Inject
    UpdateManager updateManager;

    /**
     * onPause unsubscribes each of these when it is non-null and still subscribed.
     */
    Subscription     reviewsSubscription;
    Subscription     favoriteSubscription;

    /**
     * The review adapter and its layout manager are replaced each time setupReviewRecyclerView
     * runs, and addUserReview works on whichever pair is current.
     */
    ReviewAdapter       reviewAdapter;
    SpeakerAdapter      speakerAdapter;
    LinearLayoutManager reviewLinearManager;

    /**
     * Stays false until the first review load finishes or fails, so the first reveal of content
     * fades in and every later one, on returning to the activity, switches instantly.
     */
    boolean onReturn = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection comes first so that viewModel is set before the code below uses it.
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_lecture, savedInstanceState);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A fresh start reads the parcelled lecture from the "_args" extra; a restore reloads it
        // by the id that onSaveInstanceState stored under "lecture_id".
        if (savedInstanceState == null) {
            Logcat.d("creating");

            // Without the extra there is nothing to show, so the activity closes and skips the
            // rest of setup.
            if (getIntent().getParcelableExtra("_args") == null) {
                finish();
                return;
            }
            viewModel.update(Parcels.unwrap(getIntent().getParcelableExtra("_args")));
        }
        else {
            Logcat.d("restoring");
            viewModel.update(savedInstanceState.getLong("lecture_id"));
        }

        binding.appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // Checks for a null binding before touching any views.
            if (binding != null) {
                // maxBottom is the app bar height minus two toolbar heights, and valueH is half of
                // that. For example, an app bar of 400 and a toolbar of 100 give maxBottom 200 and
                // valueH 100. At i = 0 (expanded) offset is -1, and at i = -200 it is 1. So as the
                // bar collapses, the title and bottom layout fade out while the toolbar title
                // fades in.
                float maxBottom = binding.appBar.getHeight() - binding.toolbar.getHeight() - binding.toolbar.getHeight();
                float valueH = maxBottom / 2;
                float offset = (-i - valueH) / valueH;

                binding.title.setAlpha(-offset);
                binding.bottomLayout.setAlpha(-offset);
                binding.titleToolbar.setAlpha(offset);
            }
        });

        binding.title.setText(viewModel.getLecture().getName());
        binding.titleToolbar.setText(viewModel.getLecture().getName());

        // The line count is known only after layout, so this check is posted to the title's queue.
        // A one-line name moves into the collapsing toolbar's own centred expanded title with
        // margins. A longer name keeps the custom title views and blanks the action bar title.
        binding.title.post(() -> {

            if (binding.title.getLineCount() == 1) {
                binding.titleToolbar.setVisibility(View.GONE);
                binding.title.setVisibility(View.GONE);
                getSupportActionBar().setTitle(viewModel.getLecture().getName());
                binding.toolbarLayout.setTitleEnabled(true);
                binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedTitleTextAppearance);
                binding.toolbarLayout.setExpandedTitleMarginStart(ResourceUtil.getDimensionInPixel(R.dimen.margin_48dp));
                binding.toolbarLayout.setExpandedTitleMarginStart(ResourceUtil.getDimensionInPixel(R.dimen.margin_48dp));
                binding.toolbarLayout.setExpandedTitleMarginTop(ResourceUtil.getDimensionInPixel(R.dimen.margin_16dp));
                binding.toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
            }
            else {
                getSupportActionBar().setTitle("");
            }
        });

        //set favorite image
        binding.lectureDetailFavoriteIcon.setOnClickListener(v ->
            subscribe(viewModel.toggleFavorite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    o -> setFavorite(),
                    throwable -> showMessage(ResourceUtil.getString(R.string.global_error_unknown)))));
        // Sets the initial icon. Each click toggles the favorite through the view model on the io
        // scheduler, then redraws the icon on the main thread, or shows a generic error on
        // failure.
        setFavorite();

        // The description is rendered as formatted HTML; an empty description hides this view just
        // below.
        binding.lectureDetailLectureInfo.setHtml(HtmlUtil.formatHtml(viewModel.getDescription()));

        setupSpeakerRecylerView();

        // No description hides the info view, no speakers (null or empty) hides the speaker list,
        // and both missing hide their whole container.
        if (TextUtils.isEmpty(viewModel.getDescription()))
            binding.lectureDetailLectureInfo.setVisibility(View.GONE);
        if (viewModel.getSpeakers() == null || viewModel.getSpeakers().isEmpty())
            binding.speakerRecyclerView.setVisibility(View.GONE);
        if ((viewModel.getSpeakers() == null || viewModel.getSpeakers().isEmpty()) && TextUtils.isEmpty(
            viewModel.getDescription()))
            binding.descriptionSpeakerLayout.setVisibility(View.GONE);


        // Makes the horizontal review list settle on the item nearest the centre after a scroll or
        // fling.
        SnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(binding.reviewRecyclerview);

        // Any touch on the rating bar reveals the comment field, then passes the event to the
        // activity's onTouchEvent and returns its result.
        binding.reviewRating.setOnTouchListener((view, motionEvent) -> {
            expandComment();
            return super.onTouchEvent(motionEvent);
        });

        // b is true only for changes made by the user. Anonymous users only get a message.
        binding.reviewRating.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            Logcat.d(v + " " + Math.ceil(v));

            if (b) {
                if (viewModel.isAnonymous())
                    showMessage(ResourceUtil.getString(R.string.lecture_error_description_rating_anonymous));
                else {
                    // A user change is rounded up to a whole star, so 2.5 becomes 3. This
                    // setRating re-enters the listener as a non-user change, and the rating button
                    // is enabled with an accent tint.
                    ratingBar.setRating((float) Math.ceil(v));
                    binding.eventBtn.getBackground().setColorFilter(ResourceUtil.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    binding.eventBtn.setEnabled(true);
                }
            }

            // Any rating below 1 is raised to 1, whatever its source, so setStars never receives
            // 0.
            if (ratingBar.getRating() < 1)
                ratingBar.setRating(1);

            // The cast truncates, but a user's rating was already rounded up above.
            viewModel.setStars((int) ratingBar.getRating());
        });

        // On tablets the review list gets equal side padding: half of (screen width − 480dp +
        // 2×32dp − 2×8dp). For example, at 1 px per dp on a 1280 px screen, width = 1280 − 480 +
        // 64 − 16 = 848, so each side gets 424 px.
        if (ResourceUtil.getBool(R.bool.isTablet)) {
            float width = getResources().getDisplayMetrics().widthPixels - ResourceUtil.getDimensionInPixel(R.dimen.size_480dp) +
                          ResourceUtil.getDimensionInPixel(R.dimen.margin_32dp) * 2 -
                          ResourceUtil.getDimensionInPixel(R.dimen.margin_8dp) * 2;
            Logcat.d(width);
            binding.reviewRecyclerview.setPadding((int) (width / 2), 0, (int) (width / 2), 0);
        }

        binding.reviewRecyclerview.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                }
            });

        // The discussion entry is made visible only when the view model reports a discussion;
        // otherwise its visibility comes from the layout.
        if (viewModel.hasDiscussion())
            binding.discussion.setVisibility(View.VISIBLE);

        binding.discussion.setOnClickListener(view -> {
            Intent intent = new Intent(this, LiveQuestionsActivity.class);
            // Passes the lecture id, parcelled, under the same "_args" key this activity reads.
            intent.putExtra("_args", Parcels.wrap(viewModel.getLecture().getId()));
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // The Up arrow acts like Back, and the item is still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        Logcat.d("saving lecture id" + viewModel.getLecture().getId());
        // Only the id is saved; onCreate reloads the lecture from it on restore.
        outState.putLong("lecture_id", viewModel.getLecture().getId());
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        //reviews
        Logcat.d("lines count " + binding.title.getLineCount());

        // Reviews reload on every resume, and each result replaces the adapter. On error, a
        // message is shown and the content is revealed.
        subscribe(viewModel.getReviews().subscribe(reviews -> {

            // Builds a new adapter from this result. The list's visibility follows the view
            // model's review count, not the size of this list.
            setupReviewRecyclerView(reviews);

            updateTotalRating();

            // A user who has already reviewed gets the enabled, accent-tinted button without
            // touching the stars.
            if (viewModel.hasUserReview()) {
                binding.eventBtn.getBackground().setColorFilter(ResourceUtil.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                binding.eventBtn.setEnabled(true);
            }

            // INVISIBLE rather than GONE keeps the link's space in the layout.
            if (reviews.isEmpty())
                binding.showAll.setVisibility(View.INVISIBLE);
            else {
                binding.showAll.setVisibility(View.VISIBLE);
                binding.showAll.setOnClickListener(view1 -> viewModel.showAllReviews());
            }

            // Content is revealed half a second after the list is set, and onReturn makes every
            // later reveal instant.
            new Handler().postDelayed(() -> {
                showContent(onReturn);
                onReturn = true;
            }, 500);

        }, t -> {
            // The error path reveals the content right away, with the same onReturn handling as a
            // success.
            t.printStackTrace();
            showMessage(ResourceUtil.getString(R.string.global_error_unknown));
            showContent(onReturn);
            onReturn = true;
        }));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logcat.d("unsubscribing");

        // The update-ready flag is cleared whenever the activity leaves the foreground.
        updateManager.setUpdateReady(false);

        if (favoriteSubscription != null && !favoriteSubscription.isUnsubscribed())
            favoriteSubscription.unsubscribe();
        if (reviewsSubscription != null && !reviewsSubscription.isUnsubscribed())
            reviewsSubscription.unsubscribe();
    }

    private void setFavorite()
    {
        // Reads the current favorite state from the view model on each call and shows the filled
        // icon or the outline.
        if (viewModel.isFavorite())
            binding.lectureDetailFavoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorites_fill));
        else
            binding.lectureDetailFavoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorites));
    }

    private void setupSpeakerRecylerView()
    {
        speakerAdapter = new SpeakerAdapter(viewModel.getSpeakers());
        // The view model itself is the speaker listener, so this cast requires the injected view
        // model to be a LectureViewModel.
        speakerAdapter.setSpeakerListener((LectureViewModel)viewModel);
        LinearLayoutManager speakerLinearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.speakerRecyclerView.setLayoutManager(speakerLinearLayout);
        binding.speakerRecyclerView.setAdapter(speakerAdapter);
        // With nested scrolling off, the list moves with the surrounding page instead of scrolling
        // on its own.
        binding.speakerRecyclerView.setNestedScrollingEnabled(false);
    }

    private void setupReviewRecyclerView(List<Review> reviews)
    {
        // Runs on every review load and from updateUserReview, each time replacing the adapter and
        // layout manager.
        reviewAdapter = new ReviewAdapter(reviews);
        reviewLinearManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.reviewRecyclerview.setLayoutManager(reviewLinearManager);
        binding.reviewRecyclerview.setEmptyView(binding.emptyView);
        binding.reviewRecyclerview.setNestedScrollingEnabled(false);
        binding.reviewRecyclerview.setAdapter(reviewAdapter);
        binding.reviewRecyclerview.setVisibility(viewModel.getReviewCount() > 0 ? View.VISIBLE : View.GONE);
    }

    //view methods

    @Override
    public void updateTotalRating()
    {
        // "#.#" keeps at most one decimal and drops a trailing zero. With DecimalFormat's default
        // half-even rounding, 4.25 shows as 4.2 and 4.0 shows as 4.
        DecimalFormat df = new DecimalFormat("#.#");
        binding.averageRating.setText(df.format(viewModel.getAverageRating()));
        binding.totalRatingsCount.setText(String.valueOf(viewModel.getRatingCount()));
        binding.totalReviewsCount.setText(String.valueOf(viewModel.getReviewCount()));
    }

    @Override
    public void expandComment()
    {
        Logcat.d("expanding");
        // Reveals the comment field; nothing in this class hides it again.
        binding.review.setVisibility(View.VISIBLE);
    }

    @Override
    public void setComment(String comment)
    {
        binding.review.setText(comment);
    }

    @Override
    public String getComment()
    {
        // Returns the comment field's current text, which may be empty.
        return binding.review.getText().toString();
    }

    @Override
    public void setStars(int stars)
    {
        // Setting the bar's rating, when the value changes, runs its change listener as a non-user
        // change, which passes the value back to viewModel.setStars.
        binding.reviewRating.setRating(stars);
    }

    @Override
    public void addUserReview(Review response)
    {
        // Depends on setupReviewRecyclerView having run, since both the adapter and the layout
        // manager come from it; the list then scrolls back to the start.
        reviewAdapter.addUserReview();
        reviewLinearManager.scrollToPosition(0);
    }

    @Override
    public void removeUserReview()
    {
    }


    @Override
    public void updateUserReview(List<Review> reviews)
    {
        setupReviewRecyclerView(reviews);
    }


    @Override
    public void showMessage(String message)
    {
        // Each message shows as a long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading()
    {
    }

    @Override
    public void showContent(boolean instant)
    {
        // Does nothing once the activity is finishing, for example when the delayed reveal fires
        // after finish.
        if (isFinishing())
            return;

        if (instant) {
            binding.variantContent.setVisibility(View.VISIBLE);
            binding.variantLoading.setVisibility(View.GONE);
        }
        else {
            // In the fade, the content starts transparent and animates to opaque while the loader
            // fades to alpha 0 but keeps its visibility.
            binding.variantContent.setAlpha(0F);
            binding.variantContent.setVisibility(View.VISIBLE);
            binding.variantContent.animate().alpha(1F);
            binding.variantLoading.animate().alpha(0F);
        }
    }

    @Override
    public CircularProgressButton getRatingBtn()
    {
        // Gives any holder of the View interface access to the rating button.
        return binding.eventBtn;
    }
}
