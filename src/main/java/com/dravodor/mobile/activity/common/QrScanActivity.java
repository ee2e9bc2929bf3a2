/*
 * Scans a QR code either live, through a CaptureManager bound to a DecoratedBarcodeView, or from a
 * picture picked from the gallery. A gallery image is decoded at half size with ZXing's
 * QRCodeReader. On success the activity finishes with RESULT_OK and the extras is_scan=true and
 * content. Lifecycle and key events are forwarded to the capture manager and the barcode view.
 */
package com.dravodor.mobile.activity.common;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dravodor.mobile.R;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.activity.callback.QrScanActionListener;
import app.activity.callback.QrScanCloseListener;
import app.base.BaseActivity;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.QrHints;
import app.util.UiUtil;

import java.util.List;

/**
 * 扫描二维码
 */
public class QrScanActivity extends BaseActivity {

	public DecoratedBarcodeView barcodeView;
	public CaptureManager captureManager;
	public Context context;
	
	public View.OnClickListener closeClickListener = new QrScanCloseListener(this);
	
	public static void requestGalleryScan(QrScanActivity activity) {
		activity.openGalleryScan();
	}
	
    /**
     * System.gc asks for a collection before a large decode. An inSampleSize of 2 halves each
     * dimension, so a 4000x3000 image decodes to 2000x1500, a quarter of the pixels.
     */
    private BitmapFactory.Options createSampledOptions(int scale) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = scale;
        return options;
    }
    
    /**
     * Camera permission is checked first, then storage, and only the first missing one is
     * requested: 1004 for camera, 1002 for storage. Both results come back to this method, so
     * granting the camera leads on to a storage request.
     */
    private void openGalleryScan() {
    	if (PermissionUtil.hasCameraPermission(context)) {
    		if (PermissionUtil.hasStoragePermission(context)) {
    			PhotoHelper.pickImage(false, false, this);
    		}else {
    			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
    		}
		}else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
		}
	}
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoHelper.REQUEST_CROP) {
				List<String> result = data.getStringArrayListExtra("result");
				// Only the first picked path is decoded.
				if(result.size()>0) {
					int scale = 2;
					String path = result.get(0);
					// decodeFile yields null for an unreadable file. decodeQrCode then returns
					// null and the failure toast is shown.
					Bitmap b = BitmapFactory.decodeFile(path, createSampledOptions(scale));
					Result decodeResult = decodeQrCode(b);					
					if(decodeResult!=null){
						Intent i = new Intent();
						i.putExtra("is_scan", true);
						i.putExtra("content", decodeResult.getText());
						setResult(RESULT_OK, i);
						finish();
					}else{
						UiUtil.showToast(context, "扫码失败");				
					}				
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_scan);
		
		context = this;
		barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv);
		captureManager = new CaptureManager(this, barcodeView);
		// The capture manager is set up from the launching intent and any saved state before
		// decoding starts.
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
		captureManager.decode();
		
		findViewById(R.id.rl_gallery).setOnClickListener(new QrScanActionListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The barcode view gets the key first; an unconsumed key falls through to the default
		// handling.
		return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		captureManager.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
		case 1002:
			if (PermissionUtil.isGranted(grantResults)) {
				openGalleryScan();
			}else {
				UiUtil.showToast(context, "需要授予存储权限");
			}
			break;
		case 1004:
			if (PermissionUtil.isGranted(grantResults)) {
				openGalleryScan();
			}else {
				UiUtil.showToast(context, "需要授予摄像机权限");
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		captureManager.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		captureManager.onSaveInstanceState(outState);
	}
	
	/**
	 * 解析二维码图片
	 *
	 * @param bitmap
	 * 要解析的二维码图片
	 * @return 返回二维码图片里的内容 或 null
	 */
	public static Result decodeQrCode(Bitmap bitmap) {
		if (bitmap != null) {
			try {
				// 获取二维码中的数据
				int imgWidth = bitmap.getWidth();
				int imgHeight = bitmap.getHeight();
				int[] pixels = new int[imgWidth * imgHeight];
				bitmap.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
				RGBLuminanceSource source = new RGBLuminanceSource(imgWidth, imgHeight, pixels);

				// 开始对图像资源解码

				BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
				QRCodeReader reader = new QRCodeReader();
				return reader.decode(image, QrHints.getDefaultDecodeHints());
			} catch (NotFoundException e) {
				e.printStackTrace();
			} catch (ChecksumException e) {
				e.printStackTrace();
			} catch (FormatException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
