package app.detail.lambdas

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holder that is only constructed with the synthetic default-constructor marker.
 */
@Suppress("unused")
class DefaultCtorMarkerHolder(
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker,
)
