/*
 * Gathers unrelated helpers in one stateless object: integer codes converted to and from
 * WorkManager enums, decoding of stored content-URI triggers, camera selection, coroutine and Koin
 * plumbing, system-property parsing, and a preference-backed cache. The cache keeps three values
 * under fixed preference keys. The primary and secondary values each pair with a companion key
 * (the value key plus "_cacheTime") holding an expiry in epoch milliseconds. Their setters store
 * the encrypted value and then call setCacheExpiry, and the expiry checks read both keys, so a
 * value without a timestamp counts as expired. The only state shared between methods lives in
 * PrefsUtil preferences.
 */
package app.util2

import android.content.ComponentCallbacks
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.i1_2
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import app.auth.ApiConfig
import app.config2.AesCipher
import app.config2.PrefsUtil
import app.text.StringUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import com.google.gson.internal.d_2
import kotlinx.coroutines.Active
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatcherExecutor
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.REUSABLE_CLAIMED
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.ClassReference

object SessionStore {
    /**
     * Suffix appended to a cache key to form the preference key that holds that entry's expiry
     * time in milliseconds.
     */
    private const val CACHE_EXPIRATION_FIELD = "_cacheTime"

    /**
     * Builds a list lazily. A null oldList returns newItem itself, not a list. An ArrayList is
     * mutated in place and returned. Any other single value becomes a new list [oldList, newItem].
     * Example: appendToList(null, "a") gives "a", then appendToList("a", "b") gives ["a", "b"].
     */
    fun appendToList(oldList: Any?, newItem: Any?): Any? {
        return when (oldList) {
            null -> newItem
            is ArrayList<*> -> {
                val list = oldList as ArrayList<Any?>
                list.add(newItem)
                list
            }
            else -> {
                val arrayList = ArrayList<Any?>(4)
                arrayList.add(oldList)
                arrayList.add(newItem)
                arrayList
            }
        }
    }

    /**
     * Non-dispatched delegates get a fresh continuation in mode 1. For a DispatchedContinuation,
     * the loop claims the slot read through DispatchedContinuation.y. An empty slot is marked
     * REUSABLE_CLAIMED and a new instance in mode 2 is built. A held CancellableContinuationImpl
     * is taken by compare-and-set.
     */
    fun obtainCancellableContinuation(delegate: Continuation<*>): CancellableContinuationImpl<*> {
        if (delegate !is DispatchedContinuation<*>) {
            return CancellableContinuationImpl(delegate, 1)
        }
        var recycledContinuation: CancellableContinuationImpl<*>?
        claim@ while (true) {
            val result = DispatchedContinuation.y
            val state = result.get(delegate)
            if (state == null) {
                result.set(delegate, REUSABLE_CLAIMED)
                recycledContinuation = null
                break
            }
            if (state is CancellableContinuationImpl<*>) {
                // The compare-and-set retries while the slot still holds the same instance. If
                // another value replaces it, the outer loop re-reads the slot.
                do {
                    if (result.compareAndSet(delegate, state, REUSABLE_CLAIMED)) {
                        recycledContinuation = state
                        break@claim
                    }
                } while (result.get(delegate) === state)
                continue
            }
            // A slot already REUSABLE_CLAIMED or holding a Throwable makes the loop spin and read
            // again. Any other value is rejected.
            if (state !== REUSABLE_CLAIMED && state !is Throwable) {
                throw IllegalStateException("Inconsistent state $state".toString())
            }
        }
        if (recycledContinuation != null) {
            val stateUpdater = CancellableContinuationImpl.x
            val obj = stateUpdater.get(recycledContinuation)
            // A recycled instance whose state is a CompletedContinuation with non-null d gets p()
            // called and is dropped for a new one. Otherwise its fields are reset and it is
            // returned.
            if (obj is CompletedContinuation<*> && obj.d != null) {
                recycledContinuation.p()
            } else {
                CancellableContinuationImpl.w.set(recycledContinuation, 536870911)
                stateUpdater.set(recycledContinuation, Active)
                return recycledContinuation
            }
        }
        return CancellableContinuationImpl(delegate, 2)
    }

