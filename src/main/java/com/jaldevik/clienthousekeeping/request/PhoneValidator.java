package com.jaldevik.clienthousekeeping.request;

/**
 * 手机号校验
 */
public final class PhoneValidator
{
    
    /**
     * 11位、以1开头的手机号
     */
    public static boolean isValid(String phone)
    {
        return phone != null && phone.matches("1\\d{10}");
    }
    
}
