/*
 * Holds an editable copy of the first stored Profile, derives display values from it and saves the
 * edits. update() must run first; until it does, the getters return their empty defaults. For the
 * photo, pickPhoto creates a fixed output file, sets photoUri and opens a chooser that offers the
 * gallery and each camera app; the activity may then replace photoUri. saveUserInfo writes the
 * form values into the profile. If a photo was picked, it first downsamples the file, rotates it
 * per EXIF and stores it as a base64 data URL. It then sends the profile to the API when online,
 * or stores it locally marked offline.
 */
package com.ralneno.eventee.ui.profile.edit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.qualifier.AppContext;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class ProfileEditViewModel extends BaseViewModel<ProfileEditMvvm.View> implements ProfileEditMvvm.ViewModel {

    Context context;
    Resources resources;
    EventeeApi api;
    EventeeRepo repo;
    SessionUtil sessionUtil;

    /**
     * Null until pickPhoto runs; a non-null, non-empty value makes saveUserInfo encode and upload
     * that file.
     */
    Uri photoUri;

    /**
     * Loaded by update and edited in place by the activity and saveUserInfo before being sent or
     * stored.
     */
    private Profile user;

    @Inject
    public ProfileEditViewModel(@AppContext Context context,
                                EventeeApi api,
                                EventeeRepo repo,
                                SessionUtil sessionUtil,
                                Resources resources) {

        this.context = context;
        this.resources = resources;
        this.api = api;
        this.repo = repo;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public void update() {
        // Requires the view to be a ProfileEditActivity. It takes the first stored Profile, so at
        // least one Profile must exist or get(0) throws.
        if (!((ProfileEditActivity) getView()).isFinishing()) {
            user = repo.copyFromRealm(repo.getAll(Profile.class).get(0));
            Logcat.d(user.getCountry());
            getFacebook();
            getTwitter();
            getLinkedin();
        }
    }

    @Override
    public Profile getUser() {
        return user;
    }

    public void setUser(Profile user) {
        this.user = user;
    }

    @Override
    public boolean userCheck() {
        return user != null;
    }

    @Override
    public boolean hasCountry() {
        // False both before update has run and when the stored country is null or empty.
        return !(user == null || TextUtils.isEmpty(user.getCountry()));
    }

    @Override
    public String getCountry() {
        if (hasCountry()) {
            // An empty language with the stored ISO code gives a Locale whose getDisplayCountry
            // returns the name in the device's language, for example "DE" becomes "Germany" in
            // English.
            Locale loc = new Locale("", user.getCountry());
            return loc.getDisplayCountry();
        }
        return ResourceUtil.getString(R.string.profileEdit_label_no_country);
    }

    @Override
    public String getFacebook() {
        if (user == null || TextUtils.isEmpty(user.getFacebook_link()))
            return "";
        Logcat.d(user.getFacebook_link().substring(user.getFacebook_link().lastIndexOf("/")+1));
        return user.getFacebook_link().substring(user.getFacebook_link().lastIndexOf("/")+1);
    }

    @Override
    public String getTwitter() {
        if (user == null || TextUtils.isEmpty(user.getTwitter_link()))
            return "";
        Logcat.d(user.getTwitter_link().substring(user.getTwitter_link().lastIndexOf("/")+1));
        return user.getTwitter_link().substring(user.getTwitter_link().lastIndexOf("/")+1);
    }

    @Override
    public String getLinkedin() {
        if (user == null || TextUtils.isEmpty(user.getLinkedIn_link()))
            return "";
        Logcat.d(user.getLinkedIn_link().substring(user.getLinkedIn_link().lastIndexOf("/")+1));
        return user.getLinkedIn_link().substring(user.getLinkedIn_link().lastIndexOf("/")+1);
    }

    @Override
    public Observable saveUserInfo() {
        // Encoding runs synchronously here, before the observable is returned, and leaves the
        // photo field as "" if decoding fails.
        if (photoUri != null && !photoUri.equals(Uri.EMPTY)) {
            final String encodedFile = encodeFileToString(photoUri.getPath());
            getView().showUploadingDialog();
            getUser().setPhoto(encodedFile);
        }

        if (!TextUtils.isEmpty(getView().getFacebookUsername()))
            user.setFacebook_link("https://facebook.com/" + getView().getFacebookUsername());
        else
            user.setFacebook_link("");
        if (!TextUtils.isEmpty(getView().getTwitterUsername()))
            user.setTwitter_link("https://twitter.com/" + getView().getTwitterUsername());
        else
            user.setTwitter_link("");
        if (!TextUtils.isEmpty(getView().getLinkedinUsername()))
            user.setLinkedIn_link("https://linkedin.com/in/" + getView().getLinkedinUsername());
        else
            user.setLinkedIn_link("");

        // Online, the request runs on the io scheduler, the returned profile is saved to the repo,
        // and the result reaches the activity on the main thread. Offline, the profile is flagged
        // and stored locally, and a one-item Observable follows the same success path in the
        // activity.
        if (NetworkUtils.isDeviceOnline())
            return api.updateProfile(getUser())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(profile -> {
                        repo.createOrUpdate(profile);
                    });
        else {
            user.setOffline(true);
            repo.createOrUpdate(user);
            return Observable.just(1);
        }
    }

    @Override
    public void pickPhoto() {
        // A null file means the Eventee directory could not be created; then no chooser is
        // launched, so no result arrives.
        File file = getOutputMediaFile();
        if (file == null)
            Logcat.d("fuck");
        else {
            // Set before launching because camera results carry no data URI; onActivityResult
            // relies on this value for camera shots.
            photoUri = Uri.fromFile(file);
            List<Intent> cameraIntents;
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager packageManager = getContext().getPackageManager();
            List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            cameraIntents = new ArrayList<>();
            // Builds one explicit intent per camera activity, each with EXTRA_OUTPUT, so the
            // full-size shot is written to the file.
            for (ResolveInfo res : listCam) {
                String packageName = res.activityInfo.packageName;
                Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                cameraIntents.add(intent);
            }
            Intent i;
            i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_PICK);
            // The chooser lists the gallery pick intent, with the camera intents added as extra
            // initial entries.
            Intent chooserIntent = Intent.createChooser(i, "Select Source");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
            getView().startActivityForResult(chooserIntent, ProfileEditActivity.AVATAR_REQUEST_CODE);
        }
    }

    @Override
    public Uri getPhotoUri() {
        return photoUri;
    }

    @Override
    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    /**
     * Uses the same file name every time, so each camera shot overwrites the previous one. It
     * writes to external storage, which is why the activity checks WRITE_EXTERNAL_STORAGE first.
     */
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Eventee");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Logcat.d("mkdir failed");
                return null;
            }
        }
        return new File(mediaStorageDir.getPath() + File.separator + "IMG" +
                "_Profile" + ".jpg");
    }

    /**
     * @param localFilePath can be absolute or relative path to local file
     * @return string of encoded file
     */
    private String encodeFileToString(String localFilePath) {
        // Returns "" when decoding fails or the extension is not png, jpg or jpeg.
        Bitmap bitmap = decodeBitmapFromFile(localFilePath);
        String type;
        if (bitmap == null)
            return "";

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat;
        // The png match is case-sensitive while jpg and jpeg are lowercased first, so "a.PNG"
        // returns "" and "a.JPG" is encoded as JPEG.
        if (localFilePath.substring(localFilePath.lastIndexOf(".") + 1).equals("png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
            type = "data:image/png;base64,";
        } else if (localFilePath.substring(localFilePath.lastIndexOf(".") + 1).toLowerCase().equals("jpg") ||
                localFilePath.substring(localFilePath.lastIndexOf(".") + 1).toLowerCase().equals("jpeg")) {
            compressFormat = Bitmap.CompressFormat.JPEG;
            type = "data:image/jpg;base64,";
        } else
            return "";
        // Quality 100; the PNG format ignores the quality value.
        bitmap.compress(compressFormat, 100, byteOut);
        if (bitmap != null) {
            bitmap.recycle();
        }
        byte[] byteArray = byteOut.toByteArray();
        // NO_WRAP keeps the base64 on one line after the data-URL prefix.
        String encodedImage = type + Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return encodedImage;
    }

    private Bitmap decodeBitmapFromFile(String filePath) {
        File file = new File(filePath);
        // A missing file shows an error but decoding still goes on; the decoder then returns null
        // and the caller gets "".
        if (!file.exists()) getView().showError();
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Only decode bounds first
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, and the
        // sample size is computed from them.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

        // Really decode bitmap
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels, downsampled by inSampleSize.
        Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath, options);
        if (decodedBitmap == null) return null;

        Logcat.d(decodedBitmap.getWidth());
        Logcat.d(decodedBitmap.getHeight());
        Bitmap newBitmap = decodedBitmap;
        ExifInterface ei = null;
        // Only the three rotation tags are handled; any other orientation, including flips,
        // returns the bitmap unrotated. An EXIF read error returns the decoded bitmap as it is.
        try {
            ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // EI is valid
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    //--- Rotate image 90 degrees clockwise
                    newBitmap = ProfileEditViewModel.rotateImage(decodedBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    //--- Rotate image 180 degrees clockwise
                    newBitmap = ProfileEditViewModel.rotateImage(decodedBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    //--- Rotate image 270 degrees clockwise
                    newBitmap = ProfileEditViewModel.rotateImage(decodedBitmap, 270);
                    break;
            }

            return newBitmap;
        } catch (Exception ex) {
            // EI is invalid
            return decodedBitmap;
        }
    }

    //rotation
    public static Bitmap rotateImage(Bitmap source, float angle) {
        // The bitmap is rotated with filtering; 90 and 270 degrees swap its width and height.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Doubles the factor while both sides still exceed the limit. A 4000x3000 image gives 1, then
     * 2 (2000x1500), then 4, where 1000 is no longer above 1024, so the result is 4. A 4000x800
     * image stays at 1, because its height is already within the limit.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            while ((height / inSampleSize) > reqHeight && (width / inSampleSize) > reqWidth) {
                Logcat.d("insample " + inSampleSize);
                Logcat.d(height / inSampleSize / inSampleSize);
                Logcat.d(width / inSampleSize / inSampleSize);
                inSampleSize *= 2;
            }
        }
        Logcat.d("insample final" + inSampleSize);
        return inSampleSize;
    }
}
