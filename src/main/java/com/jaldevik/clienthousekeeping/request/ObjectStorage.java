/*
 * Saves any Serializable object as Base64 text under a key in CommonPrefs and reads it back.
 * putObject serialises with ObjectOutputStream, encodes with Base64.DEFAULT and stores the string;
 * getObject decodes and deserialises it. Any failure is printed: getObject then returns null, and
 * putObject stores nothing.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 将对象存储在本地
 */
public final class ObjectStorage {

    /**
     * 根据Key取出对象
     *
     * @param serviceInfoKey
     * @param applicationContext
     * @param <T>
     * @return
     */
    public static <T> T getObject(String serviceInfoKey, Context applicationContext) {
        T object = null;
        CommonPrefs.getInstance(applicationContext);
        // An absent key gives the empty default, which the check below turns into a null result.
        String serviceObjectValue = (String) CommonPrefs.getCommonValue(
                serviceInfoKey, "");

        if (!TextUtils.isEmpty(serviceObjectValue)) {
            byte[] serviceObjectValueBytes = Base64.decode(serviceObjectValue.getBytes(),
                    Base64.DEFAULT);

            ByteArrayInputStream serviceObjectByteArrayInputStream = new ByteArrayInputStream(
                    serviceObjectValueBytes);
            ObjectInputStream serviceObjectInputStream = null;

            try {

                serviceObjectInputStream = new ObjectInputStream(
                        serviceObjectByteArrayInputStream);

                // The cast is unchecked: a stored object of another type is not caught here and
                // surfaces as ClassCastException where the caller assigns the result.
                object = (T) serviceObjectInputStream.readObject();


            } catch (StreamCorruptedException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            } catch (ClassNotFoundException e) {
                e.printStackTrace();

            } finally {

                // Both streams are closed whatever happened above; a failure while closing is only
                // printed.
                try {
                    if (serviceObjectInputStream != null) {
                        serviceObjectInputStream.close();
                    }
                    serviceObjectByteArrayInputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // This is null for a missing key, undecodable data or any read failure.
        return object;
    }

    /**
     * 将对象保存
     *
     * @param object
     * @param serviceInfoKey
     * @param applicationContext
     * @param <T>
     */
    public static <T> void putObject(T object, String serviceInfoKey, Context applicationContext) {

        ByteArrayOutputStream serviceObjectByteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream serviceObjectOutputStream = null;

        try {
            serviceObjectOutputStream = new ObjectOutputStream(
                    serviceObjectByteArrayOutputStream);

            // The object and everything it references must be Serializable, or
            // NotSerializableException, an IOException, is thrown and nothing is stored.
            serviceObjectOutputStream.writeObject(object);
            byte[] serviceObjectBytes = serviceObjectByteArrayOutputStream
                    .toByteArray();
            // Base64.DEFAULT adds line breaks, and getObject decodes with the same flag.
            String encodedObject = new String(Base64.encode(
                    serviceObjectBytes, Base64.DEFAULT));

            CommonPrefs.getInstance(applicationContext);
            CommonPrefs.putCommonValue(serviceInfoKey, encodedObject);
        } catch (IOException e) {
            e.getStackTrace();

        } finally {
            try {
                if (serviceObjectOutputStream != null) {
                    serviceObjectOutputStream.close();
                }

                serviceObjectByteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
