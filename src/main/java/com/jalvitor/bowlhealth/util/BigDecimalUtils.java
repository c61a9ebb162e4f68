/*
 * Performs decimal arithmetic on numbers given as strings. Each operation parses its operands with
 * BigDecimal, computes exactly, rounds half-up to the requested number of decimal places and
 * returns the result as a string. A negative scale throws IllegalArgumentException, while zero is
 * accepted. An operand that is not a valid decimal throws NumberFormatException.
 */
package com.jalvitor.bowlhealth.util;

import java.math.BigDecimal;

public class BigDecimalUtils {


    /**
     * 加法
     *
     * @param value1     加法1
     * @param value2     加法2
     * @param accuracyNo 精度位数
     */
    public static String add(String value1, String value2, int accuracyNo) {
        if (accuracyNo >= 0) {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            // Rounding happens once, after the exact sum: add("1.005", "0", 2) gives "1.01". A
            // scale wider than the inputs pads with zeros, so add("1", "2", 2) gives "3.00".
            return bigDecimal1.add(bigDecimal2).setScale(accuracyNo, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

    }

    /**
     * 减法
     */
    public static String sub(String value1, String value2, int scaleNo) {
        if (scaleNo >= 0) {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            return bigDecimal1.subtract(bigDecimal2).setScale(scaleNo, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

    }

    /**
     * 乘法
     */
    public static String mul(String value1, String value2, int scale) {
        if (scale >= 0) {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);

            // The product is exact before rounding: mul("0.105", "10", 1) computes 1.050, then
            // rounds it to "1.1".
            return bigDecimal1.multiply(bigDecimal2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

    }

    /**
     * 除法
     *
     * @param value1   被除数
     * @param value2   除数
     * @param scaleNum 保留几位小数
     */
    public static String div(String value1, String value2, int scaleNum) {
        if (scaleNum >= 0) {
            BigDecimal bigDecimal = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            // Scale and rounding are passed into divide itself, so a non-terminating quotient does
            // not throw: div("1", "3", 2) gives "0.33". A zero divisor still throws
            // ArithmeticException.
            return bigDecimal.divide(bigDecimal2, scaleNum, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
    }

    /**
     * 四舍五入
     */
    public static double round(double value1, int scale) {
        if (scale >= 0) {
            // Going through Double.toString rounds the shortest decimal form of the double.
            // round(2.675, 2) gives 2.68, whereas new BigDecimal(2.675) would expose 2.67499… and
            // give 2.67.
            BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
            return bigDecimal1.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

    }

    /**
     * 四舍五入
     */
    public static String round(String value1, int scale) {
        if (scale >= 0) {
            BigDecimal bigDecimal1 = new BigDecimal(value1);
            return bigDecimal1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

    }

    /**
     * 取得两个数相除后的余数
     */
    public static String remainder(String value1, String value2, int scaleNum) {
        if (scaleNum >= 0) {
            BigDecimal bigDecimal = new BigDecimal(value1);
            BigDecimal bigDecimal2 = new BigDecimal(value2);
            // The remainder takes the sign of the dividend: remainder("-7", "3", 0) gives "-1".
            return bigDecimal.remainder(bigDecimal2).setScale(scaleNum, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
    }

    /**
     * 比较两个数大小
     */
    public static boolean compare(String value1, String value2) {
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        // True only when value1 is strictly greater. compareTo ignores scale, so compare("1.0",
        // "1") is false.
        return bigDecimal1.compareTo(bigDecimal2) > 0;
    }


}
