// Stand-in for the appcompat AlertDialog: the framework's AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Gives a bare dialog: unlike appcompat's Builder, this one takes no title, message or
         * buttons.
         */
        public AlertDialog create() {
            return new AlertDialog(context);
        }
    }
}
