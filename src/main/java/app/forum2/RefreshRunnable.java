/*
 * Posted by DatePickListener on the UI thread to reload, for the newly picked month, the
 * statistics and the first page of the account list.
 */
package app.forum2;

public class RefreshRunnable implements Runnable {
    public final DatePickListener callback;

    public RefreshRunnable(DatePickListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountBookFragment.reloadStatics(callback.fragment);//reload account statics
        AccountBookFragment.reloadAccounts(callback.fragment, true);//reload account list
    }
}
