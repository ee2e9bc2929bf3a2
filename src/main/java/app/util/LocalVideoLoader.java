/*
 * Queries the MediaStore video table, newest modified first, and turns each row with a nonzero
 * duration into a LocalVideoModel. The whole list is emitted once through the RxJava emitter after
 * the cursor is read, and then onComplete is called. A query exception is passed to onError.
 * LocalVideoUtils.loadLocalVideos runs this source on the io scheduler and delivers its result on
 * the main thread.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dravodor.mobile.bean.LocalVideoModel;

import java.util.ArrayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 本地视频加载器
 * <p>
 * 基于 RxJava 实现，查询设备上时长不为0的视频
 */
public class LocalVideoLoader implements ObservableOnSubscribe<ArrayList<LocalVideoModel>> {

    public final Context context;

    public LocalVideoLoader(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<LocalVideoModel>> emitter) {
        // Rows are gathered here so that subscribers get one list rather than one item per video.
        ArrayList<LocalVideoModel> localVideoListTemp = new ArrayList<>();
        Cursor videoCursor = null;
        ContentResolver mContentResolver = context.getContentResolver();

        try {
            // A null projection asks for every column, and sorting by DATE_MODIFIED descending
            // puts the most recently changed videos first.
            videoCursor = mContentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");

            // A null cursor emits no list and goes straight to onComplete.
            if (videoCursor != null) {
                while (videoCursor.moveToNext()) {
                    LocalVideoModel localVideoModel = new LocalVideoModel();

                    // Rows with a zero duration are dropped, so only videos with a usable length
                    // reach the list.
                    if (videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION)) != 0) {
                        localVideoModel.setDuration(videoCursor.getLong(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.DURATION)));
                        localVideoModel.setVideoPath(videoCursor.getString(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.DATA)));
                        localVideoModel.setCreateTime(videoCursor.getString(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.DATE_ADDED)));
                        localVideoModel.setVideoName(videoCursor.getString(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                        localVideoModel.setVideoSize(videoCursor.getLong(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.SIZE)));
                        localVideoModel.setWidth(videoCursor.getInt(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.WIDTH)));
                        localVideoModel.setHeight(videoCursor.getInt(videoCursor
                                .getColumnIndex(MediaStore.Video.Media.HEIGHT)));

                        localVideoListTemp.add(localVideoModel);
                    }
                }

                // The list is emitted even when it is empty, so a device with no videos still gets
                // one empty list.
                emitter.onNext(localVideoListTemp);
                videoCursor.close();
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }
}
