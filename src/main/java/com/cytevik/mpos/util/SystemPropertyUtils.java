package com.cytevik.mpos.util;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemPropertyUtils {
    /**
     * Returns system integer property
     *
     * @param name         Property name
     * @param defaultValue Default property value
     * @return Returns system integer property
     * @exception IllegalArgumentException
     *                          If the property is garbage
     */
    public static Integer getSystemPropertyInt(Context context, String name, int defaultValue)
            throws IllegalArgumentException {
        // SystemProperties is loaded by name through the class loader and called by reflection. A
        // missing class or method, or a failure inside the call, yields defaultValue.
        try {
            Integer value = null;
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[]{String.class, int.class};
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //Parameters
            Object[] params = new Object[]{new String(name), Integer.valueOf(defaultValue)};
            // getInt is static, so the receiver passed here is ignored.
            value = (Integer) getInt.invoke(SystemProperties, params);
            return value;
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException escapes; every other exception maps to defaultValue.
            throw e;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
