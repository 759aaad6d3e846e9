/*
 * Describes one grid cell for map display: its four corners and its center as latitude and
 * longitude, plus the cell's live sensor list. The constructor takes the key corner from
 * AirSectorGenerator. It builds the other three corners by stepping one interval toward the origin
 * on x, on y or on both, and converts each with DataUtil.mercatorToLatLng.
 */
package com.selmeto.uartapplication.mapper.model;

import com.google.android.gms.maps.model.LatLng;
import com.selmeto.uartapplication.mapper.util.DataUtil;

import java.util.ConcurrentModificationException;
import java.util.List;

public class AirSector {
    private LatLng centerPoint;
    private LatLng[] points;
    private List<SensorData> sensors;
    private List<SensorAverage> sensorAverages;

    public AirSector(double mX, double mY, double interval, List<SensorData> values){
        points = new LatLng[4];
        sensors = values;

        LatLng centerA = DataUtil.mercatorToLatLng(mX, mY);
        LatLng centerB = DataUtil.mercatorToLatLng(mX> 0? mX- interval: mX + interval, mY);
        LatLng centerC = DataUtil.mercatorToLatLng(mX> 0? mX- interval: mX + interval, mY> 0? mY- interval: mY + interval);
        LatLng centerD = DataUtil.mercatorToLatLng(mX, mY> 0? mY- interval: mY + interval);
        // The center is the midpoint of the opposite corners A and C in latitude and longitude.
        centerPoint = new LatLng((centerA.latitude + centerC.latitude) / 2, (centerA.longitude + centerC.longitude) / 2);

        // Orders corners the same way in every quadrant: lowest x and y first, then lowest x with
        // highest y, then highest x and y, then highest x with lowest y. In the first quadrant A
        // is the highest corner and C the lowest, so the order is C, B, A, D.
        if(mX > 0 && mY > 0){
            points[0] = centerC;
            points[1] = centerB;
            points[2] = centerA;
            points[3] = centerD;
        }else if(mX < 0 && mY > 0){
            points[0] = centerD;
            points[1] = centerA;
            points[2] = centerB;
            points[3] = centerC;
        }else if(mX < 0 && mY < 0){
            points[0] = centerA;
            points[1] = centerD;
            points[2] = centerC;
            points[3] = centerB;
        }else if(mX > 0 && mY < 0){
            points[0] = centerB;
            points[1] = centerC;
            points[2] = centerD;
            points[3] = centerA;
        }else{
            points[0] = centerC;
            points[1] = centerB;
            points[2] = centerA;
            points[3] = centerD;
        }
    }

    /**
     * Compares only the center point; the sensor lists play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || !(obj instanceof AirSector)) return false;

        AirSector as = (AirSector) obj;
        if (!as.centerPoint.equals(this.centerPoint)) return false;

        return true;
    }

    public LatLng getCenterPoint() {
        return centerPoint;
    }

    public LatLng[] getPoints() {
        return points;
    }

    /**
     * Returns Double.MIN_VALUE when no entry matches, or when the shared list changes during the
     * scan and the iterator throws ConcurrentModificationException.
     */
    public double getSensor(Sensor sensor){
        try{
            for (SensorData data : sensors) {
                if(data.equals(sensor)){
                    return data.getValue();
                }
            }
        } catch (ConcurrentModificationException e){

        }

        return Double.MIN_VALUE;
    }

    /**
     * Returns an empty string when no entry matches.
     */
    public String getSensorString(Sensor sensor){
        for (SensorValue data : sensors) {
            if(data.equals(sensor)){
                return data.getDisValue();
            }
        }

        return "";
    }

    public List<SensorData> getSensors() {
        return sensors;
    }

    public void setSensors(List<SensorData> sensors) {
        this.sensors = sensors;
    }

    public List<SensorAverage> getSensorAverages() {
        return sensorAverages;
    }

    public void setSensorAverages(List<SensorAverage> sensorAverages) {
        this.sensorAverages = sensorAverages;
    }
}
