/*
 * Pairs a Uri with an InputEvent and, when invoked inside a coroutine, passes both to sendEvent on
 * the holder's client.
 */
package coroutines

import android.net.Uri
import android.view.InputEvent

class SendEventSuspendLambda(
  @JvmField val `super`: ClientHolder,
  @JvmField val uri: Uri,
  @JvmField val event: InputEvent,
) {
  suspend operator fun invoke() {
    `super`.client.sendEvent(uri, event)
  }
}
