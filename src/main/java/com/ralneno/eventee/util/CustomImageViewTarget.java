/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralneno.eventee.util;

public class CustomImageViewTarget {
}
