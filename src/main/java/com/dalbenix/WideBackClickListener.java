package com.dalbenix;

import android.view.View;
import android.widget.Button;

final class WideBackClickListener implements View.OnClickListener {
    final NewWideSetFragment fragment;
    private final Button backButton;

    WideBackClickListener(NewWideSetFragment newwidesetfragment, Button button) {
        fragment = newwidesetfragment;
        backButton = button;
    }

    @Override
    public final void onClick(View view) {
        backButton.setEnabled(false);
        fragment.getFragmentManager().popBackStack();
    }
}
