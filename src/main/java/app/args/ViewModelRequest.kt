package app.args

import android.os.Bundle
import androidx.lifecycle.s1_2
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.params.b_2
import androidx.lifecycle.ViewModelStoreOwner as KoinScope
import kotlin.reflect.KClass

/**
 * Only viewModelClass and owner are required; qualifier, parameters, arguments and factory default
 * to null.
 */
class ViewModelRequest(
    val viewModelClass: KClass<Any>,
    val qualifier: KoinQualifier? = null,
    val parametersProducer: (() -> b_2)? = null,
    val arguments: Bundle? = null,
    val owner: s1_2,
    val factory: KoinScope? = null,
)
