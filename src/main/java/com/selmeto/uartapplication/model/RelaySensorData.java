/*
 * Gives one process-wide place where components hand each other LiveData channels for sensor
 * readings, history, estimations, temperature and connection state. getInstance creates the single
 * instance on its first call. Every channel field is null until a setter installs one, so a
 * component must call the setter before others can get and observe that channel. Replacing a
 * channel swaps the reference only, and observers already attached to the old LiveData stay on it.
 */
package com.selmeto.uartapplication.model;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class RelaySensorData {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RelaySensorData sInstance = null;
    /**
     * Each LiveData field below starts null, and its getter returns null until the matching setter
     * runs.
     */
    private MutableLiveData<ArrayList<String>> liveData;
    private MutableLiveData<ArrayList<String>> dataHistoryLiveData;
    private MutableLiveData<ArrayList<String>> dataHistoryAllParameters;
    private MutableLiveData<Boolean> connectionLiveData;
    private MutableLiveData<ArrayList<String>> estimationLiveData;
    private MutableLiveData<String> tempLiveData;

    public MutableLiveData<String> getTempLiveData() {
        return tempLiveData;
    }

    public void setTempLiveData(MutableLiveData<String> tempLiveData) {
        this.tempLiveData = tempLiveData;
    }

    public MutableLiveData<ArrayList<String>> getEstimationLiveData() {
        return estimationLiveData;
    }

    public void setEstimationLiveData(MutableLiveData<ArrayList<String>> estimationLiveData) {
        this.estimationLiveData = estimationLiveData;
    }

    public MutableLiveData<ArrayList<String>> getDataHistoryAllParameters() {
        return dataHistoryAllParameters;
    }

    public void setDataHistoryAllParameters(MutableLiveData<ArrayList<String>> dataHistoryAllParameters) {
        this.dataHistoryAllParameters = dataHistoryAllParameters;
    }

    public MutableLiveData<ArrayList<String>> getDataHistoryLiveData() {
        return dataHistoryLiveData;
    }

    public void setDataHistoryLiveData(MutableLiveData<ArrayList<String>> dataHistoryLiveData) {
        this.dataHistoryLiveData = dataHistoryLiveData;
    }

    /**
     * Private, so getInstance is the only way to obtain the shared object.
     */
    private RelaySensorData() {

    }

    public static RelaySensorData getInstance() {
        if (sInstance == null) {
            sInstance = new RelaySensorData();
        }
        return sInstance;
    }


    public MutableLiveData<ArrayList<String>> getLiveData() {
        return liveData;
    }

    /**
     * Replacing the LiveData does not move observers, so code observing the previous object will
     * not see values posted to the new one.
     */
    public void setLiveData(MutableLiveData<ArrayList<String>> liveData) {
        this.liveData = null;
        this.liveData = liveData;
    }


    public MutableLiveData<Boolean> getConnectionLiveData() {
        return this.connectionLiveData;
    }


    /**
     * The same replacement rule applies here: observers of an earlier connection LiveData are not
     * carried over.
     */
    public void setConnectionLiveData(MutableLiveData<Boolean> liveData) {
        this.connectionLiveData = null;
        this.connectionLiveData = liveData;
    }

}
