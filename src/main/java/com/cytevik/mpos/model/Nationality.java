package com.cytevik.mpos.model;

/**
<<<<<<< HEAD
 * A nationality of the list that the session keeps beside the countries; nothing reads its
 * fields yet.
 */
public class Nationality {
=======
 * One nationality of the guest form's list (GET v1/nationalities): its id and name.
 */
public class Nationality extends IdNamePair {
>>>>>>> net
}
