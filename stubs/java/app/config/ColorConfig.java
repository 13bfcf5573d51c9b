/*
 * Stand-in for the e-sign maker's app.config.ColorConfig (not served by any registry): the shared
 * title colour setting of the e-sign screens.
 */
package app.config;

public class ColorConfig {

    private static ColorConfig instance;

    private int color;

    public static synchronized ColorConfig getInstance() {
        if (instance == null) {
            instance = new ColorConfig();
        }
        return instance;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
