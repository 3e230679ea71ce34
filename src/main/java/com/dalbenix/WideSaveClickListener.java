package com.dalbenix;

import android.view.View;
import android.widget.Spinner;

final class WideSaveClickListener implements View.OnClickListener {
    final NewWideSetFragment fragment;
    private final Spinner spinner;

    WideSaveClickListener(NewWideSetFragment newwidesetfragment, Spinner spinner1) {
        fragment = newwidesetfragment;
        spinner = spinner1;
    }

    @Override
    public final void onClick(View view) {
        String s = (String) spinner.getSelectedItem();
        String s1 = (new StringBuilder("video-set|1|")).append(fragment.ip).append("|").append(s).toString();
        SocketClient.send(s1, new WideSaveHandler(this));
    }
}
