/*
 * Declares a final public class with no fields or methods.
 */
package com.jaldevik.clienthousekeeping.request;

final public class PlaceholderUtil {
}
