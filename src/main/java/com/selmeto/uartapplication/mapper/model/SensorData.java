/*
 * Copies a SensorValue and adds a count of readings averaged into its value; the constructor
 * starts the count at 1, and AirSectorGenerator uses it as the weight of the current mean.
 */
package com.selmeto.uartapplication.mapper.model;

public class SensorData extends SensorValue {

    /** number of values averaged into this sensor */
    private int count = 0;

    public SensorData(SensorValue sensor){
        this.setSensorType(sensor.getSensorType());
        this.setPosition(sensor.getPosition());
        this.setValue(sensor.getValue());
        this.setName(sensor.getName());
        this.setTimestamp(sensor.getTimestamp());
        countInc();
    }

    public void countInc(){
        count ++;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
