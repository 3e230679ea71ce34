/*
 * Forwards time-management switch changes, with the switch's current state, to
 * MainFragment.switchTimeManagement. Changes made while modeState is 1 are skipped, so resets done
 * from code are not forwarded.
 */
package com.dalbenix;

import android.util.Log;
import android.widget.CompoundButton;

final class RouteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainFragment fragment;

    RouteCheckListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (fragment.modeState != 1) {
            Log.d("xxb", "checked");
            MainFragment.switchTimeManagement(fragment, fragment.manageTimeSwitch.isChecked());
        }
    }
}
