/*
 * Exposes the two dimension ids as static fields, so callers read them here instead of from R
 * directly.
 */
package app.resources8;

import id.fendador.miterio.R;

/** Dimension ids of the blog highlight dialog (dimens are not pinned, so they come from R). */
public abstract class DimenRes {
    public static int blogHighlightPageMargin = R.dimen.blogHighlightPageMargin;
    public static int blogHighlightOffset = R.dimen.blogHighlightOffset;
}
