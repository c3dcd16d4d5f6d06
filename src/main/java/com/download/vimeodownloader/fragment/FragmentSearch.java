/*
 * Turns a typed Vimeo id or address into Vimeo's list of progressive files for that video.
 * searchViaVimeo checks the input against a pattern, builds the configuration address from the
 * stored base, shows the loading dialog and starts a thread. fetch does the blocking HTTP and JSON
 * work off the main thread and returns null on any failure or empty result. show runs back on the
 * UI thread: it closes the dialog, then either reports that the video was not found, or plays the
 * first file and hands all the files to the activity's download button. The web video view lives
 * in a static field of the activity.
 */
package com.download.vimeodownloader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.dailymotion.websdk.DMWebVideoView;
import com.download.vimeodownloader.MainActivity;
import com.download.vimeodownloader.R;
import com.download.vimeodownloader.adapter.ItemResolution;
import com.download.vimeodownloader.setting.SettingManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Home tab: looks a Vimeo video up, plays it in the web video view and arms the download button. */
public class FragmentSearch extends Fragment {
	/**
	 * The whole query must match, and group 1 holds the digits: "123456", "vimeo.com/123456/" and
	 * "player.vimeo.com/video/123456" all give 123456, while an address with other path segments
	 * fails.
	 */
	private static final Pattern VIMEO_ID = Pattern.compile("(?:(?:https?://)?(?:www\\.|player\\.)?vimeo\\.com/(?:video/)?)?(\\d+)/?");
	private TextView info;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search, container, false);
		info = v.findViewById(R.id.text_info);
		MainActivity.webVideoView = v.findViewById(R.id.web_video);
		MainActivity.webVideoView.setWebViewClient(new WebViewClient());
		return v;
	}

	/** Takes a Vimeo id or address; the player configuration is fetched in the background with the loading dialog up. */
	public void searchViaVimeo(String query) {
		final MainActivity activity = (MainActivity) getActivity();
		Matcher m = VIMEO_ID.matcher(query.trim());
		if (!m.matches()) {
			Toast.makeText(activity, "Not a Vimeo id or address: " + query, Toast.LENGTH_LONG).show();
			return;
		}
		final String id = m.group(1);
		// For example, id 123 gives the base followed by /video/123/config.
		final String url = SettingManager.getVimeoBase(activity) + "/video/" + id + "/config";
		activity.hiddenVirtualKeyBoard();
		activity.setUpLoadingDialog();
		// The network call must not run on the main thread, and show touches views, so the result
		// goes back through runOnUiThread.
		new Thread(() -> {
			ArrayList<ItemResolution> files = fetch(id, url);
			activity.runOnUiThread(() -> show(activity, id, files));
		}).start();
	}

	private static ArrayList<ItemResolution> fetch(String id, String url) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(15000);
			c.setReadTimeout(15000);
			// Any status other than 200 counts as not found.
			if (c.getResponseCode() != 200) return null;
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = c.getInputStream()) {
				byte[] buf = new byte[8192];
				// Reads until read returns -1 and keeps the whole body in memory before parsing.
				for (int n; (n = in.read(buf)) > 0;) body.write(buf, 0, n);
			}
			// Expects request.files.progressive to be an array of objects, each with quality and
			// url; a missing key throws, and the catch turns that into null.
			JSONArray progressive = new JSONObject(body.toString("UTF-8")).getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
			ArrayList<ItemResolution> files = new ArrayList<ItemResolution>();
			for (int i = 0; i < progressive.length(); i++) {
				JSONObject f = progressive.getJSONObject(i);
				files.add(new ItemResolution(id, f.getString("quality"), f.getString("url")));
			}
			// An empty array also becomes null, so show has a single not-found case.
			return files.isEmpty() ? null : files;
		} catch (Exception e) {
			return null;
		}
	}

	private void show(MainActivity activity, String id, ArrayList<ItemResolution> files) {
		// The thread can finish after the activity is gone; in that case the UI work is skipped.
		if (activity.isDestroyed()) return;
		activity.setUpDismissLoading();
		if (files == null) {
			info.setText(getString(R.string.info_search));
			Toast.makeText(activity, "Vimeo video " + id + " was not found.", Toast.LENGTH_LONG).show();
			return;
		}
		// The list prints through each ItemResolution's toString, so this shows the qualities, for
		// example [720p, 360p].
		info.setText("Vimeo video " + id + ": " + files);
		// Plays the first file in the configuration's order.
		MainActivity.webVideoView.loadUrl(files.get(0).getLink());
		activity.setUpButtonDownload(files);
	}
}
