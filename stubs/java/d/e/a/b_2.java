// Stand-in for JCameraView's ClickListener (obfuscated name as the app's files use it; the camera
// library is not served by any registry): told that a button of the camera view was tapped.
package d.e.a;

public interface b_2 {
    /** onClick() */
    void a();
}
