/*
 * Binds RefreshParams to a holder, so that invoking it suspends on the client's refresh call with
 * those params.
 */
package coroutines

import requests.RefreshParams

class RefreshSuspendLambda(
  @JvmField val `super`: ClientHolder,
  @JvmField val params: RefreshParams,
) {
  suspend operator fun invoke() {
    `super`.client.refresh(params)
  }
}
