/*
 * RxJava observer that receives lists of local videos for the album screen. It stores each list on
 * the activity and hands the stored list to the adapter. Its subscription is handed to the
 * activity, and errors are only printed.
 */
package video.listeners;

import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.bean.LocalVideoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VideoAlbumSubscriber implements Observer<ArrayList<LocalVideoModel>> {

    public final VideoAlbumActivity activity;

    public VideoAlbumSubscriber(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public void onNext(ArrayList<LocalVideoModel> videoModels) {
        VideoAlbumActivity.setVideos(activity, videoModels);
        // The adapter gets the list read back from the activity rather than videoModels, so it
        // shows whatever the activity holds after setVideos.
        VideoAlbumActivity.getAdapter(activity).setVideos(VideoAlbumActivity.getVideos(activity));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

}
