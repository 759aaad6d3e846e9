/*
 * Holds the display settings for one sensor range: a sensor name, a sensor type, a colour code
 * string, an integer start and end, and four drawables. It is a plain mutable holder with no
 * logic. The short constructor sets only the type and colour, while the long one fills every field
 * at once.
 */
package com.selmeto.uartapplication.model;

import android.graphics.drawable.Drawable;

public class RangeDetailsData {
    /**
     * The string fields start as empty strings, so an object built with the two-argument
     * constructor returns "" from getSensorName rather than null.
     */
    private String sensorName = "";
    private String sensorType = "";
    private String colorCode = "";
    /**
     * The range bounds are stored exactly as given. They stay 0 and the drawables stay null when
     * the two-argument constructor is used.
     */
    private int startRange;
    private int endRange;
    private Drawable placeDrawable;
    private Drawable personDrawable;
    private Drawable cardDrawable;
    private Drawable mainDrawable;

    /**
     * Fills only type and colour, for entries that need no range or images.
     */
    public RangeDetailsData(String sensorType, String colorCode) {
        this.sensorType = sensorType;
        this.colorCode = colorCode;
    }

    /**
     * Stores the drawable references as passed, so the caller and this object share the same
     * Drawable instances.
     */
    public RangeDetailsData(String sensorName, String sensorType, String colorCode, int startRange, int endRange, Drawable placeDrawable, Drawable personDrawable, Drawable cardDrawable, Drawable mainDrawable) {
        this.sensorName = sensorName;
        this.sensorType = sensorType;
        this.colorCode = colorCode;
        this.startRange = startRange;
        this.endRange = endRange;
        this.placeDrawable = placeDrawable;
        this.personDrawable = personDrawable;
        this.cardDrawable = cardDrawable;
        this.mainDrawable = mainDrawable;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public int getStartRange() {
        return startRange;
    }

    public void setStartRange(int startRange) {
        this.startRange = startRange;
    }

    public int getEndRange() {
        return endRange;
    }

    public void setEndRange(int endRange) {
        this.endRange = endRange;
    }

    public Drawable getPlaceDrawable() {
        return placeDrawable;
    }

    public void setPlaceDrawable(Drawable placeDrawable) {
        this.placeDrawable = placeDrawable;
    }

    public Drawable getPersonDrawable() {
        return personDrawable;
    }

    public void setPersonDrawable(Drawable personDrawable) {
        this.personDrawable = personDrawable;
    }

    public Drawable getCardDrawable() {
        return cardDrawable;
    }

    public void setCardDrawable(Drawable cardDrawable) {
        this.cardDrawable = cardDrawable;
    }

    public Drawable getMainDrawable() {
        return mainDrawable;
    }

    public void setMainDrawable(Drawable mainDrawable) {
        this.mainDrawable = mainDrawable;
    }

}
