/*
 * Pairs a video file with a list label made of its name and short file size; the label is built
 * once in the constructor, and adapters show it through toString.
 */
package com.download.vimeodownloader.adapter;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/** A video in the DownloadAll folder. */
public class ItemVideoFolder {
	private final File file;
	private final String label;

	public ItemVideoFolder(Context c, File file) {
		this.file = file;
		label = file.getName() + "  (" + Formatter.formatShortFileSize(c, file.length()) + ")";
	}

	public File getFile() {
		return file;
	}

	@Override
	public String toString() {
		return label;
	}
}
