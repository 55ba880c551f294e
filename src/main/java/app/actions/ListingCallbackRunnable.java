package app.actions;

/**
 * Lets the task's onDone be posted as its own Runnable, such as to the UI thread.
 */
public final class ListingCallbackRunnable implements Runnable {

    public final SaveFolderTask listTask;

    @Override
    public final void run() {
        this.listTask.onDone.run();
    }


    public ListingCallbackRunnable(SaveFolderTask listTask) {
        super();
        this.listTask = listTask;
    }
}
