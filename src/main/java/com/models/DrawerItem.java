package com.models;

/**
 * One row of the navigation drawer: its title, its icon's drawable id and a key.
 */
public class DrawerItem {

    private String title;
    private int icon;
    private String key;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
