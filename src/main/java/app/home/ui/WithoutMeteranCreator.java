package app.home.ui;

/** The screen the service tiles report to (the home); ServiceClickListener casts it back to the fragment. */
public interface WithoutMeteranCreator {
}
