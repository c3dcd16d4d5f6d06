package com.download.vimeodownloader.adapter;

/** One progressive file of a Vimeo video: its quality and address. */
public class ItemResolution {
	private final String idVideo, quality, link;

	public ItemResolution(String idVideo, String quality, String link) {
		this.idVideo = idVideo;
		this.quality = quality;
		this.link = link;
	}

	public String getIdVideo() {
		return idVideo;
	}

	public String getLink() {
		return link;
	}

	@Override
	public String toString() {
		return quality;
	}
}
