/*
 * Ad library API key and test-mode flag, held as writable static fields.
 */
package com.belsaren.webnovelfeed.ads;

public class AdlibTestProjectConstants {
    public static String ADLIB_API_KEY = "YOUR_ADLIB_API_KEY";
    public static boolean ADLIB_TEST_MODE = true;
}
