package app.wrap

/** The draft use case that RetributionProvider implements over the draft/favourite repository. */
interface DraftRepository
