package com.uuzuche.lib_zxing.activity;

/**
 * Stand-in for lib_zxing (com.uuzuche): the keys under which the scan screen hands its result back
 * in the result intent's extras.
 */
public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
}
