// Stand-in for sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem (BottomMenu).
package sakura.bottommenulibrary.bottompopfragmentmenu;

public class MenuItem {
    final String text;

    public MenuItem(String text) {
        this.text = text;
    }
}
