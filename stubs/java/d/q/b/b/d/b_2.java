// Stand-in for the ImageSelector library's ISListConfig and its Builder a_2 (obfuscated names as
// the app's files use them; the library is not served by any registry): settings of a "pick from
// the gallery" request. The stand-in picker uses the system's own picker screen, so only the
// camera, multi-select and maximum-count settings change what it does; the look (colours, title,
// button) and cropping are kept but not used.
package d.q.b.b.d;

public class b_2 {
    public final boolean needCamera;
    public final boolean multiSelect;
    public final boolean needCrop;
    public final int maxNum;

    b_2(a_2 builder) {
        needCamera = builder.needCamera;
        multiSelect = builder.multiSelect;
        needCrop = builder.needCrop;
        maxNum = builder.maxNum;
    }

    public static class a_2 {
        private boolean needCamera;
        private boolean multiSelect = true;
        private boolean needCrop;
        private boolean rememberSelected;
        private int backResId;
        private int btnBgColor;
        private int btnTextColor;
        private int maxNum = 9;
        private int statusBarColor;
        private int titleBgColor;
        private int titleColor;
        private String title;
        private String btnText;
        private int[] cropSize;

        /** needCamera(boolean) */
        public a_2 a(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        /** multiSelect(boolean) */
        public a_2 b(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** needCrop(boolean) */
        public a_2 c(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        /** rememberSelected(boolean) */
        public a_2 d(boolean rememberSelected) {
            // Stored only: b_2 copies no such field, so it changes nothing in the picker.
            this.rememberSelected = rememberSelected;
            return this;
        }

        /** backResId(int) */
        public a_2 a(int backResId) {
            this.backResId = backResId;
            return this;
        }

        /** btnBgColor(int) */
        public a_2 b(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        /** btnTextColor(int) */
        public a_2 c(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        /** maxNum(int) */
        public a_2 d(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /** statusBarColor(int) */
        public a_2 e(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        /** titleBgColor(int) */
        public a_2 f(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /** titleColor(int) */
        public a_2 g(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /** title(String) */
        public a_2 c(String title) {
            this.title = title;
            return this;
        }

        /** btnText(String) */
        public a_2 b(String btnText) {
            this.btnText = btnText;
            return this;
        }

        /** cropSize(aspectX, aspectY, outputX, outputY) */
        public a_2 a(int aspectX, int aspectY, int outputX, int outputY) {
            this.cropSize = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        /** build() */
        public b_2 a() {
            return new b_2(this);
        }
    }
}
