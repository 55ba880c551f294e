/*
 * Runs the runnable held in then, if one is set, and otherwise does nothing. The View constructor
 * ignores its argument and leaves then null.
 */
package app.popup;

import android.view.View;

/**
 * A runnable that can chain to another runnable.
 */
public class ChainedRunnable implements Runnable {

  public Runnable then = null;

  public ChainedRunnable() {
    this.then = null;
  }

  public ChainedRunnable(View view) {
  }

  public ChainedRunnable(Runnable base) {
    this.then = base;
  }

  @Override
  public void run() {
    if (then != null) {
      then.run();
    }
  }

}
