/*
 * Opens the full-screen photo viewer from a banner tap. It hands the viewer a combined photo list
 * through the ActivityUtils singleton and the tapped index as the "position" extra.
 */
package app.foster.task;

import android.content.Intent;

import com.dravodor.mobile.activity.common.PhotoShowActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.bean.NodeFile;

import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoClickListener implements com.youth.banner.listener.OnBannerClickListener {

    public final FosterInfoActivity activity;

    public PhotoClickListener(FosterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(activity.context, PhotoShowActivity.class);
        // Sends one less than the banner position, so banner position 1 gives index 0, which is
        // the cover image at the head of the list.
        intent.putExtra("position", position - 1);
        ActivityUtils.init(activity.context);
        // Cover image first, then the photo list, then the room images
        List<NodeFile> list = new ArrayList<NodeFile>();
        NodeFile nodeFile = new NodeFile();
        nodeFile.setFile_url(activity.fosterInfo.getCover_image());
        list.add(nodeFile);
        list.addAll(activity.nodeFiles);
        if (activity.roomImages != null && activity.roomImages.length > 0) {
            for (int i = 0; i < activity.roomImages.length; i++) {
                NodeFile imgFile = new NodeFile();
                imgFile.setFile_url(activity.roomImages[i]);
                list.add(imgFile);
            }
        }
        // Set after init and before startActivity; with 2 nodeFiles and 3 roomImages the viewer
        // gets 6 entries, with the room images at indices 3 to 5.
        ActivityUtils.getInstance().setPhotoList(list);
        activity.context.startActivity(intent);
    }
}
