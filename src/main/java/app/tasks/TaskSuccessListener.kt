/*
 * Passes the task result, which may be null, to action and drops action's return value.
 */
package app.tasks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success handed to [action] (the screen's callback); [kind] names the caller's step.
 */
class TaskSuccessListener(val kind: Int, val action: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}
