/*
 * Package-private interface that declares no methods, so implementing it demands nothing.
 */
package com.jaldevik.clienthousekeeping.widget;

interface ViewPagerInternalCallback {
}
