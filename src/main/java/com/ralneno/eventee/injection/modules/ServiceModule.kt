/*
 * Declares a Dagger module that holds the given Service and declares no provider methods.
 */
package com.ralneno.eventee.injection.modules

import android.app.Service
import dagger.Module

@Module
class ServiceModule(private val service : Service)
