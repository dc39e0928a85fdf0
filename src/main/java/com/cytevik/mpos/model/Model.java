/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.cytevik.mpos.model;

public class Model {

}
