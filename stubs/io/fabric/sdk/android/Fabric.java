// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served from Maven Central): starts the
// kits it is given and hands them out by class.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric() {
    }

    /** Starts the kits once; later calls keep the kits of the first. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Fabric fabric = new Fabric();
            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            for (Kit kit : kits) {
                fabric.kits.put(kit.getClass(), kit);
                kit.onStart(appContext);
            }
            singleton = fabric;
        }
        return singleton;
    }

    /** The started kit of this class, or null when Fabric.with has not started one. */
    public static synchronized <T extends Kit> T getKit(Class<T> cls) {
        return singleton == null ? null : cls.cast(singleton.kits.get(cls));
    }
}
