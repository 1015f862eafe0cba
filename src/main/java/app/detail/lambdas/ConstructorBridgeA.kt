package app.detail.lambdas

import kotlin.jvm.internal.DefaultConstructorMarker

// Only created through the synthetic default-constructor marker
class ConstructorBridgeA(marker: DefaultConstructorMarker?)
