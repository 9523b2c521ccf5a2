package unnamed;

/*
 * Stand-in for the () -> Unit callback that androidx.activity's FullyDrawnReporter (TaskQueue here)
 * is built with, to report the activity fully drawn.
 */
public interface DisposeHandle extends kotlin.jvm.functions.Function0<Object> {
}
