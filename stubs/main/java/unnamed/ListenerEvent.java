package unnamed;

/* Stand-in for the event type an EventSink is told of (renamed ListenerEvent). */
public class ListenerEvent {
}
