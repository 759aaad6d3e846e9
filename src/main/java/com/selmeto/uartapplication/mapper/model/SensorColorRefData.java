/*
 * Holds a sensor type code with an id and a minimum and maximum value, through plain getters and
 * setters that do not check that min is below max.
 */
package com.selmeto.uartapplication.mapper.model;

public class SensorColorRefData {
    /** Unique identifier */
    private Long id;
    /** Sensor type code. */
    private int code;
    /** Sensor max value. */
    private double max;
    /** Sensor min value. */
    private double min;

    public SensorColorRefData() {
    }

    /**
     * Takes max before min.
     */
    public SensorColorRefData(Long id, int code, double max, double min) {
        this.id = id;
        this.code = code;
        this.max = max;
        this.min = min;
    }

    public int getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }
}
