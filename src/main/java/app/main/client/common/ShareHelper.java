/*
 * Builds share intents for the system instead of calling a share SDK. share joins the bean's
 * title, content and url into one text message and shows a chooser. shareImage turns a file into a
 * FileProvider content uri and aims it at one app's package, falling back to the chooser when that
 * app is not installed.
 */
package app.main.client.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.dravodor.mobile.bean.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * Shares a page (its title, text and url) or an image through the apps on the phone: images go
 * to WeChat or QQ when the platform's app is there, else to the system's share chooser.
 */
public class ShareHelper {
    public Activity activity;
    public ShareBean shareBean;

    /**
     * Leaves shareBean null, so only shareImage may be used unless shareBean is assigned later;
     * share reads it directly.
     */
    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public ShareHelper(Activity activity, ShareBean shareBean) {
        this.activity = activity;
        this.shareBean = shareBean;
    }

    /**
     * Shares the page of the ShareBean as text with its url.
     */
    public void share() {
        // Non-null parts are joined with newlines and never start with one. For example, title
        // "A", no content and url "u" give "A\nu".
        StringBuilder text = new StringBuilder();
        if (shareBean.getTitle() != null) {
            text.append(shareBean.getTitle());
        }
        if (shareBean.getContent() != null) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(shareBean.getContent());
        }
        if (shareBean.getUrl() != null) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(shareBean.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, shareBean.getTitle()));
    }

    /**
     * Shares the image file to the given platform.
     */
    public void shareImage(SHARE_MEDIA media, File file) {
        // The authority is the package name plus ".fileprovider", so it must match the
        // FileProvider declared for this app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content uri without having file access of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageOf(media));
        // resolveActivity returns null when the target package has no matching activity. The
        // package is then cleared so the chooser lists every app that takes images.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, null));
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Returns the QQ package only for SHARE_MEDIA.QQ. Every other value, including ones that are
     * not WeChat, gets the WeChat package.
     */
    private static String packageOf(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.QQ) {
            return "com.tencent.mobileqq";
        }
        return "com.tencent.mm";
    }
}
