package app.category;

/** The Others filter's categories, in the order of the spinner's entries; ALL shows every icon. */
public enum EmojiCategory {
    ALL,
    EMOTIONS,
    GESTURES,
    EVENTS,
    FUN,
    OBJECTS,
    OTHER
}
