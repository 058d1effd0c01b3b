/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if the MD5
 * algorithm cannot be obtained.
 */
package com.jaldevik.clienthousekeeping.request;

import java.security.MessageDigest;

public final class Md5Util {

    public static String md5(String msg) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        char[] chars = msg.toCharArray();
        byte[] bt = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Each char keeps only its low 8 bits, so text outside Latin-1 hashes differently from
            // its UTF-8 bytes.
            bt[i] = (byte) chars[i];
        }

        byte digest[] = messageDigest.digest(bt);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Masking turns the signed byte into 0 to 255. For example, -1 becomes 255 and prints
            // "ff", and 10 gets a leading "0" and prints "0a".
            int a = digest[i] & 0x00ff;
            if (a < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(a));
        }
        return sb.toString();
    }

}
