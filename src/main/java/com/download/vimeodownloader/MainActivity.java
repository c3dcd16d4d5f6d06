/*
 * Hosts a two-page pager, with a search page first and a downloads page second, and coordinates
 * the options menu, dialogs and downloads around it. onCreate builds the pages first, because
 * getFragmentDownload and the download-complete receiver both read the second entry of
 * mListFragments. The menu is swapped whenever the selected page changes, and mMenu and inflater
 * are only set once onCreateOptionsMenu has run. Choosing a video flows from setUpButtonDownload
 * to the resolution picker, then the confirm dialog, then downloadFB, which queues the file with
 * DownloadManager. A banner ad and interstitials are requested on most user actions.
 */
package com.download.vimeodownloader;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.AlertDialog;
import android.support.v7.internal.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SearchView.OnQueryTextListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dailymotion.websdk.DMWebVideoView;
import com.download.vimeodownloader.adapter.DBSlidingTripAdapter;
import com.download.vimeodownloader.adapter.ItemResolution;
import com.download.vimeodownloader.adapter.ItemVideoFolder;
import com.download.vimeodownloader.adapter.ResolutionAdapter;
import com.download.vimeodownloader.constants.ICloudMusicPlayerConstants;
import com.download.vimeodownloader.fragment.FragmentDownload;
import com.download.vimeodownloader.fragment.FragmentSearch;
import com.download.vimeodownloader.setting.SettingManager;
import com.download.vimeodownloader.task.DownloadReceiver;
import com.download.vimeodownloader.view.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ypyproductions.abtractclass.fragment.IDBFragmentConstants;
import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.dialog.utils.AlertDialogUtils.IOnDialogListener;
import com.ypyproductions.utils.ApplicationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends DBFragmentActivity implements IDBFragmentConstants, ICloudMusicPlayerConstants {

	public static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * Delay in milliseconds used by repeatInterstitials, both for the first post and for each
	 * repost.
	 */
	private final int INTERSTITIAL_INTERVAL = 20000;

	private MenuItem btn_download;

	private MenuItem menuItem;

	private SearchView searchView;

	/**
	 * Assigned at the end of onCreate, so it stays null until then; the menu actions and the
	 * delete dialog call into it without a null check.
	 */
	FragmentDownload mFragmentDown;

	private ProgressDialog waitingDialog;

	private Menu mMenu;

	private int width;

	/**
	 * Static and starting true, so it is shared by every instance; while it is false, page
	 * scrolling and scroll-state changes also trigger an interstitial.
	 */
	public static boolean boolStart = true;

	private ViewPager mViewPager;

	private PagerSlidingTabStrip mPagerTabStrip;

	/**
	 * Order matters: index 0 is the search page and index 1 the downloads page, which the two
	 * fragment getters and onPageSelected assume.
	 */
	private ArrayList<Fragment> mListFragments = new ArrayList<Fragment>();

	private ArrayList<String> mListTitle = new ArrayList<String>();

	private DBSlidingTripAdapter mTabAdapters;

	/**
	 * Captured in onCreateOptionsMenu and reused by onPageSelected to re-inflate the menu, so a
	 * page change before the menu exists would find it null.
	 */
	private MenuInflater inflater;

	private DownloadReceiver downloadReceiver;

	IntentFilter intentFilter;

	/**
	 * Tracks registration so onResume and onStop neither register twice nor unregister a receiver
	 * that is not registered.
	 */
	private boolean isRegisterreceiver = false;

	/**
	 * Destination URI of the most recent download, built by downloadFB.
	 */
	private String mFilePath;

	/**
	 * Static and dereferenced without a check in onKeyDown, so it must be non-null before Back is
	 * pressed.
	 */
	public static DMWebVideoView webVideoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setHomeButtonEnabled(false);
		SettingManager.setFirstTime(this, true);
		SettingManager.setOnline(this, true);
		mViewPager = findViewById(R.id.pager);
		mPagerTabStrip = findViewById(R.id.pagertabstrip);
		mPagerTabStrip.setVisibility(View.GONE);
		mPagerTabStrip.setIndicatorColor(getResources().getColor(R.color.tab_indicator_color));
		mPagerTabStrip.setBackgroundColor(getResources().getColor(R.color.white));
		mPagerTabStrip.setTextColor(getResources().getColor(R.color.main_color));
		// createTab must come before setUpDownloadreceiver and getFragmentDownload, since both
		// read the fragment list it fills.
		createTab();
		getWidthDevice();
		setUpDownloadreceiver();
		showAdMob();
		mFragmentDown = getFragmentDownload();
	}

	/**
	 * Each call starts another independent self-reposting chain on a new Handler, so calling it
	 * twice doubles the rate.
	 */
	public void repeatInterstitials() {
		Handler handler = new Handler();
		// The runnable reposts itself, so after a first delay of INTERSTITIAL_INTERVAL (20000 ms) it
		// repeats at that interval. Nothing in this class removes it.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Handler handler = new Handler();
				showIntertestialAds();
				handler.postDelayed(this, INTERSTITIAL_INTERVAL);
			}
		};
		handler.postDelayed(runnable, INTERSTITIAL_INTERVAL);
	}

	/**
	 * Stores the display width in pixels in width, which setUpDialogResolution uses to pick the
	 * dialog size.
	 */
	public int getWidthDevice() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		return width;
	}

	/**
	 * The receiver is given the download page's video list as it is at this moment. Setting the
	 * flag right after registering makes the onResume that follows onCreate skip a second
	 * registration.
	 */
	private void setUpDownloadreceiver() {
		intentFilter = new IntentFilter();
		intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		FragmentDownload mFragmentDown = getFragmentDownload();
		ArrayList<ItemVideoFolder> arrayList = mFragmentDown.getAllVideo(this);
		downloadReceiver = new DownloadReceiver(this, arrayList);
		registerReceiver(downloadReceiver, intentFilter);
		isRegisterreceiver = true;

	}

	/**
	 * Returns the first fragment when it is a FragmentSearch, otherwise null, including when the
	 * list is empty.
	 */
	private FragmentSearch getFragmentMainSearch() {
		showIntertestialAds();
		if (mListFragments != null && mListFragments.size() > 0) {
			Fragment mFragment = mListFragments.get(0);
			if (mFragment instanceof FragmentSearch) {
				return (FragmentSearch) mFragment;
			}
		}
		return null;
	}

	/**
	 * Returns the second fragment when it is a FragmentDownload, otherwise null when the list is
	 * empty. Each call also runs showAdMob, which adds a new banner view when online.
	 */
	public FragmentDownload getFragmentDownload() {
		showAdMob();
		if (mListFragments != null && mListFragments.size() > 0) {
			Fragment mFragment = mListFragments.get(1);
			if (mFragment instanceof FragmentDownload) {
				return (FragmentDownload) mFragment;
			}
		}
		return null;
	}

	private void createTab() {
		mPagerTabStrip.setVisibility(View.VISIBLE);
		Fragment mFragmentSearch = Fragment.instantiate(this, FragmentSearch.class.getName(), null);
		mListFragments.add(mFragmentSearch);
		mListTitle.add(getString(R.string.title_home).toUpperCase(Locale.US));

		Fragment mFragmentTop = Fragment.instantiate(this, FragmentDownload.class.getName(), null);
		mListFragments.add(mFragmentTop);
		mListTitle.add(getString(R.string.title_hot_music).toUpperCase(Locale.US));

		mTabAdapters = new DBSlidingTripAdapter(getSupportFragmentManager(), mListFragments, mListTitle);
		mViewPager.setAdapter(mTabAdapters);

		mPagerTabStrip.setShouldExpand(true);
		mPagerTabStrip.setViewPager(mViewPager);
		// Interstitials are shown on every page selection, and on scroll events only when
		// boolStart is false.
		mPagerTabStrip.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (!boolStart) {
					showIntertestialAds();
				}
			}

			@Override
			public void onPageSelected(int position) {
				showIntertestialAds();
				// Pages other than 0 get the manager menu (refresh, delete, mark all, unmark all).
				// Page 0 gets the main menu, whose search view and download button must be rewired
				// because clear() discarded the old items.
				if (position != 0) {
					mMenu.clear();
					inflater.inflate(R.menu.menu_manager, mMenu);
				} else {
					mMenu.clear();
					inflater.inflate(R.menu.menu_main, mMenu);
					// Passing null means the download button only shows a toast until a resolution
					// list is supplied again.
					setUpButtonDownload(null);
					setUpSearch();
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (!boolStart) {
					showIntertestialAds();
				}
			}
		});
		mViewPager.setCurrentItem(0, true);
		// A limit of 2 keeps both pages alive, so the fragment instances held in mListFragments
		// stay attached while the user switches pages.
		mViewPager.setOffscreenPageLimit(2);

	}

	@Override
	protected void onResume() {
		// Re-registers the receiver after an onStop unregistered it. The receiver still holds the
		// video list taken in onCreate.
		if (!isRegisterreceiver) {
			registerReceiver(downloadReceiver, intentFilter);
			isRegisterreceiver = true;
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Unregistering in onStop rather than onPause means download-complete broadcasts are still
		// received while the activity is paused but visible.
		if (isRegisterreceiver) {
			unregisterReceiver(downloadReceiver);
			isRegisterreceiver = false;
		}
		super.onStop();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The web view's history is consumed first. Only when it has nothing to go back to
			// does the quit dialog appear. Back is consumed here, so the default handling does not
			// finish the activity too.
			if (webVideoView.canGoBack()) {
				webVideoView.goBack();
			} else {
				showQuitDialog();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Keeps the menu and inflater for later page-driven swaps. The download button starts with a
	 * null list, so it prompts the user to choose a video first.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		inflater = getMenuInflater();
		getMenuInflater().inflate(R.menu.menu_main, menu);
		mMenu = menu;
		setUpSearch();
		setUpButtonDownload(null);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		showIntertestialAds();
		switch (item.getItemId()) {
		case R.id.action_refresh:
			// Relies on mFragmentDown having been set in onCreate; these ids exist only in the
			// manager menu shown on page 1.
			mFragmentDown.openVideoFolder();
			break;
		case R.id.delete:
			if (mFragmentDown.isVideoCheck()) {
				deleteVideoDialog();
			} else
				Toast.makeText(getApplicationContext(), "No item selected", Toast.LENGTH_SHORT).show();

			break;
		case R.id.markall:
			mFragmentDown.markAll();
			break;
		case R.id.unmarkall:
			mFragmentDown.unMarkAll();
			break;
		}
		// Falls through to the default handling for every item, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Switches to the search page and hands the raw submitted text to the search fragment. Nothing
	 * happens if the first page is not a FragmentSearch.
	 */
	public void processSearchData(String str_id) {
		showIntertestialAds();
		FragmentSearch mFragmentSearch = getFragmentMainSearch();
		if (mFragmentSearch != null) {
			mViewPager.setCurrentItem(0, true);
			mFragmentSearch.searchViaVimeo(str_id);
			// Drops any previously offered resolution list, so the download button asks for a
			// video again until new results call setUpButtonDownload.
			setUpButtonDownload(null);
		}

	}

	public void hiddenVirtualKeyBoard() {
		if (searchView != null) {
			showIntertestialAds();
			searchView.clearFocus();
			ApplicationUtils.hiddenVirtualKeyboard(MainActivity.this, searchView);
		}
	}

	/**
	 * The list is captured by the click listener, so each call replaces the button's behaviour.
	 * With null it only shows a toast; otherwise it opens the resolution picker for that list.
	 */
	public void setUpButtonDownload(final ArrayList<ItemResolution> arrayList) {
		btn_download = mMenu.findItem(R.id.action_down);
		btn_download.setOnMenuItemClickListener(new OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				showIntertestialAds();
				if (arrayList == null) {
					Toast.makeText(getApplicationContext(), "Please choose Video first.", Toast.LENGTH_SHORT).show();
					// Returning false lets the click continue to onOptionsItemSelected, which has
					// no case for this item.
					return false;
				}
				setUpDialogResolution(arrayList);
				return false;
			}
		});
	}

	public void setUpSearch() {
		menuItem = mMenu.findItem(R.id.action_search);
		searchView = (SearchView) menuItem.getActionView();
		searchView.setSubmitButtonEnabled(true);
		// The hint is wrapped in a font tag so it renders white.
		searchView.setQueryHint(Html.fromHtml("<font color = #ffffff>" + getResources().getString(R.string.title_search) + "</font>"));

		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setOnQueryTextListener(new OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// called when the user submits the query. This could be due to
				// a key press on the keyboard or due to pressing a submit
				// button. The listener can override the standard behavior of
				// passing the event to the search dialog for its processing by
				// returning true. Otherwise, return false to let the search
				// dialog take care of passing the event.
				showIntertestialAds();
				showAdMob();
				processSearchData(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Returning false leaves the search view's default handling of text changes in
				// place.
				showIntertestialAds();
				showAdMob();
				return false;
			}
		});
		searchView.setOnQueryTextFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus is lost, the view is collapsed and the query is emptied without
				// submitting it, so the next expansion starts blank.
				if (!hasFocus) {
					MenuItem mMenuSearchItem = mMenu.findItem(R.id.action_search);
					if (mMenuSearchItem != null) {
						mMenuSearchItem.collapseActionView();
					}
					searchView.setQuery("", false);
				}
			}
		});
	}

	/**
	 * Builds a picker listing the given resolutions. Tapping one opens the confirm dialog for that
	 * position and closes the picker, while the cancel text only closes it.
	 */
	public void setUpDialogResolution(final ArrayList<ItemResolution> arrResolution) {
		AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyDialog));
		View view = getLayoutInflater().inflate(R.layout.layout_video_resolution, null);
		ListView listView = view.findViewById(R.id.list_resolution);
		final AlertDialog alertDialog = alert.create();
		TextView cancel = view.findViewById(R.id.cancel_download);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();

			}
		});
		final ResolutionAdapter adapter = new ResolutionAdapter(this, arrResolution);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showIntertestialAds();
				showAdMob();

				showDownloadDialog(arrResolution, position);
				alertDialog.dismiss();
			}
		});
		adapter.notifyDataSetChanged();
		alertDialog.setView(view);
		alertDialog.setCanceledOnTouchOutside(false);

		// Size is chosen by width bracket: for example, width 800 falls in 720–1079 and gives a
		// 720×800 window, and 1440 gives 1080×1200.
		if (width >= 1080) {
			alertDialog.getWindow().setLayout(1080, 1200);
		} else if (width < 1080 && width >= 720) {
			alertDialog.getWindow().setLayout(720, 800);
		} else if (width < 720) {
			alertDialog.getWindow().setLayout(480, 533);
		}

		alertDialog.show();
	}

	/**
	 * Asks for confirmation before downloading the item at position. Only the positive button
	 * starts the download; either button shows an interstitial.
	 */
	public void showDownloadDialog(final ArrayList<ItemResolution> arrayList, final int position) {
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_down, R.string.yes_down, R.string.no_down, R.string.descript_down, new IOnDialogListener() {

			@Override
			public void onClickButtonPositive() {
				showIntertestialAds();
				// Uses the chosen item's link as the source and its video id as the file name, and
				// reports the result with a toast.
				if (downloadFB(arrayList.get(position).getLink(), arrayList.get(position).getIdVideo()))
					Toast.makeText(getApplicationContext(), "Downloading video! Please wait for a moment!", Toast.LENGTH_LONG).show();
				else
					Toast.makeText(getApplicationContext(), "Download failed!", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onClickButtonNegative() {
				showIntertestialAds();

			}
		});

		mDialog.setCanceledOnTouchOutside(true);

		OnKeyListener mKeyListener = new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning false leaves key handling to the dialog, so Back still cancels it,
				// since it is cancelable.
				return false;
			}

		};
		mDialog.setOnKeyListener(mKeyListener);
		mDialog.setCancelable(true);
		mDialog.show();
	}

	/**
	 * Confirms deletion; the positive button asks the downloads fragment to delete, which
	 * onOptionsItemSelected only reaches when isVideoCheck reported a selection.
	 */
	private void deleteVideoDialog() {

		Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_del, R.string.yes_del, R.string.no_del, R.string.descript_del, new IOnDialogListener() {

			@Override
			public void onClickButtonPositive() {
				showIntertestialAds();
				mFragmentDown.deleteVideo();
			}

			@Override
			public void onClickButtonNegative() {
				showIntertestialAds();

			}
		});

		mDialog.setCanceledOnTouchOutside(true);

		OnKeyListener mKeyListener = new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}

		};
		mDialog.setOnKeyListener(mKeyListener);
		mDialog.setCancelable(true);
		mDialog.show();
	}

	/**
	 * Returns true once the request is queued, not when the download finishes. Completion is
	 * reported as a broadcast to the registered DownloadReceiver.
	 */
	public boolean downloadFB(String vid_url, String vid_id) {
		showIntertestialAds();
		try {
			String mBaseFolderPath = Environment.getExternalStorageDirectory() + File.separator + "DownloadAll" + File.separator;
			// mkdir creates only this last level, so the external storage root must already exist.
			if (!new File(mBaseFolderPath).exists()) {
				new File(mBaseFolderPath).mkdir();
			}
			// The extension is chosen by the first substring found in the URL, checked in the
			// order mp4, 3gp, avi, and is mp4 when none is found. For example, id "42" with a URL
			// containing ".mp4" gives a path ending in "42.mp4".
			if (vid_url.contains(".mp4")) {
				mFilePath = "file://" + mBaseFolderPath + "/" + vid_id + ".mp4";
			} else if (vid_url.contains(".3gp")) {
				mFilePath = "file://" + mBaseFolderPath + "/" + vid_id + ".3gp";
			} else if (vid_url.contains(".avi")) {
				mFilePath = "file://" + mBaseFolderPath + "/" + vid_id + ".avi";
			} else {
				mFilePath = "file://" + mBaseFolderPath + "/" + vid_id + ".mp4";
			}

			Uri downloadUri = Uri.parse(vid_url);

			DownloadManager.Request req = new DownloadManager.Request(downloadUri);
			req.setDestinationUri(Uri.parse(mFilePath));
			// Keeps the system notification visible during the download and after it completes.
			req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

			getApplicationContext();
			DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			dm.enqueue(req);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Shows a cancelable waiting dialog; setUpDismissLoading closes the one most recently created
	 * here.
	 */
	public void setUpLoadingDialog() {
		waitingDialog = new ProgressDialog(this);
		waitingDialog.setTitle("");
		waitingDialog.setMessage("Loading data. Please wait...");
		waitingDialog.show();
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.setCancelable(true);
	}

	public void setUpDismissLoading() {
		// Requires setUpLoadingDialog to have run first, since waitingDialog is otherwise null.
		waitingDialog.dismiss();
	}

	private AdView adView;

	/**
	 * When online, creates a new banner, adds it to the ad layout and loads it, so repeated calls
	 * stack additional views. When offline, it hides the whole ad layout.
	 */
	private void showAdMob() {
		RelativeLayout layout = findViewById(R.id.layout_ad);
		if (ApplicationUtils.isOnline(this)) {
			adView = new AdView(this);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.SMART_BANNER);
			layout.addView(adView);
			AdRequest mAdRequest = new AdRequest.Builder().build();
			adView.loadAd(mAdRequest);
		} else
			layout.setVisibility(View.GONE);
	}

}
