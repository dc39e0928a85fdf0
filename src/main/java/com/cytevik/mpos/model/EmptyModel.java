package com.cytevik.mpos.model;

/**
 * Empty model class without fields
 */
public class EmptyModel {
}
