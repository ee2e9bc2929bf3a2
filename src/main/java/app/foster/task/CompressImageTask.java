/*
 * When run, compresses a picked image and then starts its upload through
 * FosterApRoomActivity.startUpload with the compressed path.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

import java.io.File;
import java.io.IOException;

public class CompressImageTask implements Runnable {
	public final String path;
	public final FosterApRoomActivity activity;

	public CompressImageTask(FosterApRoomActivity context, String path) {
		this.activity = context;
		this.path = path;
	}

	@Override
	public void run() {
		// Falls back to the original file when compression fails
		String uploadPath = path;
		try {
			id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(activity.context);
			File newFile = compressor.compressToFile(new File(path));
			uploadPath = newFile.getPath();
		} catch (IOException e) {
		}
		// Reached both after a compressed file and after an IOException, so a failed compression
		// still uploads the original image.
		FosterApRoomActivity.startUpload(activity, uploadPath);
	}
}
