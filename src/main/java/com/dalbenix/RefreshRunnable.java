/*
 * Each time it runs, this passes its MainFragment to MainFragment.stepProgress.
 */
package com.dalbenix;

final class RefreshRunnable implements Runnable {
    final MainFragment fragment;

    RefreshRunnable(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.stepProgress(fragment);
    }
}
