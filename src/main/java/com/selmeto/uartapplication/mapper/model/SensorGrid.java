package com.selmeto.uartapplication.mapper.model;

/**
 * One drawn grid cell: its sector, the map polygon of type P and the label of type M.
 */
public class SensorGrid<P, M> {
    private AirSector sector;
    private P polygon;
    private M text;

    public SensorGrid(AirSector sector, P polygon, M text) {
        this.sector = sector;
        this.polygon = polygon;
        this.text = text;
    }

    public AirSector getSector() {
        return sector;
    }

    public P getPolygon() {
        return polygon;
    }

    public M getText() {
        return text;
    }

    /**
     * Only the label can be replaced; the sector and polygon stay fixed for the life of the cell.
     */
    public void setText(M text) {
        this.text = text;
    }
}
