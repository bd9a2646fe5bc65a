package com.norvera.rpcontrol.chart;

/**
 * Something ShareButton can share as a picture.
 */
public interface Shareable {

    /**
     * Writes the picture as a PNG file and returns the file's path.
     */
    public String exportImage();
}
