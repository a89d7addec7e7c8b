/*
 * Dagger factory whose get() builds a new UpdateManager on every call, while create() returns the
 * one shared factory.
 */
package com.ralneno.eventee.util;

import dagger.internal.Factory;

public final class UpdateManager_Factory implements Factory<UpdateManager> {
    private static final UpdateManager_Factory INSTANCE = new UpdateManager_Factory();

    @Override
    public UpdateManager get() {
        return new UpdateManager();
    }

    public static Factory<UpdateManager> create() {
        return INSTANCE;
    }
}
