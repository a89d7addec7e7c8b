/*
 * Application-wide Dagger component, scoped PerApplication and built from AppModule, NetModule,
 * DataModule and UtilsModule. Its provision methods expose context, resources, storage, session,
 * sync, API and beacon objects to dependent components such as ActivityComponent. inject fills
 * SocketIOService's fields.
 */
package com.ralneno.eventee.injection.components;

import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.modules.AppModule;
import com.ralneno.eventee.injection.modules.DataModule;
import com.ralneno.eventee.injection.modules.NetModule;
import com.ralneno.eventee.injection.modules.UtilsModule;
import com.ralneno.eventee.injection.qualifier.AppContext;
import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.services.SocketIOService;
import com.ralneno.eventee.util.DataSyncUtil;
import com.ralneno.eventee.util.UpdateManager;
import com.ralneno.eventee.util.beacon.IBeaconManager;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.Component;

import io.realm.Realm;

@PerApplication
@Component(modules = {AppModule.class, NetModule.class, DataModule.class, UtilsModule.class})
public interface AppComponent{
    // The AppContext qualifier selects the application context binding over any unqualified
    // Context.
    @AppContext
    Context context();

    Resources resources();

    // Unlike most entries here, this one is not cached. DaggerAppComponent builds a new Realm from
    // the shared configuration on every call.
    Realm realm();

    SessionUtil authUtil();

    UpdateManager updateManager();

    DataSyncUtil dataSynUtil();

    EventeeRepo myRepo();

    EventeeApi myApi();

    IBeaconManager beaconScanManager();

    // Fills the service's injected fields. The service object itself is created outside this
    // component.
    void inject(SocketIOService socketIOService);
}
