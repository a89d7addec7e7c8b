// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served from Maven Central): the base of
// the kits that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /** Called once by Fabric.with with the application context. */
    protected void onStart(Context context) {
    }
}
