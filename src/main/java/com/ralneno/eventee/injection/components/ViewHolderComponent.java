/*
 * Dagger component with view-holder scope, built on AppComponent with ViewHolderModule and
 * ViewModelModule; it declares no inject or provision methods.
 */
package com.ralneno.eventee.injection.components;

import com.ralneno.eventee.injection.modules.ViewHolderModule;
import com.ralneno.eventee.injection.modules.ViewModelModule;
import com.ralneno.eventee.injection.scopes.PerViewHolder;

import dagger.Component;

@PerViewHolder
@Component(
    dependencies = AppComponent.class,
    modules = {ViewHolderModule.class, ViewModelModule.class})
public interface ViewHolderComponent {}
