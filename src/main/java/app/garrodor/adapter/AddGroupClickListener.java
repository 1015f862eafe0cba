package app.garrodor.adapter;

/**
 * Marks the screen that hosts a favourites list (FavoriteAdapter's owner).
 */
public interface AddGroupClickListener {
}
