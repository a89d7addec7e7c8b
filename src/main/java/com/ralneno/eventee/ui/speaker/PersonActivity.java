/*
 * Shows one person's profile, either a speaker or a user, in a screen with a collapsing app bar,
 * and leaves all data access and actions to the view model. onCreate first injects dependencies
 * and then loads the person into the view model. On a fresh start the id and mode come from the
 * intent extras, and on restore they come from the saved bundle. Only after that does it read the
 * view model's has* predicates once to decide which sections are visible. Saved state writes back
 * the id and mode that the restore path reads. Adding a contact goes through a WRITE_CONTACTS
 * check whose asynchronous result is handled in onRequestPermissionsResult.
 */
package com.ralneno.eventee.ui.speaker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;

import com.mukesh.countrypicker.Country;
import com.ralneno.eventee.R;
import com.ralneno.eventee.common.PersonMode;
import com.ralneno.eventee.databinding.ActivitySpeakerBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

public class PersonActivity extends BaseActivity<ActivitySpeakerBinding, PersonMvvm.ViewModel> implements PersonMvvm.View {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The viewModel field is only set by this injection, so this call must come before every
        // use of viewModel below.
        activityComponent().inject(this);

        // The binding fields used in the rest of this method exist only after the layout is bound
        // here.
        setAndBindContentView(R.layout.activity_speaker, savedInstanceState);

        setSupportActionBar(binding.toolbar);

