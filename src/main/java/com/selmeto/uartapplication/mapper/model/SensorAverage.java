/*
 * Holds a parameter's name, a running sum and sample count, a stored average and a timestamp.
 * Nothing here keeps average in step with sum and count; whoever adds a sample sets all three, and
 * in int arithmetic a sum of 25 over count 2 gives 12.
 */
package com.selmeto.uartapplication.mapper.model;

/**
 * Running integer average of one named parameter in a grid cell.
 */
public class SensorAverage {
    private String name;
    private int sum;
    private int count;
    private int average;
    private String timestamp;

    public SensorAverage() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * The only step that changes count by one; sum and average are left as they are.
     */
    public void countIncrement() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
