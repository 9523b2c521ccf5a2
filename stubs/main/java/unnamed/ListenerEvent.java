package unnamed;

/* Stand-in for the event type an EventSink is told of. */
public class ListenerEvent {
}
