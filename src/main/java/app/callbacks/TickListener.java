/*
 * Callback interface whose onTick receives the time remaining as a long.
 */
package app.callbacks;

public interface TickListener {

    void onTick(long timeRemaining);
}
