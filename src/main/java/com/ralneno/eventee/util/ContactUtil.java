/*
 * Adds one device contact from plain fields on a background thread. addContact queues the work on
 * a single-thread executor. readPhoto fetches the photo bytes over HTTP or through the content
 * resolver, and operations turns the fields into one batch of inserts, applied in a single
 * applyBatch call. The outcome is posted to the main looper for the listener, which therefore must
 * not be null.
 */
package com.ralneno.eventee.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Adds a person to the phone's contacts.
 */
public final class ContactUtil {

    /**
     * One thread runs every request, so contacts are added one at a time in the order the calls
     * were made.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    private ContactUtil() {
    }

    /**
     * Inserts one contact with the given details (empty ones are left out) in the background:
     * the photo, a URL or a local URI, is fetched first and a failed fetch leaves it out. The
     * listener is told the result on the main thread.
     */
    public static void addContact(ContentResolver resolver, String name, String phone,
            String email, String web, String photo, String company, String position,
            Listener listener) {
        // Bound to the main looper whatever thread calls addContact, so the listener always runs
        // on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            boolean success;
            try {
                // readPhoto catches its own failures and returns null, so a bad photo leaves only
                // the photo out.
                ArrayList<ContentProviderOperation> ops = operations(name, phone, email, web,
                        readPhoto(resolver, photo), company, position);
                resolver.applyBatch(ContactsContract.AUTHORITY, ops);
                success = true;
            } catch (Exception e) {
                Logcat.e("adding contact failed: " + e);
                success = false;
            }
            // success is assigned on two paths, so it is copied into a final local that the posted
            // lambda can capture.
            final boolean result = success;
            main.post(() -> {
                if (result) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        });
    }

    private static ArrayList<ContentProviderOperation> operations(String name, String phone,
            String email, String web, byte[] photo, String company, String position) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // This raw-contact insert must stay at index 0, because every data row takes its
        // RAW_CONTACT_ID from it. A null account type and name make it a contact on the device
        // only.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        if (!TextUtils.isEmpty(name)) {
            ops.add(data(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                    .build());
        }
        if (!TextUtils.isEmpty(phone)) {
            ops.add(data(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
        }
        if (!TextUtils.isEmpty(email)) {
            ops.add(data(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                            ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                    .build());
        }
        if (!TextUtils.isEmpty(web)) {
            ops.add(data(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Website.URL, web)
                    .withValue(ContactsContract.CommonDataKinds.Website.TYPE,
                            ContactsContract.CommonDataKinds.Website.TYPE_WORK)
                    .build());
        }
        // One row holds both values; when only one is given, the other is written as passed,
        // possibly null or empty.
        if (!TextUtils.isEmpty(company) || !TextUtils.isEmpty(position)) {
            ops.add(data(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, position)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE,
                            ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }
        if (photo != null) {
            ops.add(data(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo)
                    .build());
        }
        return ops;
    }

    /** A data row of the raw contact inserted first in the batch. */
    private static ContentProviderOperation.Builder data(String mimeType) {
        // At apply time, RAW_CONTACT_ID is filled with the id from the result of operation 0.
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }

    private static byte[] readPhoto(ContentResolver resolver, String photo) {
        if (TextUtils.isEmpty(photo)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(photo);
            String scheme = uri.getScheme();
            // Only http and https go over the network, after Endpoints.url, so an eventee.server
            // setting also redirects photo downloads.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection connection =
                        (HttpURLConnection) new URL(Endpoints.url(photo)).openConnection();
                try {
                    // A status other than 200 means no photo, not a failed contact.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    return readAll(connection.getInputStream());
                } finally {
                    // Runs after readAll has returned, so the body has been read in full before
                    // the connection closes.
                    connection.disconnect();
                }
            }
            // Other schemes, such as content or file, are opened by the resolver; a null stream
            // gives no photo.
            InputStream in = resolver.openInputStream(uri);
            return in == null ? null : readAll(in);
        } catch (IOException | RuntimeException e) {
            Logcat.w("contact photo not loaded: " + e);
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // Reads to the end in 8 KB chunks and keeps the whole photo in memory; the finally closes
        // the stream even when reading fails.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
