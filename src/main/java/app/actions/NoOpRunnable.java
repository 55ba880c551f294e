package app.actions;

public final class NoOpRunnable implements Runnable
{

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public final static NoOpRunnable instance = new NoOpRunnable();


    @Override
    public final void run() {

    }



}
