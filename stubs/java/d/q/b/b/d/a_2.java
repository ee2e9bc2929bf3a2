// Stand-in for the ImageSelector library's ISCameraConfig and its Builder a_3 (obfuscated names
// as the app's files use them; the library is not served by any registry): settings of a "take a
// photo" request.
package d.q.b.b.d;

public class a_2 {
    /** needCrop */
    public final boolean needCrop;

    a_2(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public static class a_3 {
        private boolean needCrop;

        /** needCrop(boolean) */
        public a_3 a(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        /** build() */
        public a_2 a() {
            return new a_2(needCrop);
        }
    }
}
