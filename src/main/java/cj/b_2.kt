/*
 * Throwable callback that ignores the throwable and calls s.e(t.s), preceded by d_2.h.set(s, t.s)
 * when r is not zero.
 */
package cj

class b_2(
    @JvmField val s: d_2,
    @JvmField val t: c_2,
    @JvmField val r: Int,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (r) {
            0 -> s.e(t.s)
            else -> {
                d_2.h.set(s, t.s)
                s.e(t.s)
            }
        }
    }
}
