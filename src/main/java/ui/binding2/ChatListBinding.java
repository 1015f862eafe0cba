/*
 * Holds the RecyclerView of a chat list screen.
 */
package ui.binding2;

import androidx.recyclerview.widget.RecyclerView;

import ui.ViewBindingContract;

public final class ChatListBinding implements ViewBindingContract {
    public ChatListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