        // The toolbar was just set as the action bar, so getSupportActionBar is non-null. The Up
        // arrow arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        if (savedInstanceState == null) {
            Logcat.d("creating");
            // Fresh start: a missing id falls back to 0, and a missing mode passes 0 to
            // PersonMode.fromValue.
            viewModel.update(getIntent().getLongExtra("user_id", 0), PersonMode.fromValue(getIntent().getIntExtra("mode", 0)));
        } else {
            Logcat.d("restoring");
            // Restore reads the two keys written in onSaveInstanceState, so the key names in both
            // places must stay in step.
            viewModel.update(savedInstanceState.getLong("speaker_id"), PersonMode.fromValue(savedInstanceState.getInt("mode")));
        }

        // Cross-fade the expanded header and the toolbar title while the app bar collapses
        binding.appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // Example: with an app bar of 400px, 56dp resolving to 100px and a 100px toolbar,
            // collapseHeight is (400 - 100 - 100) / 2 = 100.
            float collapseHeight = (binding.appBar.getHeight() - ResourceUtil.getDimensionInPixel(R.dimen.size_56dp)
                    - binding.toolbar.getHeight()) / 2f;
            // The offset i is 0 when the app bar is fully expanded and grows negative as it
            // collapses. With collapseHeight 100, i = 0 gives -1, i = -100 gives 0 and i = -200
            // gives 1. The header gets the negated value, so the two views fade in opposite
            // directions.
            float alpha = (-i - collapseHeight) / collapseHeight;
            binding.collapsingLayout.setAlpha(-alpha);
            binding.titleToolbar.setAlpha(alpha);
        });

        // This needs update to have produced a person, because getPerson returns the stored field
        // unchecked.
        binding.titleToolbar.setText(viewModel.getPerson().getName());

        // Runs on every global layout pass of the toolbar and sets its height to 112dp whenever
        // the person has at least one social link.
        binding.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (viewModel.hasSocial()) {
                binding.toolbar.getLayoutParams().height = ResourceUtil.getDimensionInPixel(R.dimen.size_112dp);
            }
        });

        binding.emailLayout.setOnClickListener(view -> viewModel.onEmailLayoutClick());
        binding.phoneLayout.setOnClickListener(view -> viewModel.onPhoneLayoutClick());

        // Hides the whole icon row when no link exists. Each icon below is still toggled
        // individually for the mixed case.
        if (!viewModel.hasSocial()) {
            binding.socialIcons.setVisibility(View.GONE);
        }

        if (viewModel.hasFacebook()) {
            binding.facebook.setVisibility(View.VISIBLE);
        } else {
            binding.facebook.setVisibility(View.GONE);
        }

        if (viewModel.hasTwitter()) {
            binding.twitter.setVisibility(View.VISIBLE);
        } else {
            binding.twitter.setVisibility(View.GONE);
        }

        if (viewModel.hasLinkedIn()) {
            binding.linkedIn.setVisibility(View.VISIBLE);
        } else {
            binding.linkedIn.setVisibility(View.GONE);
        }

        if (viewModel.hasWeb()) {
            binding.web.setVisibility(View.VISIBLE);
        } else {
            binding.web.setVisibility(View.GONE);
        }

        // hasContent is true when a bio, a country or any contact exists. Otherwise the empty
        // layout replaces the content area.
        if (viewModel.hasContent()) {
            binding.content.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);

            if (viewModel.hasBioOrNationality()) {
                binding.bioLayout.setVisibility(View.VISIBLE);

                if (viewModel.hasBio()) {
                    binding.speakerBio.setVisibility(View.VISIBLE);
                } else {
                    binding.speakerBio.setVisibility(View.GONE);
                }

                if (viewModel.hasCountry()) {
                    // Looks the stored code up in the country picker's list. An unknown code hides
                    // only the flag and leaves speakerCountry visible.
                    Country country = Country.getCountryByISO(viewModel.getPerson().getCountry());
                    if (country != null) {
                        binding.speakerFlag.setImageDrawable(ResourceUtil.getDrawable(country.getFlag()));
                    } else {
                        binding.speakerFlag.setVisibility(View.GONE);
                    }
                } else {
                    binding.speakerFlag.setVisibility(View.GONE);
                    binding.speakerCountry.setVisibility(View.GONE);
                }
            } else {
                binding.bioLayout.setVisibility(View.GONE);
            }

            // The contacts section appears when a phone or an email exists, and each row is then
            // shown only if its own value is present.
            if (viewModel.hasContacts()) {
                binding.contactsLayout.setVisibility(View.VISIBLE);
                if (viewModel.hasPhone()) {
                    binding.phoneLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.phoneLayout.setVisibility(View.GONE);
                }
                if (viewModel.hasEmail()) {
                    binding.emailLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emailLayout.setVisibility(View.GONE);
                }
            } else {
                binding.contactsLayout.setVisibility(View.GONE);
            }
        } else {
            binding.content.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // Tints the empty-state image with the primary colour using OVERLAY blending.
        binding.emptyImg.setColorFilter(ResourceUtil.getColor(R.color.colorPrimary), PorterDuff.Mode.OVERLAY);

        binding.addFab.setOnClickListener(view -> {
                    // When the permission is missing, checkPermissions starts a request and
                    // returns false. The contact is then added from onRequestPermissionsResult
                    // instead of here.
                    if (checkPermissions()) {
                        viewModel.addContact(getContentResolver());
                    }
                }
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // No break follows, so the home case also falls through to the superclass call.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This reads getPerson, so saving state needs a loaded person.
        outState.putLong("speaker_id", viewModel.getPerson().getId());
        outState.putInt("mode", viewModel.getMode().getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guards against a null person before reading the photo URI.
        if (viewModel.speakerCheck()) {
            binding.speakerAvatar.setImageURI(viewModel.getPerson().getPhoto());
        }
    }

    public boolean checkPermissions() {
        // Below API 23 permissions are granted at install time, so no runtime check is made and
        // the method reports success.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                // Request code 555 must match the case handled in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, 555);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 555:
                // Only one permission is requested, so there is at most one result. An empty
                // array, as when the request is interrupted, does nothing.
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        viewModel.addContact(getContentResolver());
                    } else {
                        Snackbar.make(binding.getRoot(), "This functionality is not available without permissions", Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // The view model calls this for feedback after its actions. The Snackbar is attached to
        // the root view and shown for the long duration.
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }
}
