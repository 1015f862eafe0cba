/*
 * Keeps a Uri so that a later suspending invocation can pass it to openUri on the holder's client.
 */
package coroutines

import android.net.Uri

class OpenUriSuspendLambda(
  @JvmField val `super`: ClientHolder,
  @JvmField val uri: Uri,
) {
  suspend operator fun invoke() {
    `super`.client.openUri(uri)
  }
}
