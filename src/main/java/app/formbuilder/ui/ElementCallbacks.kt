/*
 * A one-argument function object whose invoke returns without any effect for every case index. The
 * companion holds ten shared instances, indexes 0 to 9, which can be passed wherever a callback
 * taking one nullable argument is required.
 */
package app.formbuilder.ui

class ElementCallbacks(
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Index 9, used by the fallback instance, and any other index outside 0 to 8 reach else,
        // which also just returns.
        when (caseIndex) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            4 -> return
            5 -> return
            6 -> return
            7 -> return
            8 -> return
            else -> return
        }
    }

    companion object {
        val editTextAction: ElementCallbacks = ElementCallbacks(0)
        val mapAction: ElementCallbacks = ElementCallbacks(1)
        val listAction: ElementCallbacks = ElementCallbacks(2)
        val secondMapAction: ElementCallbacks = ElementCallbacks(3)
        val firstElementAction: ElementCallbacks = ElementCallbacks(4)
        val secondElementAction: ElementCallbacks = ElementCallbacks(5)
        val thirdElementAction: ElementCallbacks = ElementCallbacks(6)
        val fourthElementAction: ElementCallbacks = ElementCallbacks(7)
        val formAction: ElementCallbacks = ElementCallbacks(8)
        val elementFallbackAction: ElementCallbacks = ElementCallbacks(9)
    }
}
