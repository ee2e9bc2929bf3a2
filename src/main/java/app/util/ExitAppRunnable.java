/*
 * Runnable that ends the app by passing its own pid to killProcess.
 */
package app.util;

/**
 * Ends the app's process (after the APK installer has been started).
 */
public class ExitAppRunnable implements Runnable {

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
