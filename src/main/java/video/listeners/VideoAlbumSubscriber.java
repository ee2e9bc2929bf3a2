package video.listeners;

import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.bean.LocalVideoModel;

import f.a.F;
import f.a.c.c_2;

import java.util.ArrayList;

public class VideoAlbumSubscriber implements F<ArrayList<LocalVideoModel>> {

    public final VideoAlbumActivity activity;

    public VideoAlbumSubscriber(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 disposable) {
        // The subscription is registered with the activity, which can dispose of it later.
        activity.addDisposable(disposable);
    }

    @Override
    public void b(ArrayList<LocalVideoModel> videoModels) {
        // The videos are stored first. The adapter is then given the stored list back, not the
        // argument directly.
        VideoAlbumActivity.setVideos(activity, videoModels);
        VideoAlbumActivity.getAdapter(activity).setData(VideoAlbumActivity.getVideos(activity));
    }

    @Override
    public void a(Throwable e) {
        // An error is only logged. The album keeps whatever it showed before.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

}
