package com.cyvazo.sdk.smartlook.c;

import com.cyvazo.sdk.smartlook.core.model.a_2;
import com.cyvazo.sdk.smartlook.core.c_2;

public final class a {

    public static void a(boolean enabled) {
        a_2.a(true, enabled);
        // Read before c_2.c() runs, so the URL passed on is the one held before that call.
        String playURl = c_2.g();
        c_2.c();
        com.cyvazo.sdk.smartlook.a.c.c.b.a(enabled, playURl, true);
    }
}
