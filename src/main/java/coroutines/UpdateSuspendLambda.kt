/*
 * Keeps a Request and, when invoked inside a coroutine, passes it to update on the holder's
 * client.
 */
package coroutines

import requests.Request

class UpdateSuspendLambda(
  @JvmField val `super`: ClientHolder,
  @JvmField val request: Request,
) {
  suspend operator fun invoke() {
    `super`.client.update(request)
  }
}
