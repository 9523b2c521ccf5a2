package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stand-in for Kotlin's SuspendLambda as the function types see it: a suspend block of one
 * argument (the coroutine scope an effect or launch hands it, unused here), callable as Func2
 * (a Function2) or SuspendBlock with (argument, continuation), as Java callers cast it.
 */
abstract class SuspendTask : Func2, SuspendBlock {
    abstract suspend operator fun invoke()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = { invoke() }
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
