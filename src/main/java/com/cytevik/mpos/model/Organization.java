package com.cytevik.mpos.model;

/**
 * The "Organization" object of an organization-details response. The screens hand it on to
 * their views and read none of its fields.
 */
public class Organization {
}
