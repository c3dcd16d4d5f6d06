/*
 * Checks deleting queued downloads from the In Progress page against a local server that streams
 * every path slowly until the test ends. The first test removes a waiting row, where the tab count
 * changes only after confirming. It then starts the engine and deletes the running head, which
 * must stop the transfer, remove its partial file and leave an existing file of the same name
 * untouched. The second test lets a speed-ticker redraw happen between opening the delete menu and
 * confirming, and checks that the chosen row is still the one removed.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Downloader.VideoDownloader.R;
import com.Downloader.VideoDownloader.download_feature.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** Queued rows, delete after confirming; deleting the head stops its download. */
public class InProgressTest extends DownloadsTestBase {
    /**
     * Set in finally so that every handler loop ends and the server can stop.
     */
    private final AtomicBoolean done = new AtomicBoolean();

    /** Sends each video slowly until the test is done. */
    private HttpServer server() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Declares 16777216 bytes, so no transfer finishes while the test is looking at it.
            exchange.sendResponseHeaders(200, 1 << 24);
            try (OutputStream out = exchange.getResponseBody()) {
                while (!done.get()) {
                    out.write(new byte[8192]);
                    out.flush();
                    // 8192 bytes every 20 ms, about 400 KB a second.
                    Thread.sleep(20);
                }
            } catch (IOException | InterruptedException stopped) {
                // the client went away
            }
        });
        server.start();
        return server;
    }

    @Test
    public void deleteRowsAndStopTheHead() throws Exception {
        HttpServer server = server();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // An existing a.mp4, which must survive stopping the a.mp4 download.
            file("a.mp4", 10);
            DownloadManager.add(activity, url + "/a.mp4", "a.mp4");
            DownloadManager.add(activity, url + "/b.mp4", "b.mp4");
            openDownloads();
            RecyclerView list = downloads.inProgressFragment.list;
            assertEquals(2, rows(list));
            assertEquals("b.mp4", ((TextView) row(list, 1).findViewById(R.id.downloadInProgressName)).getText().toString());

            deleteRow(list, 1, false);
            // Opening delete alone removes nothing; the count changes only after confirm.
            assertEquals("In Progress 2", downloads.inProgressTab.getText().toString());
            confirm();
            assertEquals(1, rows(list));
            assertEquals("In Progress 1", downloads.inProgressTab.getText().toString());

            startEngine();
            // The head counts as running once its output file has some bytes.
            await(() -> DownloadManager.outputFile != null && DownloadManager.outputFile.length() > 0);
            File part = DownloadManager.outputFile;
            deleteRow(list, 0, true);
            assertEquals("In Progress 0", downloads.inProgressTab.getText().toString());
            // Stopping happens off the main thread, so the test polls until the output file is
            // released and the partial file is gone.
            await(() -> DownloadManager.outputFile == null && !part.exists());
            // The existing 10-byte file is unchanged, so the partial data was not written into it.
            assertEquals(10, new File(folder, "a.mp4").length());
            assertNull(DownloadManager.memoryStream);
            assertFalse(new File(folder, "b.mp4").exists());
            // Completed 1 counts that existing a.mp4, not a finished download.
            assertEquals("Completed 1", downloads.completedTab.getText().toString());
        } finally {
            // done is set before stop, so the handler loops can exit.
            done.set(true);
            server.stop(0);
        }
    }

    /** The speed ticker redraws the running row each second; Yes still deletes the row the user chose. */
    @Test
    public void deleteTheRunningRowAfterATick() throws Exception {
        HttpServer server = server();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            DownloadManager.add(activity, url + "/a.mp4", "a.mp4");
            DownloadManager.add(activity, url + "/b.mp4", "b.mp4");
            openDownloads();
            startEngine();
            await(() -> DownloadManager.outputFile != null && DownloadManager.outputFile.length() > 0);
            RecyclerView list = downloads.inProgressFragment.list;
            deleteRow(list, 0, false);
            // 1.5 seconds covers one speed tick, which redraws the row while the dialog is open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            confirm();
            assertEquals("In Progress 1", downloads.inProgressTab.getText().toString());
            // Only b.mp4 is still queued, so the confirmation removed the running a.mp4.
            assertEquals("b.mp4", DownloadManager.downloads.get(0).name);
        } finally {
            done.set(true);
            server.stop(0);
        }
    }
}
