package com.download.vimeodownloader.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.download.vimeodownloader.MainActivity;
import com.download.vimeodownloader.adapter.ItemVideoFolder;

import java.util.ArrayList;

/** On a finished download, the downloads tab lists the folder again (the given list is the one it shows). */
public class DownloadReceiver extends BroadcastReceiver {
	private final MainActivity activity;

	public DownloadReceiver(Context context, ArrayList<ItemVideoFolder> shown) {
		activity = (MainActivity) context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.getFragmentDownload().openVideoFolder();
	}
}
