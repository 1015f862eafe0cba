/*
 * Maps any Context to an empty list without reading it, and shares one instance so callers need
 * not allocate their own.
 */
package lambdas

import android.content.Context

class EmptyListLambda : Function1<Context, List<String>> {
  override fun invoke(context: Context): List<String> = emptyList()

  companion object {
    @JvmField
    val instance: EmptyListLambda = EmptyListLambda()
  }
}
