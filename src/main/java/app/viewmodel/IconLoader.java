package app.viewmodel;

/** Marks the view model that supplies the records an icon list shows. */
public interface IconLoader {
}
