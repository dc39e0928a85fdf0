package com.cytevik.mpos.model.guest;

/**
 * The therapist a guest prefers (the "preferred_therapist" block of the guest's preferences).
 * No field of it is read yet.
 */
public class PreferredTherapist {
}
