// Stand-in for the resource class of the NCalendar library (not served by any registry): in a
// build with the library its R holds the ids merged into the app's resources; the app reads only
// id "image" through it (dialog_big_image's image view), so this gives the app's own id.
package com.necer;

public final class R {
    public static final class id {
        public static final int image = com.dravodor.mobile.R.id.image;
    }
}
