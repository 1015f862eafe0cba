/*
 * A callable that, when invoked inside a coroutine, suspends on the holder's client fetch and
 * returns its result.
 */
package coroutines

class FetchSuspendLambda(
  @JvmField val `super`: ClientHolder,
) {
  suspend operator fun invoke(): Any? = `super`.client.fetch()
}
