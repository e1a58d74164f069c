/*
 * Shows alert dialogs on an activity: a plain message box and a nickname prompt. The prompt checks
 * the entered length on the field, writes the nickname into the given session and sends it with
 * AsyncUpdateNickName. Only when the reply's status is 1 is the nickname cached through
 * StoreCache; either way the result is reported in a short toast.
 */
package com.dravetra.games.batchu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dravetra.games.batchu.R;
import com.dravetra.games.batchu.asyn.AsyncUpdateNickName;
import com.dravetra.games.batchu.objects.Sessions;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.StringUtility;

public class MyDialog {

    /**
     * A message dialog with one OK button that only closes it.
     */
    public static void showDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Asks for a nickname and sends it with the session. Like AccountUpdateActivity, fewer than 6
     * characters is refused on the field and the dialog stays open.
     */
    public static void showDialogNickName(final Activity activity, final Sessions session) {
        final EditText txtNickName = new EditText(activity);
        // One line only, so Enter cannot put a line break into the nickname.
        txtNickName.setSingleLine(true);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_nick_name)
                .setView(txtNickName)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Set after show so that a refused nickname does not close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String nickNameStr = txtNickName.getText().toString();
                // Counts characters as typed, spaces included: "binh" (4) is refused and "binh_1"
                // (6) passes.
                if (nickNameStr.length() < 6) {
                    txtNickName.setError(activity.getResources().getString(R.string.error_min_nick_name));
                    return;
                }
                // The dialog closes and the session takes the new nickname before the reply
                // arrives, so after a refusal the session object still holds it while the cache
                // does not.
                dialog.dismiss();
                session.setNickName(nickNameStr);
                new AsyncUpdateNickName(activity, session) {
                    protected void taskPostExcute(JsonResponse result) {
                        // Success needs a non-blank status equal to 1 as a number: "1" caches the
                        // name, while "0" or "" takes the failure branch.
                        if (!StringUtility.isBlank(result.getStatus()) && Integer.parseInt(result.getStatus()) == 1) {
                            StoreCache.storeNickName(activity, nickNameStr);
                            Toast.makeText(activity, result.getResultmsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            String msg = StringUtility.isBlank(result.getResultmsg()) ? activity.getResources().getString(R.string.update_nick_name_fail) : result.getResultmsg();
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            }
        });
    }
}
