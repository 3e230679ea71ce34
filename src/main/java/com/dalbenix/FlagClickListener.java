/*
 * Sets movieClicked on a tap; DeviceSwitchListener ignores switch changes until this flag is set.
 */
package com.dalbenix;

import android.view.View;

final class FlagClickListener implements View.OnClickListener {
    final MainFragment fragment;

    FlagClickListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.movieClicked = true;
    }
}
