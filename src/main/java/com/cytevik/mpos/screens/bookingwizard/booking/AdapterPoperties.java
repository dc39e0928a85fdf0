/*
 * Declares a generic contract for adapters that hold items of type T, with list-style adding,
 * removing, lookup by position and clearing.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import java.util.List;

public interface AdapterPoperties<T> {

    void add(T data);

    void remove(T data);

    void addAll(List<T> list);

    T getItem(int position);

    void clear();

    boolean isEmpty();


}
