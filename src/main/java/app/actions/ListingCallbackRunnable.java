package app.actions;

public final class ListingCallbackRunnable implements Runnable {

    public final ListFilesTask listTask;

    @Override
    public final void run() {
        this.listTask.onDone.run();
    }


    public ListingCallbackRunnable(ListFilesTask listTask) {
        super();
        this.listTask = listTask;
    }
}
