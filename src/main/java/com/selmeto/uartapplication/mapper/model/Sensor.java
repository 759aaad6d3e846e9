/*
 * Identifies a sensor by type and position number, and travels in an Android Parcel as the type's
 * ordinal and the position. Equality, hash and ordering use only the type. Two sensors of one type
 * at different positions are therefore equal and collapse into one entry in a hash set.
 */
package com.selmeto.uartapplication.mapper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sensor implements Parcelable, Comparable<Sensor>{

    /** the common sensor type. */
    @SerializedName("index")
    private SensorType sensorType = SensorType.UNKNOWN;

    /** the sensor number. */
    private int position;

    public Sensor() {
    }

    /**
     * The position defaults to -1, the same position the generator gives its altitude entries.
     */
    public Sensor(SensorType sensorType) {
        this(sensorType, -1);
    }

    public Sensor(SensorType sensorType, int position) {
        this.sensorType = sensorType;
        this.position = position;
    }

    protected Sensor(Parcel in) {
        int tmpLabType = in.readInt();
        // Reads in the order writeToParcel writes; -1 restores a null type, and any other value
        // indexes SensorType.values().
        sensorType = tmpLabType == -1 ? null : SensorType.values()[tmpLabType];
        position = in.readInt();
    }

    public static final Creator<Sensor> CREATOR = new Creator<Sensor>() {
        @Override
        public Sensor createFromParcel(Parcel in) {
            return new Sensor(in);
        }

        @Override
        public Sensor[] newArray(int size) {
            return new Sensor[size];
        }
    };

    @Override
    public int compareTo(Sensor o) {
        // Orders by type code; equal codes compare as 0, consistent with equals.
        return Integer.compare(this.getSensorType().getCode(), o.getSensorType().getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || !(obj instanceof Sensor)) return false;

        Sensor s = (Sensor) obj;
        if(s.sensorType != this.getSensorType()) return false;

        return true;
    }

    public int getPosition() {
        return position;
    }

    public SensorType getSensorType() {
        return sensorType;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when the type is null, which a parcel written with a null
        // type restores.
        return 17 * 31 + (this.sensorType.getCode());
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSensorType(SensorType sensorType) {
        this.sensorType = sensorType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null type so the reader can tell it apart from any ordinal.
        dest.writeInt(sensorType == null ? -1 : sensorType.ordinal());
        dest.writeInt(position);
    }
}
