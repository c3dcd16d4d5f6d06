/*
 * Checks the downloads overlay's two tabs: their counts from the folder and the queue, a left
 * swipe to the In Progress page, a tap back to Completed, the selected tab marked by its
 * background, and back closing the overlay.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The Downloads overlay's tabs, counts, paging and back. */
public class OverlayTest extends DownloadsTestBase {
    @Test
    public void tabsPagesAndBack() throws Exception {
        file("a.mp4", 10);
        openDownloads();
        assertEquals("Completed 1", downloads.completedTab.getText().toString());
        assertEquals("In Progress 0", downloads.inProgressTab.getText().toString());
        assertEquals(0, downloads.viewPager.getCurrentItem());

        // A 150-pixel drag to the left moves to page 1.
        swipe(downloads.viewPager, -150, 0);
        assertEquals(1, downloads.viewPager.getCurrentItem());
        assertEquals(downloads.inProgressTab, downloads.selectedTab);
        assertNotNull(downloads.inProgressTab.getBackground());
        // Only the selected tab has a background.
        assertNull(downloads.completedTab.getBackground());

        downloads.completedTab.performClick();
        assertEquals(0, downloads.viewPager.getCurrentItem());
        assertEquals(downloads.completedTab, downloads.selectedTab);
        assertNull(downloads.inProgressTab.getBackground());

        activity.onBackPressed();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Downloads"));
    }
}
