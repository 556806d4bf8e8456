/*
 * Builds random strings of lower-case letters from one shared Random.
 */
package com.torverio.utils;

import java.util.Random;

/**
 * Random strings.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * length random lower-case letters a-z.
     */
    public static String getRandomOfLetter(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(26) gives 0 to 25, added to 'a' for a letter from a to z; e.g. 2 gives 'c'.
            sb.append((char) ('a' + RANDOM.nextInt(26)));
        }
        return sb.toString();
    }
}
