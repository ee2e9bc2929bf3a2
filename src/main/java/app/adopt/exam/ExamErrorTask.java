/*
 * After a failed exam request, ends only the refreshing state and the pull-to-refresh; no message
 * is shown.
 */
package app.adopt.exam;

public class ExamErrorTask implements Runnable {
    public final ExamLoadCallback parent;

    public ExamErrorTask(ExamLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.stopRefreshing();
        parent.activity.scrollView.onRefreshComplete();
    }
}
