package com.jaldevik.clienthousekeeping.entity;

/**
 * One weather report entry.
 */
public class WeatherReportBean {

}
