/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.tellelia.lansu.need.xiaomi;

public class BroadcastReceiver {
}
