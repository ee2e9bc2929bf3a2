/*
 * Compresses a chosen image with Compressor and hands the result to startUpload. The compressor
 * writes a new file, and its path replaces the original only when compression succeeds.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CompressImageTask implements Runnable {
    public final FosterCreateActivity activity;
    public final String path;
    public CompressImageTask(FosterCreateActivity activity, String path){
        this.activity = activity;
        this.path = path;
    }
    @Override
    public void run(){
        // falls back to the original file when compression fails
        String filePath = path;
        try {
            File source = new File(filePath);
            File compressed = new Compressor(activity.context).compressToFile(source);
            filePath = compressed.getPath();
        } catch (IOException ignored){}
        FosterCreateActivity.startUpload(activity, filePath);
    }
}
