/*
 * Shows one About looked up by id. The intent's Parcels-wrapped id goes to the view model's
 * update, and the screen then reads back getAbout and fills the headline, the body and the link
 * button from it. A missing or unknown id closes the screen at once. Only links and maps get a
 * visible button, and it hands off to openTarget.
 */
package com.ralneno.eventee.ui.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.common.AboutType;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.databinding.ActivityAboutDetailBinding;
import com.ralneno.eventee.ui.base.BaseActivity;

import org.parceler.Parcels;

/**
 * Screen for one About (text, link or map), its id a Parcels-wrapped Long under "_args". A text
 * shows its HTML body; a link or a map shows its body and a button that opens it.
 */
public class AboutDetailActivity extends BaseActivity<ActivityAboutDetailBinding, AboutDetailMvvm.ViewModel> implements AboutDetailMvvm.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setAndBindContentView, which reads viewModel to set the
        // binding variable and attach the view.
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_about_detail, savedInstanceState);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without the extra, the unwrapped id is null, update is skipped and getAbout stays null.
        Long aboutId = Parcels.unwrap(getIntent().getParcelableExtra("_args"));
        if (aboutId != null) {
            viewModel.update(aboutId);
        }
        About about = viewModel.getAbout();
        if (about == null) {
            finish();
            return;
        }
        setTitle(about.getHeadline());
        binding.headline.setText(about.getHeadline());
        if (about.getAboutType() == AboutType.LINK || about.getAboutType() == AboutType.MAP) {
            binding.body.setText(about.getBody());
            binding.link.setVisibility(View.VISIBLE);
            binding.link.setOnClickListener(v -> viewModel.openTarget());
        } else {
            // setHtml gets an empty string instead of a null body.
            binding.body.setHtml(about.getBody() == null ? "" : about.getBody());
            binding.link.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