    /**
     * Code 5 maps only on API 30 or later. On older devices it throws like any unknown code.
     */
    fun toNetworkType(i: Int): NetworkType {
        return when (i) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            5 -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    return NetworkType.TEMPORARILY_UNMETERED
                }
                throw IllegalArgumentException("Could not convert $i to NetworkType")
            }
            else -> throw IllegalArgumentException("Could not convert $i to NetworkType")
        }
    }

    /**
     * The expected byte layout is an int count followed by that many (UTF string, boolean) pairs.
     * Empty input yields an empty set. On an IOException the trace is printed and the triggers
     * read so far are returned. The LinkedHashSet keeps read order and collapses equal triggers.
     */
    fun deserializeUriSet(readBytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
        val output = LinkedHashSet<Constraints.ContentUriTrigger>()
        if (readBytes.isEmpty()) {
            return output
        }
        try {
            ObjectInputStream(ByteArrayInputStream(readBytes)).use { objectInputStream ->
                val size = objectInputStream.readInt()
                for (index in 0 until size) {
                    val string = objectInputStream.readUTF()
                    val readBoolean = objectInputStream.readBoolean()
                    output.add(Constraints.ContentUriTrigger(Uri.parse(string), readBoolean))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return output
    }

    /**
     * A non-negative i is an explicit id, returned only if below the camera count, else -1. A
     * negative i picks the first camera with facing 0 (back-facing) and falls back to 0. Example:
     * i = -1 with facings [1, 0] gives 1, and i = 5 with two cameras gives -1.
     */
    fun findCameraId(i: Int): Int {
        val numberOfCameras = Camera.getNumberOfCameras()
        if (numberOfCameras == 0) {
            Log.w("se.c", "No cameras!")
            return -1
        }
        val explicitId = i >= 0
        var cameraId = i
        if (!explicitId) {
            var index = 0
            while (true) {
                if (index < numberOfCameras) {
                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(index, cameraInfo)
                    if (cameraInfo.facing == 0) {
                        cameraId = index
                        break
                    }
                    index++
                } else {
                    cameraId = 0
                    break
                }
            }
        }
        return if (cameraId < numberOfCameras) {
            cameraId
        } else if (explicitId) {
            -1
        } else {
            0
        }
    }

    fun isSecondaryCacheExpired(): Boolean {
        // An empty or missing secondary value counts as expired whatever its stored timestamp
        // says.
        return if (TextUtils.isEmpty(getCachedSecondaryValue())) true else isCacheExpired("5v4629NQhg")
    }

    /**
     * Returns true when the timestamp is missing or not a valid long. Otherwise it is true only
     * once the current time passes it: a stored 1000 with now at 1001 means expired.
     */
    fun isCacheExpired(key: String): Boolean {
        val cacheTime = PrefsUtil.getPreference("$key$CACHE_EXPIRATION_FIELD")
        if (!TextUtils.isEmpty(cacheTime)) {
            val timeInMillis: Long
            val expiry: Long
            try {
                timeInMillis = Calendar.getInstance().getTimeInMillis()
                expiry = cacheTime!!.toLong()
            } catch (e: Exception) {
                return true
            }
            return timeInMillis > expiry
        }
        return true
    }

    /**
     * calendarField is a java.util.Calendar field constant. The expiry is now plus amount of that
     * field, stored as a decimal millisecond string under key + "_cacheTime".
     */
    fun setCacheExpiry(calendarField: Int, amount: Int, key: String) {
        val instance = Calendar.getInstance()
        instance.add(calendarField, amount)
        val timeInMillis = instance.getTimeInMillis()
        PrefsUtil.putPreference("$key$CACHE_EXPIRATION_FIELD", "" + timeInMillis)
    }

    fun toWorkState(i: Int): WorkInfo.State {
        return when (i) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> throw IllegalArgumentException("Could not convert $i to State")
        }
    }

    /**
     * Returns null for an empty preference. Otherwise it decodes the stored text with
     * StringUtils.decode.
     */
    fun getCachedSecondaryValue(): String? {
        val preference = PrefsUtil.getPreference("5v4629NQhg")
        return if (TextUtils.isEmpty(preference)) {
            null
        } else StringUtils.decode(preference!!, false)
    }

    fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
        // Uses the r of a DispatcherExecutor when it is non-null. Any other executor, or a null r,
        // is wrapped in a new ExecutorCoroutineDispatcherImpl.
        val toCoroutineDispatcher = (executor as? DispatcherExecutor)?.r
        return toCoroutineDispatcher ?: ExecutorCoroutineDispatcherImpl(executor)
    }

    /**
     * Inverse of toWorkState through the enum ordinal. The round trip relies on WorkInfo.State
     * ordinals following the same 0 to 5 order, for example RUNNING maps to 1 and back.
     */
    fun toWorkStateCode(state: WorkInfo.State): Int {
        return when (state.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Parses the decrypted user JSON with the app's Gson. Any parse failure is swallowed and
     * yields null, as does an empty value.
     */
    fun getUserDomainDao(): UserDomainDao? {
        try {
            val cachedUserValue = cachedUserValue
            if (!TextUtils.isEmpty(cachedUserValue)) {
                return ValdevelApp.gson.fromJson(cachedUserValue, UserDomainDao::class.java)
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun isPrimaryCacheExpired(): Boolean {
        return if (TextUtils.isEmpty(cachedPrimaryValue)) true else isCacheExpired("4XPYYCn1jQ")
    }

    fun hashLong(value: Long): Int {
        // Folds the high 32 bits into the low 32 bits. Example: 0x1_00000005 becomes 0x1_00000004
        // after the xor, which truncates to 4.
        return (value xor (value ushr 32)).toInt()
    }

    /**
     * An empty or null value is written as-is without refreshing the expiry. A non-empty value is
     * AES-encrypted and then given an expiry.
     */
    fun setSecondaryCache(str: String?) {
        if (TextUtils.isEmpty(str)) {
            PrefsUtil.putPreference("5v4629NQhg", str)
            return
        }
        PrefsUtil.putPreference("5v4629NQhg", AesCipher().encrypt(str!!))
        if ("prod" == "dev") {
            setCacheExpiry(12, 1, "5v4629NQhg")
        } else {
            // Calendar field 11 is HOUR_OF_DAY, so the entry expires three hours from now.
            setCacheExpiry(11, 3, "5v4629NQhg")
        }
    }

    /**
     * Removes every preference whose key contains the current user URL, then the user, secondary
     * and primary values together with their expiry keys.
     */
    fun clearCaches() {
        PrefsUtil.removePreferencesContaining(ApiConfig.currentUserUrl)
        PrefsUtil.removePreference("0xQ8rhWAn")
        PrefsUtil.putPreference("0xQ8rhWAn", null)
        PrefsUtil.removePreference("5v4629NQhg")
        PrefsUtil.removePreference("5v4629NQhg$CACHE_EXPIRATION_FIELD")
        setSecondaryCache(null)
        PrefsUtil.removePreference("4XPYYCn1jQ")
        PrefsUtil.removePreference("4XPYYCn1jQ$CACHE_EXPIRATION_FIELD")
        setSecondaryCache(null)
    }

    /**
     * Widens the arguments and delegates to getLongProperty. Because min and max are Ints, any
     * value that passes the range check fits back into an Int.
     */
    fun getIntProperty(name: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
        return getLongProperty(defaultValue.toLong(), minValue.toLong(), maxValue.toLong(), name).toInt()
    }

    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    /**
     * A collector of type wi.p0_2 makes the call throw its r before anything is emitted. Otherwise
     * each element of channel.u is emitted in order.
     */
    suspend fun consumeChannel(this_asFlow: FlowCollector<Any?>, channel: vi.u_2, consume: Boolean) {
        if (this_asFlow is wi.p0_2) {
            throw this_asFlow.r
        }
        try {
            val iterator = channel.u.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                this_asFlow.emit(iterator.next())
            }
        } catch (e: Throwable) {
            // When consume is set, any failure is passed to channel.d before being rethrown. A
            // CancellationException is passed as is; other errors are wrapped with the original as
            // cause.
            if (consume) {
                var cancellationException: CancellationException?
                if (e is CancellationException) {
                    cancellationException = e
                } else {
                    cancellationException = CancellationException("Channel was consumed, consumer had failed")
                    cancellationException.initCause(e)
                }
                channel.d(cancellationException)
            }
            throw e
        }
        // A normal finish with consume set calls channel.d(null).
        if (consume) {
            channel.d(null)
        }
    }

    fun resolveKoinDependency(
        owner: k2.k_2,
        qualifier: pk.a_2?,
        extrasProducer: Function0<Any>,
        reference: ClassReference,
        parameters: Function0<Any?>
    ): i1_2 {
        // Components of type ak.a_2 supply their own scope through G(). Other callbacks take the
        // scope from koin.a.d.
        val scope: rk.c_2
        if (owner is ComponentCallbacks) {
            val componentCallbacks = owner as ComponentCallbacks
            if (componentCallbacks is ak.a_2) {
                scope = componentCallbacks.G()
            } else {
                // The throw guards only the global holder jk.a_2.b. A KoinComponent's getKoin()
                // result is used directly.
                val koin: Koin = if (componentCallbacks is KoinComponent) componentCallbacks.getKoin() else jk.a_2.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                scope = koin.a.d
            }
            return d_2.l(
                scope,
                qualifier,
                extrasProducer,
                { owner },
                reference,
                parameters
            )
        }
        // Owners that are not ComponentCallbacks always resolve against the global Koin instance
        // and fail if it has not been started.
        val koin: Koin = jk.a_2.b
            ?: throw IllegalStateException("KoinApplication has not been started")
        return d_2.l(
            koin.a.d,
            qualifier,
            extrasProducer,
            { owner },
            reference,
            parameters
        )
    }

    /**
     * Reads the primary value key and decodes it with StringUtils.decode. It is null when nothing
     * is stored.
     */
    val cachedPrimaryValue: String?
        get() {
            val preference = PrefsUtil.getPreference("4XPYYCn1jQ")
            return if (TextUtils.isEmpty(preference)) {
                null
            } else StringUtils.decode(preference!!, false)
        }

    /**
     * Same pattern as setSecondaryCache. On the non-dev branch, Calendar field 5 is DATE, giving a
     * five-day expiry.
     */
    fun setPrimaryCache(str: String?) {
        if (TextUtils.isEmpty(str)) {
            PrefsUtil.putPreference("4XPYYCn1jQ", str)
            return
        }
        PrefsUtil.putPreference("4XPYYCn1jQ", AesCipher().encrypt(str!!))
        if ("prod" == "dev") {
            setCacheExpiry(12, 3, "4XPYYCn1jQ")
        } else {
            setCacheExpiry(5, 5, "4XPYYCn1jQ")
        }
    }

    /**
     * Only codes 0 and 1 are accepted. Any other code throws.
     */
    fun toOutOfQuotaPolicy(i: Int): OutOfQuotaPolicy {
        return when (i) {
            0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
            else -> throw IllegalArgumentException("Could not convert $i to OutOfQuotaPolicy")
        }
    }

    /**
     * Only codes 0 and 1 are accepted. Any other code throws.
     */
    fun toBackoffPolicy(i: Int): BackoffPolicy {
        return when (i) {
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException("Could not convert $i to BackoffPolicy")
        }
    }

    /**
     * Decrypts the stored user value. An empty preference or any decryption exception yields null
     * rather than an error.
     */
    val cachedUserValue: String?
        get() = try {
            val preference = PrefsUtil.getPreference("0xQ8rhWAn")
            if (TextUtils.isEmpty(preference)) {
                null
            } else AesCipher().decrypt(preference!!, false)
        } catch (e: Exception) {
            null
        }

    /**
     * 允许长属性使用范围和默认值进行设置。
     */
    fun getLongProperty(defaultValue: Long, minValue: Long, maxValue: Long, name: String): Long {
        // A SecurityException while reading is treated like an absent property.
        val value: String? = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }
        // The default is returned as-is, without the range check applied to parsed values.
        val result = value ?: return defaultValue
        val parsed = result.toLongOrNull(10) ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
        // Example: "0" read with a range of 1 to Int.MAX_VALUE throws here instead of being
        // clamped.
        if (parsed !in minValue..maxValue) throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$parsed'")
        return parsed
    }

}
