/*
 * Stand-in for Compose's Recomposer. A state write reaches it as an apply
 * notification; its loop (started by RecomposerLifecycleObserver on ON_CREATE) then waits until it
 * is not paused and the frame latch is open, and runs a new pass of every composition it holds.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

class RecomposeRunner(effectCoroutineContext: CoroutineContext, private val clock: PausableFrameClock) : CompositionParent() {
    @JvmField
    val stateLock = Any()

    @JvmField
    var paused = false

    private val effectJob = Job(effectCoroutineContext[Job])
    private val effectContext = TaskContext(effectCoroutineContext + effectJob)
    private var resumeContinuation: PendingContinuation? = null
    private var workContinuation: CancellableContinuation<Any?>? = null
    private var loopJob: Job? = null
    private var workPending = false
    private val compositions = ArrayList<ContentComposition>()
    private val applyObserver = Runnable { invalidate() }

    init {
        SnapshotState.registerApplyObserver(applyObserver)
    }

    override fun effectContext(): TaskContext = effectContext

    override fun register(composition: ContentComposition) {
        synchronized(stateLock) { compositions += composition }
    }

    override fun unregister(composition: ContentComposition) {
        synchronized(stateLock) { compositions -= composition }
    }

    /** State changed: the loop runs a new pass at its next frame. */
    fun invalidate() {
        val work = synchronized(stateLock) {
            workPending = true
            workContinuation.also { workContinuation = null }
        }
        work?.resume(Unit)
    }

    /** The continuation the paused loop waits in, taken once (call with stateLock held). */
    fun takeResumeContinuation(): PendingContinuation? = resumeContinuation.also { resumeContinuation = null }

    /** Stops the loop, cancels the effects and disposes the compositions. */
    fun cancel() {
        SnapshotState.unregisterApplyObserver(applyObserver)
        val held = synchronized(stateLock) { ArrayList(compositions).also { compositions.clear() } }
        held.forEach { it.dispose() }
        effectJob.cancel()
        loopJob?.cancel()
    }

    suspend fun runRecomposeAndApplyChanges() {
        loopJob = kotlin.coroutines.coroutineContext[Job]
        while (true) {
            awaitWork()
            awaitUnpaused()
            clock.awaitFrame()
            val current = synchronized(stateLock) {
                workPending = false
                ArrayList(compositions)
            }
            current.forEach { it.recompose() }
        }
    }

    private suspend fun awaitWork() {
        suspendCancellableCoroutine<Any?> { continuation ->
            val now = synchronized(stateLock) {
                if (workPending) true else {
                    workContinuation = continuation
                    false
                }
            }
            if (now) continuation.resume(Unit)
        }
    }

    private suspend fun awaitUnpaused() {
        suspendCancellableCoroutine<Any?> { continuation ->
            val now = synchronized(stateLock) {
                if (paused) {
                    resumeContinuation = PendingContinuation(continuation)
                    false
                } else true
            }
            if (now) continuation.resume(Unit)
        }
    }
}

/** Stand-in for Compose's PausableMonotonicFrameClock: a frame waits until the latch is open. */
class PausableFrameClock {
    @JvmField
    val latch = FrameLatch()

    suspend fun awaitFrame() {
        suspendCancellableCoroutine<Any?> { continuation ->
            val now = synchronized(latch.lock) {
                if (latch.open) true else {
                    @Suppress("UNCHECKED_CAST")
                    (latch.awaiters as MutableList<Any?>).add(PendingContinuation(continuation))
                    false
                }
            }
            if (now) continuation.resume(Unit)
        }
    }
}

/** Stand-in for the window recomposer's ON_CREATE block: runs the recompose loop, then stops observing. */
class LaunchedBlock(
    @Suppress("unused") private val scope: Holder,
    private val runner: RecomposeRunner,
    private val source: LifecycleHost,
    private val observer: LifecycleEventListener,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            runner.runRecomposeAndApplyChanges()
        } finally {
            source.lifecycle.removeObserver(observer)
        }
    }
}
