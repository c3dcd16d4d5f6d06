/*
 * A dialog click listener whose onClick does nothing. Its single shared instance serves wherever a
 * listener is required but no action is wanted.
 */
package app.downloads.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
