/*
 * Sends "video-set|1|ip|bandwidth", built from the fragment's ip and the spinner's selected text,
 * and lets WideSaveHandler report the reply.
 */
package com.dalbenix;

import android.view.View;
import android.widget.Spinner;

final class WideSaveClickListener implements View.OnClickListener {
    final NewWideSetFragment fragment;
    private final Spinner spinner;

    WideSaveClickListener(NewWideSetFragment newWideSetFragment, Spinner spinner) {
        fragment = newWideSetFragment;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
        // The selected item is cast to String, so the spinner's adapter must hold strings.
        String bandwidth = (String) spinner.getSelectedItem();
        String command = (new StringBuilder("video-set|1|")).append(fragment.ip).append("|").append(bandwidth).toString();
        SocketClient.send(command, new WideSaveHandler(this));
    }
}
