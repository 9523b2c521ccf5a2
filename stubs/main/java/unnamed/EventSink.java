package unnamed;

/* Stand-in for the library listener interface NoOpListener implements: told of each event. */
public interface EventSink {
    void onEvent(ListenerEvent event);
}
