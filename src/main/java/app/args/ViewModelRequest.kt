/*
 * Groups a view model class, an optional Koin qualifier, an optional function producing a
 * ParametersHolder, an optional Bundle, a required ViewModelStore and an optional
 * ViewModelStoreOwner; every optional one defaults to null.
 */
package app.args

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ViewModelRequest(
    val viewModelClass: KClass<Any>,
    val qualifier: KoinQualifier? = null,
    val parametersProducer: (() -> ParametersHolder)? = null,
    val arguments: Bundle? = null,
    val owner: ViewModelStore,
    val factory: ViewModelStoreOwner? = null,
)
