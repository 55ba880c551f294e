package app.popup;

/**
 * A runnable that don't do anything.
 */
public final class EmptyRunnable extends ChainedRunnable{

    /**
     * Overrides without calling super, so any chained then is never run.
     */
    @Override
    public void run() {
        // do nothing
    }
    
    
}
