package com.ralneno.eventee.ui.base.view;

/**
 * Marker for the view side of a screen's contract. Every XMvvm.View extends it, and the base
 * activity and fragment hand themselves to their view model as one.
 */
public interface MvvmView {
}
