/*
 * Keeps an ActionRequest and, when invoked inside a coroutine, passes it to process on the
 * holder's client.
 */
package coroutines

import requests.ActionRequest

class ProcessSuspendLambda(
  @JvmField val `super`: ClientHolder,
  @JvmField val request: ActionRequest,
) {
  suspend operator fun invoke() {
    `super`.client.process(request)
  }
}
