package app.grid;

/** The records' view model as the emoji pager keeps it. */
public interface IconLoader extends app.viewmodel.IconLoader {
}
