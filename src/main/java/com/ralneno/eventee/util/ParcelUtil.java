/*
 * Reads Parceler-wrapped objects back out of a Bundle by passing them to Parcels.unwrap.
 */
package com.ralneno.eventee.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.parceler.Parcels;

public class ParcelUtil {

    @Nullable
    public static <T> T getParcelable(@NonNull Bundle bundle, @NonNull String key) {
        return getParcelable(bundle, key, null);
    }

    @NonNull
    public static <T> T getParcelable(@NonNull Bundle bundle, @NonNull String key, @NonNull T defaultValue) {
        // Only containsKey decides, so a key present but mapped to null still goes to unwrap
        // instead of the default.
        return bundle.containsKey(key) ? Parcels.unwrap(bundle.getParcelable(key)) : defaultValue;
    }
}
