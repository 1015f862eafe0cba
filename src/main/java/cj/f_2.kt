package cj

/**
 * Returns a [j_2] instance
 * starting with the specified id.
 */
class f_2 : (Long, j_2?) -> j_2 {
    /**
     * prev becomes the new node's predecessor; the third argument always starts at 0.
     */
    override fun invoke(id: Long, prev: j_2?): j_2 {
        // Reads i_2 so that its static state is initialized
        i_2.a
        return j_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val r = f_2()
    }
}
