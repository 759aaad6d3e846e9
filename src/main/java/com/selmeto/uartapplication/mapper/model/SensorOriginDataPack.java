package com.selmeto.uartapplication.mapper.model;

/**
 * The raw sensor data pack an AirData record came from (Gson "sense_data"); the app reads nothing
 * from it.
 */
public class SensorOriginDataPack {
}
