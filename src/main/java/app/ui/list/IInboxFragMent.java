package app.ui.list;

/**
 * The screen an inbox list belongs to (InboxFragment).
 */
public interface IInboxFragMent {
}
