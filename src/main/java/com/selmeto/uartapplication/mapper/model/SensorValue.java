package com.selmeto.uartapplication.mapper.model;

/**
 * One named reading of a sensor. Equality is that of Sensor, by type alone.
 */
public class SensorValue extends Sensor implements Cloneable {

    /** Double.MIN_VALUE marks a missing reading */
    private double value;
    private String name;
    private String timestamp;

    public SensorValue() {
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The value as shown: "N/A" when missing, whole numbers without a decimal part.
     */
    public String getDisValue() {
        // Exact compare with the marker, so a real reading of that tiny value also shows N/A.
        if (value == Double.MIN_VALUE) {
            return "N/A";
        }
        // Infinity equals its own rint, so it is excluded and prints as Infinity; NaN fails the
        // compare. Example: 21.0 shows as 21 and 21.5 as 21.5.
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * The sensor identity of this reading, without the value.
     */
    public Sensor getSensor() {
        // A new Sensor on each call, carrying only type and position.
        return new Sensor(getSensorType(), getPosition());
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the name and timestamp strings.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
