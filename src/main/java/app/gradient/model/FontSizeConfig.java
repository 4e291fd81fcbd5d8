/*
 * Serializable record of a language plus top and bottom size labels and their float values.
 */
package app.gradient.model;

import java.io.Serializable;

public final class FontSizeConfig
        implements Serializable {
    public String btmSize = "";
    public float btmSizeVal = 0.0f;
    public String language = "";
    public String topSize = "";
    public float topSizeVal = 0.0f;
}
