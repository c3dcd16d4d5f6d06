// Stand-in for the ypyproductions library's dialog helper: a framework AlertDialog with icon, title, message and two buttons.
package com.ypyproductions.dialog.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class AlertDialogUtils {
    public interface IOnDialogListener {
        void onClickButtonPositive();

        void onClickButtonNegative();
    }

    public static Dialog createFullDialog(Context c, int icon, int title, int yes, int no, int message, IOnDialogListener l) {
        return new AlertDialog.Builder(c).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(yes, (d, w) -> l.onClickButtonPositive())
                .setNegativeButton(no, (d, w) -> l.onClickButtonNegative()).create();
    }
}
