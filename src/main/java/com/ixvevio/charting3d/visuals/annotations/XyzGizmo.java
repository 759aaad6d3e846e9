package com.ixvevio.charting3d.visuals.annotations;

import com.ixvevio.charting3d.interop.SCRTXyzGizmoEntity;

/**
 * The engine's X, Y, Z direction gizmo in a corner of the scene.
 */
public class XyzGizmo extends SCRTXyzGizmoEntity {
}
