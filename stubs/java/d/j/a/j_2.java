// Stand-in for VideoProcessor (obfuscated name as the app's files use it; a MediaCodec video
// transcoder, a hardware codec not available here): process() copies the input file to the
// output path unchanged - no re-encoding, resizing, bitrate change or trimming - and throws an
// exception when the input cannot be read or the output written.
package d.j.a;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class j_2 {

    /** processor(Context) */
    public static Processor a(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private int outWidth;
        private int outHeight;
        private int bitrate;
        private int startTimeMs;
        private int endTimeMs;

        /** input(String path) */
        public Processor a(String input) {
            this.input = input;
            return this;
        }

        /** output(String path) */
        public Processor b(String output) {
            this.output = output;
            return this;
        }

        /** outWidth(int) */
        public Processor f(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        /** outHeight(int) */
        public Processor e(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        /** bitrate(int) */
        public Processor a(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** startTimeMs(int) */
        public Processor g(int startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        /** endTimeMs(int) */
        public Processor b(int endTimeMs) {
            this.endTimeMs = endTimeMs;
            return this;
        }

        /** process() */
        public void a() throws Exception {
            InputStream in = new FileInputStream(input);
            try {
                OutputStream out = new FileOutputStream(output);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
}
