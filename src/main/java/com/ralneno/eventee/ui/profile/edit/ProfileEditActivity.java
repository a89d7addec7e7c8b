/*
 * Lets the user edit their stored profile: name, country, avatar photo and Facebook, Twitter and
 * LinkedIn usernames. onCreate injects the view model and binds the layout, then calls
 * viewModel.update() to load the profile before anything reads it. The avatar flow goes through
 * the view model: checkPermissions, then pickPhoto, then onActivityResult, which stores the chosen
 * image's URI back in the view model and previews it with Fresco. A menu item other than Home
 * validates the name, subscribes to saveUserInfo and either finishes or shows an error. The dialog
 * field and the view model's photoUri are shared by these steps.
 */
package com.ralneno.eventee.ui.profile.edit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityProfileEditBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

public class ProfileEditActivity extends BaseActivity<ActivityProfileEditBinding, ProfileEditMvvm.ViewModel> implements ProfileEditMvvm.View {
    /**
     * Request code the view model passes with the chooser intent; onActivityResult ignores results
     * that carry any other code.
     */
    public static int AVATAR_REQUEST_CODE = 666;

    /**
     * Set by showUploadingDialog, which saveUserInfo calls only when a new photo is being
     * uploaded, so it can still be null when a save completes.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because it sets the viewModel field that every later step
        // uses.
        activityComponent().inject(this);

        setAndBindContentView(R.layout.activity_profile_edit, savedInstanceState);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarColor(binding.toolbar);
        setTitle(ResourceUtil.getString(R.string.profileEdit_title));

        // Loads the stored profile into the view model; hasCountry and getUser below depend on it
        // having run.
        viewModel.update();

        // Picking a country changes only the in-memory profile; it reaches storage only when the
        // user saves.
        binding.changeCountry.setOnClickListener(view -> {
            final CountryPicker picker = new CountryPicker();
            picker.setListener((name, code, dialCode, flagDrawableResID) -> {
                Logcat.d(name + " " + code);
                // The ISO code is stored rather than the display name; the view model's getCountry
                // turns it back into a name through Locale.
                viewModel.getUser().setCountry(code);
                binding.profileCountry.setText(name);
                binding.profileEditFlag.setImageDrawable(ResourceUtil.getDrawable(flagDrawableResID));
                binding.profileEditFlag.setVisibility(View.VISIBLE);
                picker.dismiss();
            });
            picker.show(getSupportFragmentManager(), "COUNTRY_PICEKR");
        });

        // If permission is still missing, checkPermissions asks for it and returns false;
        // pickPhoto then runs from onRequestPermissionsResult instead.
        binding.changePhoto.setOnClickListener(view -> {
            if (checkPermissions())
                viewModel.pickPhoto();
        });


        // Shows the flag of a country that was already saved, using the stored ISO code.
        if (viewModel.hasCountry()) {
            Logcat.d(viewModel.getUser().getCountry());
            Country country = Country.getCountryByISO(viewModel.getUser().getCountry());
            binding.profileEditFlag.setImageDrawable(ResourceUtil.getDrawable(country.getFlag()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_edit_menu, menu);
        setMenuItemColors(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and every other menu item is treated as save.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else {
            // An empty name stops the save and puts an error on the name field.
            if(validate()) {
                subscribe(viewModel.saveUserInfo()
                        .subscribe(o -> {
                            if (dialog != null)
                                dialog.dismiss();
                            finish();
                        }, throwable -> {
                            ((Throwable) throwable).printStackTrace();
                            if (dialog != null)
                                dialog.dismiss();
                            Snackbar.make(binding.root, ResourceUtil.getString(R.string.profileEdit_error_title), Snackbar.LENGTH_LONG).show();
                        }));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored photo is shown only when no new photo URI is set. pickPhoto sets photoUri
        // before the chooser opens, so once the chooser has been launched this branch is skipped
        // and the onActivityResult preview is not replaced.
        if (viewModel.getPhotoUri() == null || viewModel.getPhotoUri().equals(Uri.EMPTY))
            if (viewModel.userCheck() && viewModel.getUser().getPhoto() != null)
                binding.profileEditAvatar.setImageURI(Uri.parse(viewModel.getUser().getPhoto()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showUploadingDialog() {
        // Non-cancelable so it stays up until the save's result or error handler, or showError,
        // dismisses it.
        dialog = ProgressDialog.show(this, ResourceUtil.getString(R.string.profileEdit_dialog_title_upload),
                ResourceUtil.getString(R.string.profileEdit_dialog_description_upload));
        dialog.setCancelable(false);
    }

    /**
     * Runtime permission checks apply only from API 23; earlier versions return true at once. A
     * true result means pickPhoto may run now.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 555 is matched in onRequestPermissionsResult.
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 555);
                return false;
            } else
                return true;
        } else
            return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only one permission is requested, so this loop runs once per answer and runs zero
            // times when the request is cancelled.
            case 555: {
                // If request is cancelled, the result arrays are empty.
                for (int grantResult : grantResults)
                    if (grantResult == PackageManager.PERMISSION_GRANTED)
                        viewModel.pickPhoto();
                    else
                        Snackbar.make(binding.getRoot(), "This functionality is not available without permissions", Snackbar.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, and photoUri keeps whatever pickPhoto set.
        if (resultCode == Activity.RESULT_OK) {
            Logcat.d("result ok");
            if (requestCode == AVATAR_REQUEST_CODE) {
                Logcat.d("avatar");
                boolean isCamera;
                // Camera apps write to the EXTRA_OUTPUT file and return no data URI, so photoUri
                // already points at the file pickPhoto created.
                if (data == null || data.getData() == null) {
                    Logcat.d("is camera");
                    isCamera = true;
                } else {
                    isCamera = false;
                }
                if (!isCamera){
                    viewModel.setPhotoUri(data == null ? null : data.getData());
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(viewModel.getPhotoUri(),
                            projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(projection[0]);
                        viewModel.setPhotoUri(Uri.parse("file://" + cursor.getString(column_index)));
                        cursor.close();
                    } else {
                        if (cursor != null)
                            cursor.close();
                        // On failure, photoUri keeps the content URI set just above.
                        Snackbar.make(binding.getRoot(), "Picture selection failed, please try again", Snackbar.LENGTH_SHORT).show();
                    }

                }
                // The preview is decoded to about 200x200; reusing the old controller lets Fresco
                // replace the current image in place.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(viewModel.getPhotoUri())
                        .setResizeOptions(new ResizeOptions(200, 200))
                        .build();
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(binding.profileEditAvatar.getController())
                        .setImageRequest(request).build();
                binding.profileEditAvatar.setController(controller);
            }
        }
    }

    @Override
    public String getFacebookUsername() {
        // Raw username text; saveUserInfo prefixes each one with its site's address.
        return binding.facebookTw.getText().toString();
    }

    @Override
    public String getTwitterUsername() {
        return binding.twitterTw.getText().toString();
    }

    @Override
    public String getLinkedinUsername() {
        return binding.linkedInTw.getText().toString();
    }

    /**
     * Only the name is required; the social fields may be empty.
     */
    public boolean validate(){
        if(TextUtils.isEmpty(binding.profileEditName.getText().toString())){
            setUsernameError();
            return false;
        }
        return true;
    }

    @Override
    public void showError() {
        Snackbar.make(binding.root, ResourceUtil.getString(R.string.profileEdit_error_title), Snackbar.LENGTH_LONG).show();
        // Dismisses the dialog only while it is showing, since it may never have been created or
        // may already be closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void setUsernameError() {
        binding.profileEditName.setError("Name can not be empty");
    }
}
