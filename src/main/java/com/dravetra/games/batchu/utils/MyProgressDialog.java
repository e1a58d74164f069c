/*
 * Keeps one non-cancelable ProgressDialog, created on the first startProgress and reused after
 * that, so repeated calls only change its title and message instead of stacking dialogs.
 */
package com.dravetra.games.batchu.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog per screen, shown by startProgress and dismissed by stopProgress.
 */
public class MyProgressDialog {
    private Context context;
    private ProgressDialog progress;

    public MyProgressDialog(Context context) {
        this.context = context;
    }

    public void startProgress(String title, String message) {
        if (progress == null) {
            progress = new ProgressDialog(context);
            progress.setCancelable(false);
        }
        progress.setTitle(title);
        progress.setMessage(message);
        if (!progress.isShowing())
            progress.show();
    }

    public void stopProgress() {
        // Before any startProgress this does nothing, as no dialog exists yet.
        if (progress != null && progress.isShowing())
            progress.dismiss();
    }
}
