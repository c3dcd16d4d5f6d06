/*
 * Shows the main screen's search cancel button while the search text has non-blank content and
 * hides it otherwise. Only onTextChanged acts; the other two callbacks are empty.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.Downloader.VideoDownloader.MainActivity;

public class MainSearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public MainSearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // trim() makes input that is only whitespace count as empty: "  " hides the button, while
        // " a" shows it.
        if (s.toString().trim().length() == 0) {
            activity.searchCancelButton.setVisibility(View.GONE);
        } else {
            activity.searchCancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
