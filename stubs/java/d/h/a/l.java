// Stand-in for ImmersionBar 2's ImmersionBar (obfuscated name as the app's files use it; the
// support-library version is not served by any registry): status-bar styling - init() sets the
// window's status bar colour, its dark-icon flag and fitsSystemWindows on the content view, where
// the platform version allows.
package d.h.a;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class l {
    private final Activity activity;
    private String statusBarColor;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private l(Activity activity) {
        this.activity = activity;
    }

    /** with(Activity) */
    public static l j(Activity activity) {
        return new l(activity);
    }

    /** with(Fragment): styles the fragment's activity. */
    public static l j(Fragment fragment) {
        return new l(fragment.getActivity());
    }

    /** statusBarColor(String colour, e.g. "#F97644") */
    public l i(String color) {
        statusBarColor = color;
        return this;
    }

    /** statusBarDarkFont(boolean) */
    public l p(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** fitsSystemWindows(boolean) */
    public l h(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** init() */
    public void m() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Below API 21 the colour is left unset. ImmersionBar tints API 19 and 20 through a
        // translucent bar with a view of its own.
        if (statusBarColor != null && Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        // Dark icons are set only from API 23 on; the library's MIUI and Flyme handling is absent.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
