/*
 * A plain holder for one app row. Name, icon and package are fixed at construction; the selected
 * flag is the only field that can change afterwards, through setSelected.
 */
package com.symetix.vpn.proxy.master.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the proxied-apps list: its name, icon, package and whether it is chosen.
 */
public class Model {
    private final String itemName;
    private final Drawable icon;
    private final String packages;
    /**
     * Mutable, so a row's checked state can change without building a new item.
     */
    private boolean selected;

    public Model(String itemName, Drawable icon, String packages, boolean selected) {
        this.itemName = itemName;
        this.icon = icon;
        this.packages = packages;
        this.selected = selected;
    }

    public String getItemName() {
        return itemName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackages() {
        return packages;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
