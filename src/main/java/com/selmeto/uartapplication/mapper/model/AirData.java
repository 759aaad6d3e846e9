/*
 * Holds one positioned reading: time, altitude, latitude, longitude, mission, firmware version, a
 * list of per-sensor values and an optional raw data pack. The Gson annotations map JSON names
 * onto fields. With a Gson built to require @Expose, only the annotated fields are read or
 * written, so id, tempType, sequence, timeRef and the sensor list stay local. AirSectorGenerator
 * reads the position, altitude and sensor list, and briefly appends to that list, so the list must
 * be mutable there.
 */
package com.selmeto.uartapplication.mapper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AirData implements Cloneable {

    /** temperature upload format */
    public static final int DATA_UPLOAD_TEMP = 0x01;
    /** temperature record format */
    public static final int DATA_RECORD_TEMP = 0x02;

    /** Unique identifier */
    private Long id;

    /** The source temperature type */
    private int tempType;

    @Expose
    private String serial;
    private int sequence;

    private long timeRef;

    /**
     * Stored under data_ms in JSON.
     */
    @Expose
    @SerializedName(value = "data_ms")
    private long time;
    @Expose
    private double altitude;

    @Expose
    private double latitude;
    @Expose
    private double longitude;

    @Expose
    @SerializedName(value = "mission_id")
    private String missionId;

    /** the firmware version for the sensor device */
    @Expose
    @SerializedName(value = "device_version")
    private int deviceFW;

    /** The list of all the sense objects for this temperature. */
    private List<SensorValue> sensors;

    /**
     * Read from sense_data, or from datas when that is the name present; always written as
     * sense_data.
     */
    @Expose
    @SerializedName(value = "sense_data", alternate = {"datas"})
    private SensorOriginDataPack sensorOrigin;

    public AirData() {

    }

    /**
     * Sets every field; the sensor list is kept by reference, not copied.
     */
    public AirData(Long id, int tempType, String serial, int sequence, long timeRef, long time, double altitude, double latitude, double longitude, String missionId, int deviceFW, List<SensorValue> sensors, SensorOriginDataPack sensorOrigin) {
        this.id = id;
        this.tempType = tempType;
        this.serial = serial;
        this.sequence = sequence;
        this.timeRef = timeRef;
        this.time = time;
        this.altitude = altitude;
        this.latitude = latitude;
        this.longitude = longitude;
        this.missionId = missionId;
        this.deviceFW = deviceFW;
        this.sensors = sensors;
        this.sensorOrigin = sensorOrigin;
    }

    /**
     * Leaves id, tempType, timeRef and sensorOrigin at their defaults of null or zero.
     */
    public AirData(String serial, int sequence, long time, double altitude, double latitude, double longitude, String missionId, int deviceFW, List<SensorValue> sensors) {
        this.serial = serial;
        this.sequence = sequence;
        this.time = time;
        this.altitude = altitude;
        this.latitude = latitude;
        this.longitude = longitude;
        this.missionId = missionId;
        this.deviceFW = deviceFW;
        this.sensors = sensors;
    }

    /**
     * Leaves id, tempType and missionId at their defaults, so toString omits the mission line for
     * such a record.
     */
    public AirData(String serial, int sequence, long timeRef, long time, double altitude, double latitude, double longitude, int deviceFW, List<SensorValue> sensors, SensorOriginDataPack sensorOrigin) {
        this.serial = serial;
        this.sequence = sequence;
        this.timeRef = timeRef;
        this.time = time;
        this.altitude = altitude;
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceFW = deviceFW;
        this.sensors = sensors;
        this.sensorOrigin = sensorOrigin;
    }

    /**
     * Copies fields shallowly, then gives the copy its own list of cloned sensor values so
     * changing them leaves the original alone. The raw pack is still shared. A null or empty
     * sensor list is shared as the same reference, so adding to an empty list on the clone also
     * adds to the original.
     */
    @Override
    public Object clone() {
        AirData o = null;
        try{
            // AirData implements Cloneable, so Object.clone does not throw here; the catch is
            // present only because the exception is checked.
            o = (AirData)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (o != null && sensors != null && sensors.size() > 0) {
            List<SensorValue> cloneSensors = new ArrayList<>();
            for (SensorValue sensor : sensors) {
                cloneSensors.add((SensorValue) sensor.clone());
            }
            o.sensors = cloneSensors;
        }
        return o;
    }

    public double getAltitude() {
        return altitude;
    }


    public int getDeviceFW() {
        return deviceFW;
    }

    public Long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMissionId() {
        return missionId;
    }

    public SensorOriginDataPack getSensorOrigin() {
        return sensorOrigin;
    }

    public List<SensorValue> getSensors() {
        return sensors;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSerial() {
        return serial;
    }

    public int getTempType() {
        return tempType;
    }

    public long getTime() {
        return time;
    }

    public long getTimeRef() {
        return timeRef;
    }

    /**
     * Same field as getId under a second name.
     */
    public Long get_id() {
        return id;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDeviceFW(int deviceFW) {
        this.deviceFW = deviceFW;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public void setSensorOrigin(SensorOriginDataPack sensorOrigin) {
        this.sensorOrigin = sensorOrigin;
    }

    public void setSensors(List<SensorValue> sensors) {
        this.sensors = sensors;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTempType(int tempType) {
        this.tempType = tempType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeRef(long timeRef) {
        this.timeRef = timeRef;
    }

    /**
     * Same field as setId under a second name.
     */
    public void set_id(Long id) {
        this.id = id;
    }

    /**
     * Builds multi-line text with one label per line. The mission line appears only when missionId
     * is set, and each sensor follows as its type code, a dash, its position and its value.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();

        if (missionId != null) {
            sb.append("mission_id: ");
            sb.append(missionId);
            sb.append("\n");
        }

        sb.append("time: ");
        sb.append(time);
        sb.append("\n");

        sb.append("serial: ");
        sb.append(serial);
        sb.append("\n");

        sb.append("seq: ");
        sb.append(sequence);
        sb.append("\n");

        sb.append("alt: ");
        sb.append(altitude);
        sb.append("\n");

        sb.append("lat: ");
        sb.append(latitude);
        sb.append("\n");

        sb.append("lng: ");
        sb.append(longitude);

        if (sensors != null && sensors.size() != 0) {
            for (SensorValue sense : sensors) {
                sb.append("\n");
                sb.append(sense.getSensorType().getCode());
                sb.append("-");
                sb.append(sense.getPosition());
                sb.append(": ");
                // Double.MIN_VALUE, the smallest positive double, marks a missing reading and
                // prints as N/A; AirSector.getSensor returns the same value when nothing matches.
                if (sense.getValue() != Double.MIN_VALUE) {
                    sb.append(sense.getValue());
                } else {
                    sb.append("N/A");
                }

            }
        }

        return sb.toString();
    }

}
