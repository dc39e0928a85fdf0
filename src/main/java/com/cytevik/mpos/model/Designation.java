package com.cytevik.mpos.model;

/**
 * One designation of a job (GET api/Employees/Jobs/{JobId}/Designation). No field of it is read yet.
 */
public class Designation {
}
