/*
 * Callback interface; FavoriteAdapter passes each tapped row's favourite to it.
 */
package app.garrodor.adapter;

/**
 * The screen that hosts a favourites list (FavoriteAdapter's owner); told of the favourite tapped.
 */
public interface AddGroupClickListener {
    void onFavoriteClick(Object favorite);
}
