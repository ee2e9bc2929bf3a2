// Stand-in for the ImageSelector library's picker screens (ISListActivity / ISCameraActivity;
// the library is not served by any registry). Our own small screen without a layout: it opens
// the system's gallery picker (or camera), copies the chosen pictures into the app's cache
// folder and finishes with RESULT_OK and their paths in the "result" string list extra, or
// with RESULT_CANCELED when nothing was chosen. Needs a manifest entry.
package d.q.b.b;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "is_camera";
    static final String EXTRA_MULTI = "is_multi";
    static final String EXTRA_MAX = "max_num";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, false));
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                    // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap
                    // under "data", so this saves that thumbnail. The library's camera screen
                    // keeps the full-size photo.
                    Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
                    if (photo instanceof Bitmap) {
                        File file = newFile(0);
                        OutputStream out = new FileOutputStream(file);
                        ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.close();
                        paths.add(file.getAbsolutePath());
                    }
                } else {
                    int max = getIntent().getIntExtra(EXTRA_MAX, 1);
                    for (Uri uri : chosen(data)) {
                        // The system picker sets no upper count, so pictures beyond the maximum
                        // are dropped afterwards. The library's grid refuses them while the user
                        // is choosing.
                        if (paths.size() >= max) {
                            break;
                        }
                        paths.add(copy(uri, newFile(paths.size())));
                    }
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    private List<Uri> chosen(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File newFile(int index) {
        return new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private String copy(Uri uri, File file) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
