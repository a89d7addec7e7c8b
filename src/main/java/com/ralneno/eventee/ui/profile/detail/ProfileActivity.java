/*
 * Shows a stored Profile. On each resume the activity asks the view model to reload the profile,
 * then sets the avatar, shows or hides the Facebook, Twitter, LinkedIn and web rows, and sets a
 * country flag before rebinding. The view model does the loading and the link handling, while the
 * activity only sets views and shows messages in a Snackbar. The edit action opens
 * ProfileEditActivity, and coming back from it runs onResume again, so the edits appear with no
 * extra wiring.
 */
package com.ralneno.eventee.ui.profile.detail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;

import com.mukesh.countrypicker.Country;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityProfileBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.ui.profile.edit.ProfileEditActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

public class ProfileActivity extends BaseActivity<ActivityProfileBinding, ProfileMvvm.ViewModel> implements ProfileMvvm.View {


    public static int AVATAR_REQUEST_CODE = 666;
    ProgressDialog dialog;
    boolean isEdit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection sets the inherited viewModel and realm fields (see
		// ProfileActivity_MembersInjector), so it must run before anything below reads them.
		activityComponent().inject(this);
		setAndBindContentView(R.layout.activity_profile, savedInstanceState);

		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setToolbarColor(binding.toolbar);
		setTitle(ResourceUtil.getString(R.string.profile_title));


	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads first so that every check below reads the fresh profile copy and not the one
		// from the previous resume.
		viewModel.update();
        if (viewModel.getUser().getPhoto() != null) {
            binding.profileAvatar.setImageURI(viewModel.getUser().getPhoto());
        }

        // An empty entry is set to GONE rather than INVISIBLE, so it takes no space in the layout.
        if (viewModel.hasFacebook()) {
            binding.facebook.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.facebook.setVisibility(android.view.View.GONE);
        }

        if (viewModel.hasTwitter()) {
            binding.twitter.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.twitter.setVisibility(android.view.View.GONE);
        }

        if (viewModel.hasLinkedIn()) {
            binding.linkedIn.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.linkedIn.setVisibility(android.view.View.GONE);
        }

        if (viewModel.hasWeb()) {
            binding.web.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.web.setVisibility(android.view.View.GONE);
        }
        if (viewModel.hasCountry()) {
            Logcat.d(viewModel.getUser().getCountry());
            // The stored country is an ISO code, and Country resolves it to its flag drawable
            // resource.
            Country country = Country.getCountryByISO(viewModel.getUser().getCountry());
            binding.profileFlag.setImageDrawable(ResourceUtil.getDrawable(country.getFlag()));
        }

		// Makes the binding re-read every expression, so text bound to the view model picks up the
		// reloaded profile.
		binding.invalidateAll();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.profile_menu, menu);
		setMenuItemColors(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.action_edit:
				startActivity(new Intent(this, ProfileEditActivity.class));
				break;
		}
		// Both handled items still fall through to the superclass, and its return value is passed
		// back.
		return super.onOptionsItemSelected(item);
	}



    @Override
    public void showMessage(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }
}
