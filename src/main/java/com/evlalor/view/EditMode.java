package com.evlalor.view;

/**
 * What a touch on a MeshWarpView does: nothing (the sticker is dragged instead), move the mesh
 * anchors, or erase with the brush.
 */
public enum EditMode {
    /**
     * Reordering these constants changes their ordinal() values and the order of values().
     */
    NOTHING,
    ADJUST,
    ERASE
}
