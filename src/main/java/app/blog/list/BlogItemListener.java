package app.blog.list;

/** The screen a BlogListAdapter belongs to; BlogClickListener opens a post's detail through it. */
public interface BlogItemListener {
}
