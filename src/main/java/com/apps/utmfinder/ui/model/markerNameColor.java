/*
 * Pairs a marker name with a color string in two public mutable fields.
 */
package com.apps.utmfinder.ui.model;

public class markerNameColor {

    public String markerName_;
    public String color_;

    public markerNameColor(String markerName_, String color_) {
        this.markerName_ = markerName_;
        this.color_ = color_;
    }

}
