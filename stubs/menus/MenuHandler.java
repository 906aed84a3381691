package menus;

/** Stand-in for androidx.core.view.MenuProvider under the name the menu handler implements. */
public interface MenuHandler extends androidx.core.view.MenuProvider {
}
