/*
 * Uploads one image to Qiniu storage on the thread it runs on, which UploadCallback makes the UI
 * thread. It builds an object key from the time, a random number, the file extension and the user
 * id, and gives that key to UploadDoneListener.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

public class UploadImageTask implements Runnable {
    public final UploadCallback outer;
    public final String token;
    public UploadImageTask(UploadCallback outer, String token){
        this.outer=outer;
        this.token=token;
    }
    @Override
    public void run(){
        FosterCreateActivity activity = outer.activity;
        // The UploadManager is created once, on first use, and then reused by later uploads on the
        // same activity.
        if (activity.uploader == null) activity.uploader = new UploadManager();
        // nextInt(10000) gives 0 to 9999 and sits next to the millisecond time, so files named in
        // the same millisecond can still differ.
        int randomNum = new Random().nextInt(10000);
        // The extension is the last piece after splitting on dots, so "/sd/a.b/photo.jpg" gives
        // "jpg"; a path with no dot gives the whole path.
        String[] nameParts = outer.path.split("\\.");
        // With uid 123456 and random 42, the key becomes foster/12/1234/<millis>_42.jpg, since
        // integer division gives 12 and 1234.
        String imageName = System.currentTimeMillis() + "_" + randomNum + "." + nameParts[nameParts.length - 1];
        // object key: foster/<uid / 10000>/<uid / 100>/<image name>
        String objectName = "foster/" + outer.activity.userInfo.getUid() / 10000 + "/" + outer.activity.userInfo.getUid() / 100 +
                "/" + imageName;
        // outer.path is the local file and token is the upload token.
        outer.activity.uploader.put(outer.path, objectName, token, new UploadDoneListener(this,objectName), null);
    }
}
