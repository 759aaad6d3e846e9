/*
 * Groups positioned readings into square cells on a Mercator grid and keeps a running average per
 * sensor in each cell. Each record passes through addAirDataToSectors. That method range-checks
 * it, adds and announces any new sensor, and computes its cell key with getGirdMercatorPoint. It
 * then either averages the record's values, with altitude as one extra entry, into the cell's list
 * or starts a new list. The single-record entry point reports the touched cell, while the batch
 * entry point and requestAllSectors report every cell. Changing the interval clears the cache,
 * since every key depends on it.
 */
package com.selmeto.uartapplication.mapper;

import com.selmeto.uartapplication.mapper.interfaces.IAirDataToSectorCallback;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.Sensor;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorType;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AirSectorGenerator {

    /** Return the real data as sectors */
    private IAirDataToSectorCallback callback;
    /** map the SensorData data to sectors grid(key as grid corner position) */
    private Map<Vector2D, List<SensorData>> airDataSectors = new HashMap<>();
    /** grid size */
    private double intervalMeters = 150;
    /** container for all valid sensors */
    private Set<Sensor> sensorList = new HashSet<>();

    public AirSectorGenerator(IAirDataToSectorCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null without touching the cache when latitude is outside -85..85 (the negated test
     * also rejects NaN) or when the Mercator conversion gives null. The record's sensor list must
     * be non-null and mutable, since it is iterated here and briefly extended with an altitude
     * entry by the helpers.
     */
    private AirSector addAirDataToSectors(AirData airData) {

        if(!(airData.getLatitude() >= -85) || airData.getLatitude() > 85){
            return null;
        }

        Vector2D mPoint = DataUtil.latLngToMercator(airData.getLatitude(), airData.getLongitude());
        if(mPoint == null){
            return null;
        }

        boolean update = false;

        /** check if there any new sensors */
        for (SensorValue sensorValue : airData.getSensors()) {
            // Set.add returns true only for a sensor the set does not yet hold, so the callback
            // fires only when the set grows.
            if(sensorList.add(sensorValue.getSensor())) {
                update = true;
            }
        }

        if(update){
            callback.onSensorTypesChanged(sensorList);
        }

        /** find the point for mercator */
        Vector2D gridPoint = getGirdMercatorPoint(airData);
        boolean needGet = false;

        /** check if this grid is exist or not */
        Set<Map.Entry<Vector2D, List<SensorData>>> entries = airDataSectors.entrySet();
        for (Map.Entry<Vector2D, List<SensorData>> entry : entries) {
            if(gridPoint.equals(entry.getKey())){
                needGet = true;
                gridPoint = entry.getKey();
                break;
            }
        }

        if(needGet){
            /** already in cache, calculate the new average value */
            calAverageSensorData(airData, airDataSectors.get(gridPoint));
            return toAirDataSector(gridPoint, airDataSectors.get(gridPoint));
        }else{
            /** first time adding to cache */
            airDataSectors.put(gridPoint, getNewAverageSensorData(airData));
            return toAirDataSector(gridPoint, airDataSectors.get(gridPoint));
        }

    }

    /**
     * Merges one record into a cell's list. The local sensorList here is the record's own list,
     * not the field of the same name. Altitude joins as an ALTITUDE entry at position -1, so it is
     * averaged like any sensor. Matching entries update their running mean and count, and
     * unmatched ones are appended with count 1.
     */
    private void calAverageSensorData(AirData oAirData, List<SensorData> gridSensorList){
        List<SensorValue> sensorList = oAirData.getSensors();
        SensorValue altSensor = new SensorValue();
        altSensor.setSensorType(SensorType.ALTITUDE);
        altSensor.setPosition(-1);
        altSensor.setValue(oAirData.getAltitude());
        sensorList.add(altSensor);


        for (SensorValue airData : oAirData.getSensors()) {
           boolean isExist = false;
            for (SensorData oldData : gridSensorList) {
                // Matches on sensor type and position, so two sensors of the same type at different
                // positions keep separate averages.
                if(airData.getSensorType().equals(oldData.getSensorType())
                        && airData.getPosition() == oldData.getPosition()){
                    oldData.setValue(getAverage(airData.getValue(),  oldData.getValue(), oldData.getCount()));
                    oldData.countInc();
                    isExist = true;
                    break;
                }
            }
            if(!isExist){
                SensorData newSensor = new SensorData(airData);
                gridSensorList.add(newSensor);
            }
        }
        // Takes the temporary altitude entry back out so it does not stay in the caller's record.
        sensorList.remove(altSensor);
    }

    private List<SensorValue> convertSensorList(List<SensorData> dataList){
        List<SensorValue> arrayList = new ArrayList<>();
        arrayList.addAll(dataList);
        return arrayList;
    }

    private List<AirSector> getAllAirDataSector(){
        List<AirSector> res = new ArrayList<>();

        Set<Map.Entry<Vector2D, List<SensorData>>> entries = airDataSectors.entrySet();
        for (Map.Entry<Vector2D, List<SensorData>> entry : entries) {
            res.add(new AirSector(entry.getKey().x, entry.getKey().y, intervalMeters, entry.getValue()));
        }
        return res;
    }

    /**
     * Running mean where count is the number of values already averaged: an old value of 20 with
     * count 3 and a new value of 24 give (60 + 24) / 4 = 21.
     */
    private double getAverage(double newValue, double oldValue, int count){
        return (oldValue * count + newValue) / (count + 1);
    }


    /**
     * Snaps a position to the corner of its cell that lies farthest from the Mercator origin, so
     * no key is zero on either axis while the interval is non-zero. Each axis truncates toward
     * zero and then moves one interval further out. With interval 150, x = 320 gives count 2 and
     * key 450, and x = -320 gives -450.
     */
    private Vector2D getGirdMercatorPoint(AirData sourceData){
        Vector2D mPoint = DataUtil.latLngToMercator(sourceData.getLatitude(), sourceData.getLongitude());
        if(mPoint == null){
            return null;
        }
        Vector2D gridPoint = new Vector2D();
        int gridCountX = (int) (mPoint.x / intervalMeters);
        int gridCountY = (int) (mPoint.y / intervalMeters);

        // A count of 0 covers both sides of the origin (-150 < x < 150 at the default size), so
        // the sign of the longitude picks the cell: x = 100 with a positive longitude gives 150.
        if (gridCountX == 0) {
                if (sourceData.getLongitude() < 0) {
                    gridPoint.x = -intervalMeters;
                } else {
                    gridPoint.x = intervalMeters;
                }
            } else if (gridCountX < 0) {
                gridPoint.x = (gridCountX - 1) * intervalMeters;
            } else {
                gridPoint.x = (gridCountX + 1) * intervalMeters;
            }


        // Same rule as x, with the sign of the latitude deciding the cell next to the origin.
        if (gridCountY == 0) {
            if (sourceData.getLatitude() < 0) {
                gridPoint.y = -intervalMeters;
            } else {
                gridPoint.y = intervalMeters;
            }
        } else if (gridCountY < 0) {
            gridPoint.y = (gridCountY - 1) * intervalMeters;
        } else {
            gridPoint.y = (gridCountY + 1) * intervalMeters;
        }
        return gridPoint;
    }

    /**
     * Builds a cell's first list from one record: every sensor value plus the altitude entry, each
     * wrapped as SensorData with count 1. The altitude entry sits in the record's list only while
     * the copies are made.
     */
    private List<SensorData> getNewAverageSensorData(AirData airData) {
        SensorValue altSensor = new SensorValue();
        altSensor.setSensorType(SensorType.ALTITUDE);
        altSensor.setPosition(-1);
        altSensor.setValue(airData.getAltitude());
        airData.getSensors().add(altSensor);

        List<SensorData> res = new ArrayList<>();

        for (SensorValue sensorValue : airData.getSensors()) {
            res.add(new SensorData(sensorValue));
        }
        airData.getSensors().remove(altSensor);

        return res;
    }

    private void notifyGridDatasChanged(List<AirSector> dataList){
        // Reporting is skipped when no callback was given.
        if (callback == null) return;
        callback.onGirdDatasRequested(dataList);
    }

    private void notifyGridFinished(AirSector data){
        if (callback == null) return;
        callback.onGridDataUpdate(data);
    }

    /**
     * The sector keeps this list itself rather than a copy, so later averaging into the cell shows
     * through sectors already reported.
     */
    private AirSector toAirDataSector(Vector2D key, List<SensorData> value){
        return new AirSector(key.x, key.y, intervalMeters, value);
    }

    /**
     * Adds one record to its grid sector and reports the updated sector.
     */
    public void addAirData(AirData data){
        // A record rejected by the latitude or projection checks reaches onGridDataUpdate as null.
        notifyGridFinished(addAirDataToSectors(data));
    }

    /**
     * Merges every record first and discards the per-cell results, then reports all cells in one
     * call.
     */
    public void addAirData(List<AirData> dataSet){
        for (AirData airData : dataSet) {
            addAirDataToSectors(airData);
        }
        notifyGridDatasChanged(getAllAirDataSector());
    }

    public void clearCacheData(){
        airDataSectors.clear();
        sensorList.clear();
    }

    /**
     * Returns nothing; it pushes the current sensor set to the callback, which must be non-null
     * here because this path has no null check.
     */
    public void getAllSensors(){
        callback.onSensorTypesChanged(sensorList);
    }

    /**
     * Reports all cached sectors.
     */
    public void requestAllSectors(){
        notifyGridDatasChanged(getAllAirDataSector());
    }

    /**
     * Clears cached cells and sensors because every key is a multiple of the interval, so keys
     * built with the old size would not line up with new ones.
     */
    public void setIntervalMeters(double meters) {
        this.intervalMeters = meters;
        clearCacheData();
    }

}
