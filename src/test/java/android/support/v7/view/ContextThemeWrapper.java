/*
 * Provides, on the test classpath only, a two-argument appcompat-style wrapper built on the
 * framework wrapper, which takes on the theme it is given.
 */
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Test classpath only: Glide's DrawableDecoderCompat names this appcompat class, which the app does not
 * ship; on a device its method just fails softly, but the JVM's verifier rejects the whole Glide class
 * (any placeholder drawable then throws NoClassDefFoundError). With it present, Glide finds appcompat's
 * AppCompatResources missing and falls back to the framework, as on a device.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        // Theme resource 0 leaves the framework wrapper on its default theme. The next line then
        // copies the given theme's attributes over it.
        super(base, 0);
        getTheme().setTo(theme);
    }
}
