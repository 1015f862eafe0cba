/*
 * Gives Java and non-suspending callers one object for starting coroutine work. launch runs the
 * block under kotlinx.coroutines.runBlocking on the calling thread and returns its value;
 * launchBlocking, runBlocking and execute only forward to launch, so a change to launch reaches
 * all four. runIn and runWithContext forward to withContext and must be called from a coroutine,
 * and async and awaitAll wrap the library calls of the same names.
 */
package coroutine

import android.os.Parcel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutine blocks for code outside a coroutine. launch and its other names block the
 * calling thread until the block ends (so callers read its results right after); runIn and
 * runWithContext switch the context of the calling coroutine.
 */
object CoroutineLauncher {

    /** Runs the block and waits for it, returning its result. */
    @JvmStatic
    fun <T> launch(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)

    /**
     * An exception thrown in the block is rethrown here to the caller, as runBlocking does.
     */
    @JvmStatic
    fun <T> launchBlocking(block: suspend CoroutineScope.() -> T): T = launch(block)

    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = launch(block)

    @JvmStatic
    fun <T> execute(block: suspend CoroutineScope.() -> T): T = launch(block)

    /** Runs the block in the given context and returns its result. */
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** Starts the block in scope and gives back its Deferred. */
    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = scope.async(block = block)

    /** Waits for all the deferred values. */
    suspend fun <T> awaitAll(deferreds: Collection<Deferred<T>>): List<T> = deferreds.awaitAll()

    /** A BigDecimal written to the parcel as a Serializable, or null. */
    @JvmStatic
    fun readBigDecimal(parcel: Parcel): BigDecimal? = parcel.readSerializable() as BigDecimal?
}
