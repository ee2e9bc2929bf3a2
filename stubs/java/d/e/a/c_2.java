// Stand-in for JCameraView's ErrorListener (obfuscated name as the app's files use it; the camera
// library is not served by any registry): told that the camera failed or that recording lacks
// the audio permission.
package d.e.a;

public interface c_2 {
    /** onError() */
    void a();

    /** AudioPermissionError() */
    void b();
}
