/*
 * Shows the video files of the download folder as a multiple-choice list and deletes the checked
 * ones. The videos list is the adapter's backing list, so getAllVideo refills it in place, and
 * openVideoFolder then clears the check marks and notifies the adapter. Check positions index into
 * that same list, which is why deleteVideo relists right after deleting. openVideoFolder can run
 * before the view exists; in that case only the list is refilled.
 */
package com.download.vimeodownloader.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.download.vimeodownloader.R;
import com.download.vimeodownloader.adapter.ItemVideoFolder;
import com.download.vimeodownloader.constants.ICloudMusicPlayerConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Downloads tab: the videos in the DownloadAll folder, with check marks for deleting. */
public class FragmentDownload extends Fragment implements ICloudMusicPlayerConstants {
	/**
	 * The adapter holds this same object, so it must be changed in place and never replaced, or
	 * the list view stops following it.
	 */
	private final ArrayList<ItemVideoFolder> videos = new ArrayList<ItemVideoFolder>();
	private ListView list;
	private TextView empty;
	private ArrayAdapter<ItemVideoFolder> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_download, container, false);
		list = v.findViewById(R.id.list_video);
		empty = v.findViewById(R.id.text_empty);
		adapter = new ArrayAdapter<ItemVideoFolder>(getActivity(), android.R.layout.simple_list_item_multiple_choice, videos);
		list.setAdapter(adapter);
		openVideoFolder();
		return v;
	}

	/** Lists the folder again into the list this tab shows, and returns it. */
	public ArrayList<ItemVideoFolder> getAllVideo(Context c) {
		videos.clear();
		// Only names ending in .mp4, .3gp or .avi are listed; listFiles gives null when the folder
		// is missing or can't be read, which leaves the list empty.
		File[] files = new File(Environment.getExternalStorageDirectory(), DIR_DOWNLOAD).listFiles((d, n) -> n.endsWith(".mp4") || n.endsWith(".3gp") || n.endsWith(".avi"));
		if (files != null) {
			// Files sort by path, which within one folder means by name.
			Arrays.sort(files);
			for (File f : files) videos.add(new ItemVideoFolder(c, f));
		}
		return videos;
	}

	public void openVideoFolder() {
		getAllVideo(getActivity());
		// Before onCreateView the views are still null, but the data has already been refreshed.
		if (list == null) return;
		// Clearing the choices stops old check positions from pointing at different files after
		// the refill.
		list.clearChoices();
		adapter.notifyDataSetChanged();
		empty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public boolean isVideoCheck() {
		return list != null && list.getCheckedItemCount() > 0;
	}

	public void markAll() {
		for (int i = 0; i < videos.size(); i++) list.setItemChecked(i, true);
	}

	public void unMarkAll() {
		list.clearChoices();
		adapter.notifyDataSetChanged();
	}

	public void deleteVideo() {
		SparseBooleanArray checked = list.getCheckedItemPositions();
		for (int i = 0; i < videos.size(); i++) {
			// Unset positions read as false; the result of delete is ignored, so a file that stays
			// on disk shows up again after the relist.
			if (checked.get(i)) videos.get(i).getFile().delete();
		}
		openVideoFolder();
	}
}
