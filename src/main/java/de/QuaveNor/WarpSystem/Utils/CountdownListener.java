/*
 * Declares three hooks that a subclass fills in for when a countdown starts, ends or is cancelled.
 */
package de.QuaveNor.WarpSystem.Utils;

public abstract class CountdownListener {

    protected abstract void CountdownStartEvent();

    protected abstract void CountdownEndEvent();

    protected abstract void CountdownCancelEvent();

}
