/*
 * Shows the detail screen for one break. It injects itself, binds the layout, asks the view model
 * to load the pause by id from either the launch arguments or the saved state, and then fills in
 * the title and HTML description. While the collapsing app bar scrolls, the large title and bottom
 * layout crossfade against the toolbar title, and a one-line name is shown as the collapsing
 * toolbar's own centred title instead. On recreation, the pause id is saved under the key that
 * onCreate reads back.
 */
package com.ralneno.eventee.ui.pause;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityPauseBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import org.parceler.Parcels;

public class PauseActivity extends BaseActivity<ActivityPauseBinding, PauseMvvm.ViewModel> implements PauseMvvm.View {

    public void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before binding and update, because viewModel is an injected field.
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_pause, savedInstanceState);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            Logcat.d("creating");
            // The launch argument is the pause id, wrapped with Parcels under the _args extra and
            // unwrapped here back to a long.
            viewModel.update((long) Parcels.unwrap(getIntent().getParcelableExtra("_args")));
        } else {
            Logcat.d("restoring");
            viewModel.update(savedInstanceState.getLong("lecture_id"));
        }
        binding.appBar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // The fade starts halfway through the scrollable range. For example, an app bar of 400
            // and a toolbar of 100 give (400-100-100)/2 = 100. At offset -50 the fraction is -0.5,
            // so the large title and bottom layout get alpha 0.5; at offset -200 the fraction is
            // 1, and the toolbar title becomes fully opaque.
            float startShowingPoint = (float)((binding.appBar.getHeight() - binding.toolbar.getHeight()) - binding.toolbar.getHeight()) / 2;
            float fraction = (-offset - startShowingPoint) / startShowingPoint;
            binding.title.setAlpha(-fraction);
            binding.bottomLayout.setAlpha(-fraction);
            binding.titleToolbar.setAlpha(fraction);
        });

        binding.title.setText(viewModel.getPause().getName());
        binding.titleToolbar.setText(viewModel.getPause().getName());
        // The line count is only known after layout, so the check is posted to run later. A
        // one-line name moves into the collapsing toolbar's expanded title and both custom title
        // views are hidden; a longer name keeps the custom views and blanks the action bar title.
        binding.title.post(() -> {
            if (binding.title.getLineCount() == 1) {
                binding.titleToolbar.setVisibility(View.GONE);
                binding.title.setVisibility(View.GONE);
                getSupportActionBar().setTitle(viewModel.getPause().getName());
                binding.toolbarLayout.setTitleEnabled(true);
                binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedTitleTextAppearance);
                binding.toolbarLayout.setExpandedTitleMarginStart(ResourceUtil.getDimensionInPixel(R.dimen.margin_48dp));
                binding.toolbarLayout.setExpandedTitleMarginEnd(ResourceUtil.getDimensionInPixel(R.dimen.margin_48dp));
                binding.toolbarLayout.setExpandedTitleMarginTop(ResourceUtil.getDimensionInPixel(R.dimen.margin_16dp));
                binding.toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
            } else {
                getSupportActionBar().setTitle("");
            }
        });
        binding.lectureDetailLectureInfo.setHtml(viewModel.getPause().getDescription());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key onCreate restores from.
        outState.putLong("lecture_id", viewModel.getPause().getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation behaves the same as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
