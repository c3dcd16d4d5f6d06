/*
 * Shows downloads in a two-page pager, with page 0 for completed and page 1 for in progress, a tab
 * for each page, a speed and remaining-time readout, and a native ad slot. onCreate builds both
 * child fragments and the SpeedTicker, links the children back to this fragment, and registers it
 * as the app's back handler. onCreateView inflates once, keeps the highlighted tab in step with
 * the page, and adds both children by tag. SpeedTicker reposts itself every second on a
 * main-looper handler and updates DownloadManager's static byte counters until resetSpeedDisplay
 * cancels it.
 */
package app.downloads.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.BaseFragment;
import app.downloads.ui.CompletedDownloadsFragment.DownloadsListener;
import app.core.video.downloads.data.CompletedItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.c.b.c.g.a.aq;
import c.c.b.c.g.a.bq;
import c.c.b.c.g.a.d50;
import c.c.b.c.g.a.ho;
import c.c.b.c.g.a.km;
import c.c.b.c.g.a.ln;
import c.c.b.c.g.a.nq;
import c.c.b.c.g.a.on;
import c.c.b.c.g.a.oq;
import c.c.b.c.g.a.qn;
import c.c.b.c.g.a.rm;
import c.c.b.c.g.a.wt;
import c.c.b.c.g.a.x10;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.VidmediaApp;
import com.Downloader.VideoDownloader.download_feature.DownloadManager;
import com.google.android.ads.nativetemplates.TemplateView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DownloadsFragment extends BaseFragment implements MainActivity.BackHandler, DownloadsListener, InProgressFragment.Callbacks, CompletedDownloadsFragment.Callbacks {
    public TextView speedText;
    public TextView remainingText;
    /**
     * Page to show: 0 for completed and 1 for in progress, taken from the "index" argument in
     * onViewCreated.
     */
    public int selectedIndex = 0;
    /**
     * AdLoadListener hides it and NativeAdListener shows and fills it. Both check it for null,
     * because it is assigned only in onCreateView.
     */
    public TemplateView adView;
    public TextView completedTab;
    public InProgressFragment inProgressFragment;
    public CompletedDownloadsFragment completedFragment;
    public TextView inProgressTab;
    /**
     * The tab that currently has the tab_text_bg background, or null. clearSelectedTab must run
     * before selectTab so that only one tab is highlighted.
     */
    public TextView selectedTab;
    public ViewPager viewPager;
    /**
     * Bound to the main looper, so the ticker reads counters and writes views on the UI thread.
     */
    public Handler handler;
    public SpeedTicker speedTicker;
    /**
     * Cached after the first inflation, so later onCreateView calls return it without rewiring
     * listeners or adding the children again.
     */
    public View rootView;
    /**
     * Filled only on API 29 and up by loadCompletedDownloads. The play and open click listeners
     * index into it by adapter position.
     */
    public ArrayList<CompletedItem> completedItems = new ArrayList<>();

    /**
     * Serves the two pre-built child fragments as page objects. The transactions in onCreateView
     * put them into the pager's container, so instantiateItem only returns them and destroyItem
     * leaves them alone.
     */
    public class DownloadsPagerAdapter extends PagerAdapter {
        public DownloadsPagerAdapter() {
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // Index 0 is the completed list and 1 the in-progress list. Any other index falls back
            // to the completed list.
            if (i == 0) {
                return DownloadsFragment.this.completedFragment;
            }
            if (i != 1) {
                return DownloadsFragment.this.completedFragment;
            }
            return DownloadsFragment.this.inProgressFragment;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page view belongs to the fragment whose root view it is.
            return ((Fragment) obj).getView() == view;
        }
    }

    // Refreshes the speed and remaining-time labels once a second.
    public class SpeedTicker implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            // Speed is how much the file or memory buffer grew since the previous tick, and the
            // handler spaces ticks one second apart. Example: downloadedBytes of 3,000,000 and a
            // file of 3,500,000 bytes give 500,000, which is stored in bytesPerSecond, and
            // downloadedBytes becomes 3,500,000. With no file or buffer the speed is 0 and both
            // counters stay as they were.
            long speed;
            if (!DownloadManager.isMemoryDownload) {
                File file = DownloadManager.outputFile;
                if (file != null) {
                    long length = file.length();
                    speed = length - DownloadManager.downloadedBytes;
                    DownloadManager.bytesPerSecond = speed;
                    DownloadManager.downloadedBytes = length;
                } else {
                    speed = 0;
                }
            } else {
                ByteArrayOutputStream byteArrayOutputStream = DownloadManager.memoryStream;
                if (byteArrayOutputStream != null) {
                    long size = byteArrayOutputStream.size();
                    speed = size - DownloadManager.downloadedBytes;
                    DownloadManager.bytesPerSecond = speed;
                    DownloadManager.downloadedBytes = size;
                } else {
                    speed = 0;
                }
            }
            StringBuilder speedLabel = new StringBuilder("Speed:");
            speedLabel.append(Formatter.formatShortFileSize(DownloadsFragment.this.getContext(), speed));
            speedLabel.append("/s");
            DownloadsFragment.this.speedText.setText(speedLabel.toString());
            // Only a positive speed gets an estimate. Since bytesPerSecond equals speed here, this
            // also keeps the divisor away from zero. Memory downloads get 0 ms and so read
            // "Remaining:0s".
            if (speed > 0) {
                long remainingMillis;
                if (!DownloadManager.isMemoryDownload && DownloadManager.outputFile != null) {
                    // Integer division drops partial seconds. Example: 10,000,000 total and
                    // 3,500,000 done at 500,000 per second gives 13 s, so 13,000 ms.
                    remainingMillis = ((DownloadManager.totalBytes - DownloadManager.downloadedBytes) / DownloadManager.bytesPerSecond) * 1000;
                } else {
                    remainingMillis = 0;
                }
                StringBuilder remainingLabel = new StringBuilder("Remaining:");
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Each unit is counted from the total, and the next larger unit is subtracted out.
                // Example: 3,725,000 ms gives 1 hour, 62 minutes less 60, and 3,725 seconds less
                // 3,720, so "1h 2m 5s". Likewise 125,000 ms gives "2m 5s" and 45,000 ms gives
                // "45s".
                long hours = timeUnit.toHours(remainingMillis);
                long hoursInMinutes = TimeUnit.HOURS.toMinutes(hours);
                long minutes = timeUnit.toMinutes(remainingMillis);
                long minutesInSeconds = TimeUnit.MINUTES.toSeconds(minutes);
                long seconds = timeUnit.toSeconds(remainingMillis);
                long secondsPart = seconds - minutesInSeconds;
                remainingLabel.append(hours > 0 ? hours + "h " + (minutes - hoursInMinutes) + "m " + secondsPart + "s"
                        : minutes > 0 ? minutes + "m " + secondsPart + "s" : seconds + "s");
                DownloadsFragment.this.remainingText.setText(remainingLabel.toString());
            } else {
                DownloadsFragment.this.remainingText.setText(R.string.remaining_undefine);
            }
            // Null once this fragment is detached. The tag must match the one used when the
            // in-progress fragment was added. Until then the row refresh is skipped.
            FragmentManager fragmentManager = DownloadsFragment.this.getFragmentManager();
            if (fragmentManager != null && fragmentManager.findFragmentByTag("downloadsInProgress") != null) {
                // Only row 0 of the in-progress list is rebound on each tick.
                DownloadsFragment.this.inProgressFragment.getAdapter().notifyItemChanged(0);
            }
            // Reposts itself, and only resetSpeedDisplay's removeCallbacks ends the loop.
            DownloadsFragment.this.handler.postDelayed(this, 1000);
        }
    }

    // Colors the count that follows the label text.
    public static SpannableStringBuilder highlightCount(DownloadsFragment fragment, int start, int count, String text) {
        // start must equal the label's prefix length: 10 for "Completed " and 12 for "In Progress
        // ". The span covers as many characters as count has digits.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Example: "In Progress 7" colors characters 12 to 13. The two-argument getColor exists
        // only from API 23.
        builder.setSpan(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? new ForegroundColorSpan(fragment.getResources().getColor(R.color.colorBlue)) : new ForegroundColorSpan(fragment.getResources().getColor(R.color.colorBlue, null)), start, String.valueOf(count).length() + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // With no arguments, selectedIndex keeps its value and no tab is highlighted here. An
        // "index" of 1 highlights In Progress, while any other value highlights Completed but is
        // still stored and passed to setCurrentItem.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int i = arguments.getInt("index", 0);
            this.selectedIndex = i;
            if (i == 1) {
                clearSelectedTab();
                selectTab(this.inProgressTab);
            } else {
                clearSelectedTab();
                selectTab(this.completedTab);
            }
        }
        this.viewPager.setCurrentItem(this.selectedIndex);
        MainActivity activity = requireMainActivity();
        String adUnitId = getString(R.string.admob_native);
        c.c.b.c.c.a_2.j(activity, "context cannot be null");
        on clientFactory = qn.f.b;
        x10 adapterCreator = new x10();
        Objects.requireNonNull(clientFactory);
        ho builder = (ho) new ln(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        // The two listeners split the ad view's states: NativeAdListener makes it visible, and
        // AdLoadListener hides it.
        NativeAdListener listener = new NativeAdListener(this);
        // Each builder step sits in its own try, so a RemoteException is only logged and the steps
        // after it still run.
        try {
            builder.O2(new d50(listener));
        } catch (RemoteException e1) {
            c.c.b.c.c.a_2.i4("Failed to add google native ad listener", e1);
        }
        AdLoadListener adLoadListener = new AdLoadListener(this);
        try {
            builder.h1(new km(adLoadListener));
        } catch (RemoteException e2) {
            c.c.b.c.c.a_2.i4("Failed to set AdListener.", e2);
        }
        try {
            builder.Y2(new wt(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e3) {
            c.c.b.c.c.a_2.i4("Failed to specify native ad options", e3);
        }
        c.c.b.c.a.e adLoader;
        try {
            // If b() throws, a replacement built from nq and oq stands in, so the load call below
            // always has an object to call.
            adLoader = new c.c.b.c.a.e(activity, builder.b(), rm.a);
        } catch (RemoteException e4) {
            c.c.b.c.c.a_2.T3("Failed to build AdLoader.", e4);
            adLoader = new c.c.b.c.a.e(activity, new nq(new oq()), rm.a);
        }
        aq requestBuilder = new aq();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        bq request = new bq(requestBuilder);
        try {
            // A RemoteException here is only logged, and no retry follows.
            adLoader.c_4.X(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e5) {
            c.c.b.c.c.a_2.T3("Failed to load ad.", e5);
        }
    }

    /**
     * Does not clear the previous tab, so every caller runs clearSelectedTab first.
     */
    public final void selectTab(TextView textView) {
        this.selectedTab = textView;
        textView.setBackground(requireMainActivity().getDrawable(R.drawable.tab_text_bg));
    }

    /**
     * On API 29 and up, rebuilds completedItems from the MediaStore downloads collection of the
     * external volume. Each row becomes one item with its display name, its size as text, a
     * content URI, the _data path and a micro video thumbnail. On older versions the list is left
     * untouched. Either way, the Completed tab label is then rewritten on the UI thread.
     */
    public void loadCompletedDownloads() {
        Uri uri;
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ArrayList list = new ArrayList();
            // Cleared before the query, so a scan that throws leaves only the rows read before the
            // failure.
            this.completedItems.clear();
            try {
                ContentResolver contentResolver = requireContext().getContentResolver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = MediaStore.Downloads.getContentUri("external");
                } else {
                    uri = null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    cursor = contentResolver.query(uri, new String[]{"_id", "_display_name", "_size", "_data"}, null, null);
                } else {
                    cursor = null;
                }
                if (cursor != null) {
                    int idColumn = cursor.getColumnIndex("_id");
                    int nameColumn = cursor.getColumnIndex("_display_name");
                    int sizeColumn = cursor.getColumnIndex("_size");
                    int dataColumn = cursor.getColumnIndex("_data");
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String displayName = cursor.getString(nameColumn);
                        String size = cursor.getString(sizeColumn);
                        // The row's content URI is the collection URI with "/" and the id
                        // appended, so id 42 ends in "/42".
                        Uri itemUri = Uri.parse(uri.toString() + "/" + id);
                        String path = cursor.getString(dataColumn);
                        CompletedItem completedItem = new CompletedItem();
                        completedItem.name = displayName;
                        completedItem.size = size;
                        completedItem.uri = itemUri;
                        completedItem.path = path;
                        // A non-numeric id throws here, and the catch below
                        // ends the scan with the items added so far.
                        completedItem.thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, Long.parseLong(id), MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        list.add(completedItem);
                        this.completedItems.add(completedItem);
                    }
                    cursor.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        requireMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CharSequence text;
                // Below API 29 the count is the size of the completed fragment's fileNames, with
                // the digits colored: "Completed 3" colors character 10. From API 29 it is the
                // size of completedItems, as plain text.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || DownloadsFragment.this.completedItems == null) {
                    text = highlightCount(DownloadsFragment.this, 10, DownloadsFragment.this.completedFragment.fileNames.size(),
                            new StringBuilder("Completed ").append(DownloadsFragment.this.completedFragment.fileNames.size()).toString());
                } else {
                    text = new StringBuilder("Completed ").append(DownloadsFragment.this.completedItems.size()).toString();
                }
                DownloadsFragment.this.completedTab.setText(text);
            }
        });
    }

    /**
     * Rewrites the In Progress tab as the label plus the downloads count, with the digits colored
     * from index 12. The count is read when the posted runnable runs, not when this method is
     * called.
     */
    public void updateInProgressCount() {
        requireMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder spannableStringBuilder = highlightCount(DownloadsFragment.this, 12, DownloadsFragment.this.inProgressFragment.downloads.size(),
                        new StringBuilder("In Progress ").append(DownloadsFragment.this.inProgressFragment.downloads.size()).toString());
                DownloadsFragment.this.inProgressTab.setText(spannableStringBuilder);
            }
        });
    }

    public void resetSpeedDisplay() {
        // Pending ticks are cancelled first, so a queued tick cannot overwrite the reset labels.
        this.handler.removeCallbacks(this.speedTicker);
        requireMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DownloadsFragment.this.speedText.setText(R.string.speed_0);
                DownloadsFragment.this.remainingText.setText(R.string.remaining_undefine);
                // Unlike the ticker, this uses getParentFragmentManager, which throws
                // IllegalStateException when the fragment has no manager.
                if (DownloadsFragment.this.getParentFragmentManager().findFragmentByTag("downloadsInProgress") != null) {
                    DownloadsFragment.this.inProgressFragment.getAdapter().notifyItemChanged(0);
                }
            }
        });
    }

    /**
     * Does nothing when no tab is highlighted.
     */
    public final void clearSelectedTab() {
        TextView textView = this.selectedTab;
        if (textView != null) {
            textView.setBackground(null);
            this.selectedTab = null;
        }
    }

    @Override // Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("LOG", "ONATTACH");
    }

    @Override // Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Objects.requireNonNull(requireMainActivity());
        VidmediaApp.instance.backHandler = this;
        this.handler = new Handler(Looper.getMainLooper());
        // The ticker and both children are created once here and reused when the view is
        // recreated. The children get this fragment as their listener, and
        // ConfirmDeleteClickListener later casts the in-progress one's listener back to
        // DownloadsFragment.
        this.speedTicker = new SpeedTicker();
        this.inProgressFragment = new InProgressFragment();
        CompletedDownloadsFragment completedDownloadsFragment = new CompletedDownloadsFragment();
        this.completedFragment = completedDownloadsFragment;
        this.inProgressFragment.downloadsListener = this;
        completedDownloadsFragment.listener = this;
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // setHasOptionsMenu runs on every call, but the view tree, listeners and child
        // transactions are set up only the first time.
        setHasOptionsMenu(true);
        Log.e("LOG", "ONCREATEVIEW");
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.downloads, viewGroup, false);
            this.speedText = this.rootView.findViewById(R.id.downloadSpeed);
            this.remainingText = this.rootView.findViewById(R.id.remaining);
            this.viewPager = this.rootView.findViewById(R.id.downloadsPager);
            this.viewPager.setAdapter(new DownloadsPagerAdapter());
            // A limit of 2 keeps both pages attached at all times.
            this.viewPager.setOffscreenPageLimit(2);
            this.adView = this.rootView.findViewById(R.id.smallNativeAdView);
            LinearLayout linearLayout = this.rootView.findViewById(R.id.downloadsTabs);
            this.inProgressTab = linearLayout.findViewById(R.id.inProgressTab);
            this.completedTab = linearLayout.findViewById(R.id.completedTab);
            // Keeps the highlight in step with swiping: page 0 highlights Completed and page 1
            // highlights In Progress.
            ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    if (i == 0) {
                        DownloadsFragment.this.clearSelectedTab();
                        DownloadsFragment.this.selectTab(DownloadsFragment.this.completedTab);
                    } else if (i == 1) {
                        DownloadsFragment.this.clearSelectedTab();
                        DownloadsFragment.this.selectTab(DownloadsFragment.this.inProgressTab);
                    }
                }
            };
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            // A tab click highlights its tab and moves the pager, after which the page listener
            // may apply the same highlight again.
            this.completedTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadsFragment.this.clearSelectedTab();
                    DownloadsFragment.this.selectTab(DownloadsFragment.this.completedTab);
                    DownloadsFragment.this.viewPager.setCurrentItem(0);
                }
            });
            this.inProgressTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadsFragment.this.clearSelectedTab();
                    DownloadsFragment.this.selectTab(DownloadsFragment.this.inProgressTab);
                    DownloadsFragment.this.viewPager.setCurrentItem(1);
                }
            });
            // Both children go into the pager's own container, under the tags that the ticker,
            // resetSpeedDisplay and onDestroyView look up.
            requireActivity().getSupportFragmentManager().beginTransaction().add(this.viewPager.getId(), this.inProgressFragment, "downloadsInProgress").commit();
            requireActivity().getSupportFragmentManager().beginTransaction().add(this.viewPager.getId(), this.completedFragment, "downloadsCompleted").commit();
            InProgressFragment inProgressFragment = this.inProgressFragment;
            // Gives the in-progress child direct references to this fragment and to its completed
            // sibling.
            inProgressFragment.downloadsFragment = this;
            inProgressFragment.completedFragment = this.completedFragment;
        }
        return this.rootView;
    }

    @Override // Fragment
    public void onDestroyView() {
        // Removes both children by tag before the view goes away. A tag that is not found is
        // skipped.
        Fragment inProgress = this.getParentFragmentManager().findFragmentByTag("downloadsInProgress");
        if (inProgress != null) {
            this.getParentFragmentManager().beginTransaction().remove(inProgress).commit();
        }
        Fragment completed = this.getParentFragmentManager().findFragmentByTag("downloadsCompleted");
        if (completed != null) {
            this.getParentFragmentManager().beginTransaction().remove(completed).commit();
        }
        super.onDestroyView();
    }

    @Override
    public void handleBack() {
        // Resets the browser fragment's speed display, not this one's, then removes this fragment
        // through the activity's manager.
        requireMainActivity().browserFragment.resetSpeedDisplay();
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override // Fragment
    public void onResume() {
        super.onResume();
        Log.e("LOG", "ONRESUME");
    }
}
