package app.home.ui;

/** The screen that shows the blog highlights (the home); BlogClickListener casts it back to the fragment. */
public interface BlogHost {
}
