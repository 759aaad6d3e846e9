/*
 * Receives the generator's results: one updated sector, a full sector list, or the current set of
 * known sensors.
 */
package com.selmeto.uartapplication.mapper.interfaces;

import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.Sensor;

import java.util.Collection;
import java.util.List;

public interface IAirDataToSectorCallback {
    void onGridDataUpdate(AirSector data);
    void onGirdDatasRequested(List<AirSector> datas);
    void onSensorTypesChanged(Collection<Sensor> sensorList);
}
