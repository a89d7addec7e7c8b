package com.ralneno.eventee.ui.base.fragment;

import android.support.annotation.DrawableRes;

/**
 * A page of the main screen's bottom bar: its icon and its title.
 */
public interface MainFragment {

    @DrawableRes
    int getBottomIcon();

    String getTitle();
}
