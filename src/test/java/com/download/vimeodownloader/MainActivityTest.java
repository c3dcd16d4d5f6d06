/*
 * Drives the Vimeo downloader's MainActivity under Robolectric against a local server that
 * VimeoHost starts before each test and stops after it. launch builds the activity and advances
 * the main looper 100 ms. The search helper submits through the action bar's SearchView and waits
 * for the loading dialog to close. Tests cover the tab strip, the ad slot, and registration of the
 * download-complete receiver across stop and restart. They also cover looking up a video and its
 * resolutions, queueing a DownloadManager request, the downloads list, back handling and menu
 * swaps between tabs.
 */
package com.download.vimeodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.download.vimeodownloader.host.VimeoServer;
import com.download.vimeodownloader.task.DownloadReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Made per test by VimeoHost.start, which also points the app's setting at it; tearDown stops
	 * it so the next test can start its own.
	 */
	private VimeoServer server;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		server = VimeoHost.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// A timed idle, so work posted with up to 100 ms of delay during start also runs.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The options menu the window built through the action bar (the app's onCreateOptionsMenu does not call super, so the shadow does not see it). */
	private Menu menu() {
		// Returns null when the window has no options panel state; callers here dereference the
		// result and so assume a menu exists.
		Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState", ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
		return panel == null ? null : (Menu) ReflectionHelpers.getField(panel, "menu");
	}

	/**
	 * setQuery with submit true fires the activity's query listener, as pressing search does, then
	 * waits for the fetch to end.
	 */
	private void search(String query) throws Exception {
		((SearchView) menu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
		VimeoHost.awaitLoading();
	}

	/**
	 * Child 0 of the strip is HOME and child 1 DOWNLOADS, as the start test checks.
	 */
	private void tab(int i) {
		((ViewGroup) activity.findViewById(R.id.pagertabstrip)).getChildAt(i).performClick();
		idle();
	}

	private ListView videos() {
		return (ListView) activity.findViewById(R.id.list_video);
	}

	/**
	 * Presses the positive button of the newest dialog, which must be an AlertDialog or the cast
	 * fails.
	 */
	private void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private int receivers() {
		// Counts receivers registered for the download-complete action, to see register and
		// unregister across the lifecycle.
		return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size();
	}

	@Test
	public void startShowsTabsBannerSlotAndRegistersReceiver() {
		launch();
		ViewGroup strip = (ViewGroup) activity.findViewById(R.id.pagertabstrip);
		assertEquals("HOME", ((TextView) strip.getChildAt(0)).getText().toString());
		assertEquals("DOWNLOADS", ((TextView) strip.getChildAt(1)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ad).getVisibility());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).get(0) instanceof DownloadReceiver);
		// Stopping must unregister the receiver and restarting register exactly one again, not a
		// second copy.
		controller.pause().stop();
		assertEquals(0, receivers());
		controller.restart().resume();
		assertEquals(1, receivers());
	}

	@Test
	public void offlineHidesBannerSlot() {
		// A null active network makes the app act as offline and hide the ad slot.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		launch();
		assertEquals(View.GONE, activity.findViewById(R.id.layout_ad).getVisibility());
	}

	@Test
	public void searchFetchesFilesPlaysAndArmsDownload() throws Exception {
		launch();
		((SearchView) menu().findItem(R.id.action_search).getActionView()).setQuery("https://vimeo.com/1001", true);
		// The loading dialog shows right after submit, before awaitLoading lets the fetch finish.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
		VimeoHost.awaitLoading();
		// The first file, 360p, is loaded into the static webVideoView by default.
		assertEquals(server.base() + "/files/1001-360p.mp4", shadowOf(MainActivity.webVideoView).getLastLoadedUrl());
		menu().performIdentifierAction(R.id.action_down, 0);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_resolution);
		// The resolution list offers both files, with 720p second.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("720p", list.getAdapter().getItem(1).toString());
	}

	@Test
	public void badOrUnknownIdSaysSoAndLeavesButtonUnarmed() throws Exception {
		launch();
		((SearchView) menu().findItem(R.id.action_search).getActionView()).setQuery("abc", true);
		// abc is rejected at once with no fetch; the unknown id 999 reaches the server and gets a
		// not-found message, and the download item stays unarmed.
		assertEquals("Not a Vimeo id or address: abc", ShadowToast.getTextOfLatestToast());
		search("999");
		assertEquals("Vimeo video 999 was not found.", ShadowToast.getTextOfLatestToast());
		menu().performIdentifierAction(R.id.action_down, 0);
		assertEquals("Please choose Video first.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadQueuesSystemRequestIntoDownloadAll() throws Exception {
		launch();
		search("1001");
		menu().performIdentifierAction(R.id.action_down, 0);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_resolution);
		// Clicking item 1 picks 720p; after confirming, one request for that file is queued into
		// DownloadAll as 1001.mp4.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		confirm();
		DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(dm).getRequestCount());
		DownloadManager.Request req = shadowOf(dm).getRequest(0);
		assertEquals(server.base() + "/files/1001-720p.mp4", shadowOf(req).getUri().toString());
		assertEquals(new java.io.File(VimeoHost.downloads(), "1001.mp4"), new java.io.File(shadowOf(req).getDestination().getPath()));
	}

	@Test
	public void downloadsTabMarksDeletesAndRefreshes() throws Exception {
		VimeoHost.video(VimeoHost.downloads(), "a.mp4", 10);
		VimeoHost.video(VimeoHost.downloads(), "b.3gp", 10);
		launch();
		tab(1);
		assertEquals(2, videos().getCount());
		// Mark all, delete and confirm remove the files from disk as well as from the list.
		menu().performIdentifierAction(R.id.markall, 0);
		menu().performIdentifierAction(R.id.delete, 0);
		confirm();
		assertEquals(0, videos().getCount());
		assertEquals(0, VimeoHost.downloads().list().length);
		VimeoHost.video(VimeoHost.downloads(), "c.mp4", 10);
		// Refresh rescans the folder and picks up the file added after the delete.
		menu().performIdentifierAction(R.id.action_refresh, 0);
		assertEquals(1, videos().getCount());
		menu().performIdentifierAction(R.id.markall, 0);
		// After unmark all, delete has nothing selected, says so, and leaves the file on disk.
		menu().performIdentifierAction(R.id.unmarkall, 0);
		menu().performIdentifierAction(R.id.delete, 0);
		assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
		assertTrue(new java.io.File(VimeoHost.downloads(), "c.mp4").exists());
	}

	@Test
	public void downloadCompleteBroadcastRefreshesList() throws Exception {
		launch();
		assertEquals(0, videos().getCount());
		VimeoHost.video(VimeoHost.downloads(), "1001.mp4", 720);
		// The broadcast reaches the receiver registered at start, which rescans the folder once
		// idle lets it run.
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		idle();
		assertEquals(1, videos().getCount());
	}

	@Test
	public void backGoesBackInWebHistoryElseQuitDialogFinishes() throws Exception {
		launch();
		// Two loads pushed into history make one back step possible.
		for (int i = 0; i < 2; i++) {
			search("1001");
			shadowOf(MainActivity.webVideoView).pushEntryToHistory(shadowOf(MainActivity.webVideoView).getLastLoadedUrl()); // the web engine's part
		}
		// Back is sent as a down then an up key event; the first one steps back in web history
		// without finishing.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(MainActivity.webVideoView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		// The second back opens a quit dialog instead; only confirming it finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		confirm();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tabChangeAsksForInterstitialWhichAnswersNoFill() {
		launch();
		// No interstitial is requested at start; switching tab requests one, and the Ads log is
		// expected to record its failure with error 3.
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.msg.startsWith("Interstitial")));
		tab(1);
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Interstitial failed to load (error 3): nothing to show")));
	}

	@Test
	public void tabChangeSwapsMenu() throws Exception {
		launch();
		tab(1);
		// The Downloads tab's menu has delete and no search; back on Home it is the reverse, and
		// the download item still requires a chosen video.
		assertNotNull(menu().findItem(R.id.delete));
		assertNull(menu().findItem(R.id.action_search));
		tab(0);
		assertNull(menu().findItem(R.id.delete));
		menu().performIdentifierAction(R.id.action_down, 0);
		assertEquals("Please choose Video first.", ShadowToast.getTextOfLatestToast());
		search("1001");
		menu().performIdentifierAction(R.id.action_down, 0);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.list_resolution));
	}
}
