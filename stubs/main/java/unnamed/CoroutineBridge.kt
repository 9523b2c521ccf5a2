/* Part of the Compose stand-in: adapters from the renamed coroutine types to real kotlinx.coroutines. */
@file:JvmName("CoroutineBridge")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** The real context a renamed context stands for. */
fun realContext(context: Any?): CoroutineContext = when (context) {
    null -> EmptyCoroutineContext
    is CoroutineContext -> context
    is EmptyContext -> EmptyCoroutineContext
    is NonCancellable -> kotlinx.coroutines.NonCancellable
    is WrappedCoroutineContext -> context.context
    is CoroutineScope -> context.coroutineContext
    else -> throw IllegalArgumentException("not a coroutine context: $context")
}

/** The real scope a renamed scope or context stands for. */
fun realScope(scope: Any?): CoroutineScope = when (scope) {
    is CoroutineScope -> scope
    else -> CoroutineScope(realContext(scope))
}

/**
 * Calls a suspend function value of two arguments, a Function2:
 * it gets the caller's continuation and may suspend.
 */
suspend fun invokeSuspending(block: Any, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> Lambdas.invoke2(block, receiver, continuation) }

/** launch: context and start as given, the block a suspend function of the scope. */
fun launchBlock(scope: Any?, context: Any?, block: Any, start: CoroutineStart): TaskJob =
    TaskJob(realScope(scope).launch(realContext(context), start) { invokeSuspending(block, this) })
