package e.app.main.util

import java.math.BigDecimal
import java.math.RoundingMode

object CountFormatter {
    /**
     * A count as the feeds show it: below 10000 as it is, else in ten thousands cut to one decimal ("1.2万").
     */
    fun format(count: Int): String =
        if (count < 10000) count.toString()
        else BigDecimal(count).divide(BigDecimal(10000), 1, RoundingMode.DOWN).toPlainString() + "万"
}
