/*
 * Exposes FragmentContentPublicSearchBinding.bind as a View-to-binding function object through one
 * shared instance.
 */
package app.publicsearch

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentContentPublicSearchBinding

class PublicSearchBindFunction
    : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentContentPublicSearchBinding {
    override fun invoke(p1: @JvmSuppressWildcards View): @JvmSuppressWildcards FragmentContentPublicSearchBinding =
        FragmentContentPublicSearchBinding.bind(p1)

    companion object {
        val instance = PublicSearchBindFunction()
    }
}
