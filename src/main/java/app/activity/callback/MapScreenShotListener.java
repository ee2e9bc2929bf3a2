/*
 * Saves the map screenshot as a PNG in the app cache directory, named map_ plus a yyyyMMddHHmmss
 * timestamp, then hands the path to MapChooseActivity for upload. If the file cannot be opened or
 * compression fails, the activity instead saves its result and finishes without an image.
 */
package app.activity.callback;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.dravodor.mobile.activity.common.MapChooseActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.AppConfig;

/**
 * @desc 地图截屏回调接口
 */
public class MapScreenShotListener implements AMap.OnMapScreenShotListener {

	public final MapChooseActivity activity;

	public MapScreenShotListener(MapChooseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty; only the two-argument overload below does any work.
	 */
	@Override
	public void onMapScreenShot(Bitmap bitmap) {
	}

	@Override
	public void onMapScreenShot(Bitmap bitmap, int status) {
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
		// A null bitmap returns early without calling either activity method.
		if (bitmap == null) {
			return;
		}
		try {
			String filePath = AppConfig.cacheDirectory + "/map_" + s.format(new Date()) + ".png";
			FileOutputStream fos = new FileOutputStream(filePath);

			boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			// Flush and close errors are only logged, so the upload still goes ahead when compress
			// reported success.
			try {
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			StringBuffer buffer = new StringBuffer();
			if (b)
				MapChooseActivity.callUploadMapImage(activity, filePath);
			else {
				MapChooseActivity.callSaveResultAndFinish(activity);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			MapChooseActivity.callSaveResultAndFinish(activity);
		}

	}

}
