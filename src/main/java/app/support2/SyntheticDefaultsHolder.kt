package app.support2

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; only built through the marker constructor.
class SyntheticDefaultsHolder(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
