package ngo.callbacks;

/**
 * Failure path: only dismisses the progress dialog, with no message.
 */
public class NgoSubmitFinishTask implements Runnable {

    public final NgoSubmitCallback owner;

    public NgoSubmitFinishTask(NgoSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }

}
