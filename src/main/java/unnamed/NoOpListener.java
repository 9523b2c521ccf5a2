/*
 * Implements EventSink with an onEvent that ignores every event.
 */
package unnamed;

public final class NoOpListener implements EventSink {

    @Override
    public final void onEvent(ListenerEvent event) {
    }
}
