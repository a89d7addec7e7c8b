/*
 * Binds EventeeRepo to RealmEventeeRepo, so every request for the interface receives the
 * Realm-based class.
 */
package com.ralneno.eventee.injection.modules;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.local.RealmEventeeRepo;

import dagger.Binds;

@dagger.Module
public abstract class DataModule {

    @Binds
    abstract EventeeRepo bindMyRepo(RealmEventeeRepo eventeeRepo);

}
