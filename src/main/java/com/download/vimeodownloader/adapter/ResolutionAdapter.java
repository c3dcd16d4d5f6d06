package com.download.vimeodownloader.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Rows of the resolution dialog: one quality each. */
public class ResolutionAdapter extends ArrayAdapter<ItemResolution> {
	public ResolutionAdapter(Context context, ArrayList<ItemResolution> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
