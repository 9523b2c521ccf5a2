/*
 * Final fields here; Compose's AnimationState updates them while it runs.
 */
package unnamed;

/* Stand-in for Compose animation's AnimationState: value, velocity vector, frame times, running. */
public final class AnimationState {
    public final TwoWayConverter typeConverter;
    public final Object value;
    public final Object velocity;
    public final long lastFrameTime;
    public final long finishedTime;
    public final boolean running;

    public AnimationState(TwoWayConverter typeConverter, Object value, Object velocity, long lastFrameTime, long finishedTime, boolean running) {
        this.typeConverter = typeConverter;
        this.value = value;
        this.velocity = velocity;
        this.lastFrameTime = lastFrameTime;
        this.finishedTime = finishedTime;
        this.running = running;
    }
}
