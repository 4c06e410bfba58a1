package com.fenlelix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of amounts for display.
 */
public class MathematicsUtils {

    private MathematicsUtils() {
    }

    /**
     * The value rounded half-up to scale places, e.g. 37.5f at 2 places gives 37.50. The float
     * is read through its shortest decimal text, so 36.899998f gives 36.90.
     */
    public static BigDecimal roundHalfUp(float value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP);
    }
}
