package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a pie.
 */
public class PieRenderPassData extends PieDonutRenderPassDataBase {
}
