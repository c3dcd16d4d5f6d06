/*
 * Runs real downloads against a local HTTP server on a free loopback port. The clip endpoint
 * declares a 64 KiB body and sends it in two halves, blocking on a latch between them, so the test
 * can check the in-progress state halfway before releasing the rest; the live endpoint sends 5000
 * bytes with no declared length. One test goes from typing the address in the browser, through the
 * WebView's download request, to the finished file in Completed. The other queues a missing file
 * ahead of a good one and checks that the failure is reported and the queue moves on.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.ads.browser.TabFragment;

import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.download_feature.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** A link's download is queued, fetched over HTTP into Downloads and ends in Completed. */
public class DownloadTest extends DownloadsTestBase {
    /**
     * Held until the half-done state has been checked; stop also counts it down so that a failing
     * test doesn't leave the handler blocked.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private HttpServer server;

    private String serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into the returned base
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            // Declaring 65536 bytes up front gives the client the total for progress and the
            // remaining-time estimate.
            exchange.sendResponseHeaders(200, 65536);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[32768]);
                // The flush makes the first 32768 bytes reach the client before the handler waits.
                out.flush();
                secondHalf.await();
                out.write(new byte[32768]);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        server.createContext("/live.mp4", exchange -> {
            // For this server a length of 0 means a chunked body of unknown length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[5000]);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        secondHalf.countDown();
        // A delay of 0 closes the server without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void linkDownloadsIntoCompleted() throws Exception {
        String url = serve() + "/clip.mp4";
        activity.searchBar.setText(url);
        activity.searchButton.performClick();
        idle();
        TabFragment tab = activity.browserFragment.tabs.get(0);
        // The typed address loads in the first browser tab.
        assertEquals(url, shadowOf(tab.webView).getLastLoadedUrl());
        // The page's link to the file reaches the tab's WebView as a download request.
        shadowOf(tab.webView).getDownloadListener().onDownloadStart(url, "", null, "video/mp4", 65536);
        openDownloads();
        TextView speed = activity.findViewById(R.id.downloadSpeed);
        TextView remaining = activity.findViewById(R.id.remaining);
        assertEquals("In Progress 1", downloads.inProgressTab.getText().toString());
        startEngine();
        // Waits until exactly the first half has been written to the output file.
        await(() -> DownloadManager.outputFile != null && DownloadManager.outputFile.length() == 32768);
        idle();
        // While the download runs, the finished name in Downloads doesn't exist yet.
        assertFalse(new File(folder, "clip.mp4").exists());
        assertNotEquals(activity.getString(R.string.speed_0), speed.getText().toString());
        assertEquals("Remaining:1s", remaining.getText().toString());
        secondHalf.countDown();
        await(() -> DownloadManager.downloads.isEmpty());
        // Advances the main looper two seconds so delayed UI updates run before the counts and the
        // speed are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(65536, new File(folder, "clip.mp4").length());
        assertEquals("In Progress 0", downloads.inProgressTab.getText().toString());
        assertEquals("Completed 1", downloads.completedTab.getText().toString());
        assertEquals(activity.getString(R.string.speed_0), speed.getText().toString());
        TextView size = row(downloads.completedFragment.recyclerView, 0).findViewById(R.id.downloadCompletedSize);
        // 65536 bytes is shown as 64.0 KB.
        assertEquals("64.0 KB", size.getText().toString());
    }

    @Test
    public void missingFileFailsAndTheNextWithoutLengthCompletes() throws Exception {
        String url = serve();
        // No context matches /gone.mp4, so the server answers 404.
        DownloadManager.add(activity, url + "/gone.mp4", "gone.mp4");
        DownloadManager.add(activity, url + "/live.mp4", "live.mp4");
        openDownloads();
        startEngine();
        await(() -> DownloadManager.downloads.isEmpty());
        assertEquals("Download failed: gone.mp4", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no file under its name.
        assertFalse(new File(folder, "gone.mp4").exists());
        assertEquals(5000, new File(folder, "live.mp4").length());
        assertEquals("Completed 1", downloads.completedTab.getText().toString());
    }
}
