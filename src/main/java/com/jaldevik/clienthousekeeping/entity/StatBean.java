package com.jaldevik.clienthousekeeping.entity;

/**
 * Evaluation statistics.
 */
public class StatBean {

}
