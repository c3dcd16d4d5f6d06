package com.download.vimeodownloader.constants;

public interface ICloudMusicPlayerConstants {
	/** Folder under external storage that downloads go to. */
	String DIR_DOWNLOAD = "DownloadAll";
	/** Vimeo's player address; a video's configuration is at BASE/video/ID/config. */
	String VIMEO_BASE = "https://player.vimeo.com";
}
