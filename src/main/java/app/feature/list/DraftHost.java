package app.feature.list;

/** The screen a DraftAdapter lists drafts for (DraftFragment); a row click navigates from it. */
public interface DraftHost {
}
