/*
 * Back button of NewWideSetFragment. It disables the given button before popping the back stack,
 * so a second quick tap does not pop another entry.
 */
package com.dalbenix;

import android.view.View;
import android.widget.Button;

final class WideBackClickListener implements View.OnClickListener {
    final NewWideSetFragment fragment;
    private final Button backButton;

    WideBackClickListener(NewWideSetFragment newWideSetFragment, Button backButton) {
        fragment = newWideSetFragment;
        this.backButton = backButton;
    }

    @Override
    public final void onClick(View view) {
        backButton.setEnabled(false);
        fragment.getFragmentManager().popBackStack();
    }
}
