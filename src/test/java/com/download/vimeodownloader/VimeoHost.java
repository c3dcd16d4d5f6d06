package com.download.vimeodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import com.download.vimeodownloader.host.VimeoServer;
import com.download.vimeodownloader.setting.SettingManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The host's part for the Vimeo screen: the Vimeo server stand-in on loopback, with video 1001 in 360p and 720p, and the setting pointing at it. */
final class VimeoHost {
	static VimeoServer start() throws IOException {
		File dir = RuntimeEnvironment.getTempDirectory().create("vimeo").toFile();
		video(dir, "1001-360p.mp4", 360);
		video(dir, "1001-720p.mp4", 720);
		VimeoServer server = VimeoServer.start(dir, 0);
		SettingManager.setVimeoBase(RuntimeEnvironment.getApplication(), server.base());
		return server;
	}

	static File video(File dir, String name, int size) throws IOException {
		dir.mkdirs();
		File f = new File(dir, name);
		Files.write(f.toPath(), new byte[size]);
		return f;
	}

	static File downloads() {
		return new File(Environment.getExternalStorageDirectory(), "DownloadAll");
	}

	/** Runs the main looper until the background fetch has dismissed the loading dialog. */
	static void awaitLoading() throws InterruptedException {
		Dialog loading = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 400 && loading.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
