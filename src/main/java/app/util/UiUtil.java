/*
 * UI helpers for Android screens: one shared progress dialog, toasts, status bar height, window
 * and view transparency, and grid item sizing. showProgressDialog and dismissProgressDialog share
 * the static progressDialog field. A show call creates the dialog when the field is null, and a
 * dismiss or a failed show sets the field back to null, so the next show builds a new dialog.
 * setAlphaRecursive walks a view tree depth first, and setViewHeightRatio sizes a view from the
 * stored screen width.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravodor.mobile.R;

import java.lang.reflect.Field;

import app.config.AppConfig;

/**
 * Description 处理和界面有关的工具方法
 */
public class UiUtil {

    /**
     * One stateless instance, so the same listener can be attached to many views.
     */
    public static final View.OnTouchListener touchListener = new PressAlphaTouchListener();

    /**
     * The single dialog shared by the show and dismiss calls. Null means no dialog is held.
     */
    public static ProgressDialog progressDialog = null;

    /**
     * 显示ProgressDialog
     */
    public static void showProgressDialog(Context context, String message) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // progress dialog初始化
        if (progressDialog == null) {
            // The dialog is built on the first call with that call's context and message. While it
            // is held, later calls show the existing dialog and keep its first message and
            // context.
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(message);
        }

        // If show throws, the reference is dropped so the next call builds a fresh dialog.
        try {
            progressDialog.show();
        } catch (Exception e) {
            // 忽略显示异常
            progressDialog = null;
        }
    }

    /**
     * 显示ProgressDialog
     */
    public static void showLoadingDialog(Context context) {
        // The message comes from the loading string resource of the given context.
        showProgressDialog(context, context.getResources().getString(R.string.loading));
    }

    public static void showToast(Context context, String message) {
        // The toast is made with the application context rather than the context passed in.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 关闭ProgressDialog
     */
    public static void dismissProgressDialog() {
        // The field is cleared in finally even when dismiss throws, so the next show always
        // creates a new dialog.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                // 忽略关闭异常
            } finally {
                progressDialog = null;
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;

        try {
            // Reads the internal dimen resource id by reflection. Any failure is caught and the
            // height stays 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 设置窗体窗体透明度
     *
     * @param alpha   0.0f-1.0f
     */
    public static void setWindowAlpha(float alpha, Context context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Alpha runs from 0 to 1. The dim-behind flag is added before the attributes are applied.
        lp.alpha = alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public static void showToastResource(Context context, int resId) {
        Toast toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * @param columnCount   每行View的个数
     * @param heightToWidth   View高度与宽度的比例
     */
    public static void setViewHeightRatio(Context context, View v, int columnCount, double heightToWidth) {
        // Width per item is the screen width minus a 10dp gap on each side of every column, split
        // across columnCount columns, then scaled. For example, 1080 wide with 3 columns and gaps
        // of 30px gives (1080-120)/3 = 320.
        double height = (AppConfig.screenWidth - DensityUtil.dpToPx(context, 10.0F) * (columnCount + 1)) / columnCount * heightToWidth;

        // The view's layout params must be RelativeLayout.LayoutParams, so its parent must be a
        // RelativeLayout, or the cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v
                .getLayoutParams();
        // The cast drops the fraction, e.g. 320.8 → 320.
        params.height = (int) height;
        v.setLayoutParams(params);
    }

    public static void setAlphaRecursive(View v, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (v == null) {
            return;
        }
        if (v.getBackground() != null) {
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other views sharing the drawable. The 0 to 1 alpha is scaled to 0 to 255, e.g.
            // 0.5 → 127.
            v.getBackground().mutate().setAlpha((int) (alpha * 255));
        }

        Log.d("setAlphaAllView", "setAlphaAllView alpha:"+alpha + " alphaNum:"+alpha);
        v.setAlpha(alpha);
        // The same alpha is applied to every descendant in turn.
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                setAlphaRecursive(view, alpha);
            }
        }
    }

    public static void setStatusBar(Activity activity, String color, boolean darkFont) {
        d.h.a.l
                .j(activity)
                .i(color)
                .p(darkFont)
                .h(true)
                .m();
    }

    /**
     * Same call chain as the Activity overload, started from a Fragment.
     */
    public static void setStatusBar(Fragment fragment, String color, boolean darkFont) {
        d.h.a.l
                .j(fragment)
                .i(color)
                .p(darkFont)
                .h(true)
                .m();
    }
}
