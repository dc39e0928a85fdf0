/*
 * Sends navigation-drawer item clicks to handler methods found by reflection. register scans an
 * object's class for public one-argument methods tagged with MenuItemLabel and maps each label
 * name to its Method in one static map. processEvent later looks up an item's name there and
 * invokes that method on the object passed in. Registration must come before dispatch, and every
 * registered class shares the one map.
 */
package com.cytevik.mpos.util;

import com.cytevik.mpos.model.NavigationModelItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class DrawerNavigationMgr {

    private static volatile DrawerNavigationMgr navigationMgr;

    /**
     * Keys are label names, and values are Method objects without their owner; a name repeated in
     * a later registration replaces the earlier entry.
     */
    private static HashMap<String, Method> methodHashMap = new HashMap<>();

    private DrawerNavigationMgr() {

    }

    private void findUsingReflectionInSingleClass(Class<?> objectSubscriberClass) {
        Method[] methods;
        try {
            methods = objectSubscriberClass.getDeclaredMethods();
        } catch (Throwable th) {
            // Fall back to public methods when declared methods cannot be read
            methods = objectSubscriberClass.getMethods();

        }
        for (Method method : methods) {

            int modifiers = method.getModifiers();
            // A public method with one parameter is mapped under every name in its annotation. An
            // annotated method that fails either test throws RuntimeException during registration.
            if ((modifiers & Modifier.PUBLIC) != 0) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1) {
                    MenuItemLabel menuItemLabel = method.getAnnotation(MenuItemLabel.class);
                    if (menuItemLabel != null) {
                        String[] anArrayofStrings = menuItemLabel.itemName();
                        for (String c : anArrayofStrings) {
                            methodHashMap.put(c, method);

                        }
                    }
                } else if (method.isAnnotationPresent(MenuItemLabel.class)) {
                    String methodName = method.getDeclaringClass().getName() + "." + method.getName();
                    throw new RuntimeException("@OnNavigationItemClick method " + methodName +
                            "must have exactly 1 parameter but has " + parameterTypes.length);
                }
            } else if (method.isAnnotationPresent(MenuItemLabel.class)) {
                String methodName = method.getDeclaringClass().getName() + "." + method.getName();
                throw new RuntimeException(methodName +
                        " is a illegal @OnNavigationItemClick method: must be public, non-static, and non-abstract");
            }
        }

    }

    /**
     * Double-checked locking on a volatile field: only the first caller creates the instance.
     */
    public static DrawerNavigationMgr getInstance() {
        if (navigationMgr == null) {
            synchronized (DrawerNavigationMgr.class) {
                if (navigationMgr == null) {
                    navigationMgr = new DrawerNavigationMgr();
                }
            }
        }
        return navigationMgr;
    }

    public void processEvent(Object subscribedClass, NavigationModelItem modelItem) {
        if (methodHashMap.containsKey(modelItem.getItemName())) {
            Method method = methodHashMap.get(modelItem.getItemName());
            try {
                // subscribedClass must be an instance of the class whose method was registered
                // under this name; access and handler exceptions are printed and swallowed.
                method.invoke(subscribedClass, modelItem);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            AppLog.info("No handler found for Navigation Item:" + modelItem.getDisplayName());
        }
    }


    public void register(Object object) {
        findUsingReflectionInSingleClass(object.getClass());
    }
}
