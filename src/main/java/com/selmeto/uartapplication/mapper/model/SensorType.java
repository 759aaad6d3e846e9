package com.selmeto.uartapplication.mapper.model;

/**
 * The common sensor types. The code is the type's stable number; parcels store the ordinal.
 */
public enum SensorType {
    UNKNOWN(0),
    ALTITUDE(1);

    /**
     * Reordering the constants changes the ordinals that parcels store, but not this code.
     */
    private final int code;

    SensorType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
