/*
 * Holds one static integer code, Jcamer, readable from anywhere in the package.
 */
package com.tellelia.lansu;

public class RequestCode {
    public static int Jcamer = 10087;
}
