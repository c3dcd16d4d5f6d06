package app.ads.browser;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.downloads.ui.DownloadsFragment;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.VidmediaApp;

import java.util.ArrayList;

/**
 * Headless fragment that keeps the browser's tabs. Each page opens in a TabFragment over the home
 * screen; the newest tab is the app's back handler.
 */
public class BrowserFragment extends Fragment {

    /** What hosts the browser; MainActivity. */
    public interface BrowserCallback {
    }

    public final ArrayList<TabFragment> tabs = new ArrayList<>();
    public FragmentManager fragmentManager;
    public BrowserCallback activity;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        fragmentManager = getParentFragmentManager();
    }

    public MainActivity main() {
        return (MainActivity) activity;
    }

    public void loadUrl(String url) {
        TabFragment tab = new TabFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        tab.setArguments(arguments);
        fragmentManager.beginTransaction().add(R.id.browser_area, tab, "Tab").commit();
        tabs.add(tab);
        main().findViewById(R.id.home).setVisibility(View.GONE);
        VidmediaApp.instance.backHandler = tab;
    }

    /** Closes one tab; the tab below it, or home, shows again. */
    public void closeTab(TabFragment tab) {
        fragmentManager.beginTransaction().remove(tab).commit();
        tabs.remove(tab);
        if (tabs.isEmpty()) {
            goHome();
        }
        onReturnToBrowser();
    }

    public void goHome() {
        main().findViewById(R.id.home).setVisibility(View.VISIBLE);
    }

    /** After an overlay closes, back goes to the open tab again, or to the exit path. */
    public void onReturnToBrowser() {
        VidmediaApp.instance.backHandler = tabs.isEmpty() ? null : tabs.get(tabs.size() - 1);
    }

    public void beforeSettingsOpen() {
        for (TabFragment tab : tabs) {
            if (tab.webView != null) tab.webView.onPause();
        }
    }

    public void onSettingsOpen() {
        main().toolbar.setVisibility(View.GONE);
        main().navView.setVisibility(View.GONE);
    }

    public void onSettingsClosed() {
        main().toolbar.setVisibility(View.VISIBLE);
        for (TabFragment tab : tabs) {
            if (tab.webView != null) tab.webView.onResume();
        }
    }

    /** Stops the Downloads overlay's speed ticker and resets its labels. */
    public void resetSpeedDisplay() {
        Fragment downloads = fragmentManager.findFragmentByTag("Downloads");
        if (downloads instanceof DownloadsFragment) {
            ((DownloadsFragment) downloads).resetSpeedDisplay();
        }
    }
}
