/*
 * Per-row aunt id and status carried on the head image view for the click listener.
 */
package com.jaldevik.clienthousekeeping.adapter;

final class AuntTag {
    String auntId;
    int status;
    final AuntMienAdapter adapter;

    AuntTag(AuntMienAdapter auntmienadapter) {
        adapter = auntmienadapter;
    }
}
