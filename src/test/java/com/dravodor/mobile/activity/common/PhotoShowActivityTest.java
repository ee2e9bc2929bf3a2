/*
 * Drives PhotoShowActivity the way the image grid opens it: the photo list goes through the
 * ActivityUtils instance, and only the start position and the download flag travel in the intent.
 * One test checks the page counter and that the download button is hidden when downloading is off.
 * The other stores bytes for the shown photo and checks the success toast after tapping download.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.NodeFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.manager.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoShowActivityTest {

    /** As ImageGridView opens it: the files through ActivityUtils, the position as an extra. */
    private static PhotoShowActivity open(boolean downloadable, String... keys) throws Exception {
        AppHost.signIn();
        List<NodeFile> files = new ArrayList<>();
        for (String key : keys) {
            NodeFile file = new NodeFile();
            file.setFile_url(key);
            files.add(file);
        }
        // ActivityUtils is initialised with the application before its instance is given the list.
        ActivityUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        ActivityUtils.getInstance().setPhotoList(files);
        // Position 1 is zero-based, so the counter starts at the second photo, for example "2/3"
        // with three keys.
        Intent intent = new Intent().putExtra("position", 1).putExtra("is_download", downloadable);
        return Robolectric.buildActivity(PhotoShowActivity.class, intent).setup().get();
    }

    @Test
    public void photosPageWithTheirCount() throws Exception {
        PhotoShowActivity activity = open(false, "p/a.jpg", "p/b.jpg", "p/c.jpg");
        assertEquals("2/3", activity.pageTitle.getText().toString());
        activity.viewPager.setCurrentItem(2);
        assertEquals("3/3", activity.pageTitle.getText().toString());
        assertEquals(View.GONE, activity.downloadButton.getVisibility());
    }

    @Test
    public void shownPhotoIsDownloaded() throws Exception {
        PhotoShowActivity activity = open(true, "p/dog.jpg", "p/cat.jpg");
        // Only the photo at position 1 has bytes stored, so a successful download shows that the
        // photo on screen was fetched, not the first one.
        Downloads.store("p/cat.jpg", new byte[] {9, 8, 7});
        Downloads.start();
        activity.downloadButton.performClick();
        // The condition calls Downloads.tick on every check, so download work moves forward while
        // the test waits for a toast.
        AppHost.waitFor(() -> Downloads.tick() && ShadowToast.getTextOfLatestToast() != null);
        Downloads.settle();
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }
}
