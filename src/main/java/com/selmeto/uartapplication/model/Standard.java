package com.selmeto.uartapplication.model;

/**
 * One air-quality standard's limit for a parameter: the standard's name, the limit and its unit,
 * all as shown.
 */
public class Standard {
    private String name;
    /**
     * Kept as text exactly as shown; nothing here parses it, so a non-numeric limit is stored
     * unchanged.
     */
    private String value;
    private String unit;

    public Standard() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
