/*
 * Builds one WebView per tab and loads the "url" argument that BrowserFragment.loadUrl sets. The
 * page's download requests become DownloadManager queue entries, named from the URL,
 * Content-Disposition and MIME type. Back steps through the page history and, at its start, asks
 * BrowserFragment to close the tab.
 */
package app.ads.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.BaseFragment;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.download_feature.DownloadManager;

/**
 * One browser tab: a WebView over the home screen. A link to a file is queued for download.
 */
public class TabFragment extends BaseFragment implements MainActivity.BackHandler {

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView outlives the fragment's view, so a recreated view reuses it instead of
        // loading the page again.
        if (webView == null) {
            webView = new WebView(getContext());
            webView.setBackgroundColor(0xFFFFFFFF);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                    DownloadManager.add(getContext(), url, URLUtil.guessFileName(url, contentDisposition, mimeType)));
            webView.loadUrl(getArguments().getString("url"));
        }
        return webView;
    }

    @Override
    public void handleBack() {
        // With no history left, closeTab removes the tab and hands Back to the tab beneath it, or
        // to none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getMainActivity().browserFragment.closeTab(this);
        }
    }
}
