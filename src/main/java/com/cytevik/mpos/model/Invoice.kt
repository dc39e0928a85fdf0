/*
 * Holds one invoice as returned by a search, including guest, amounts, status and sale date.
 * Several properties are private and only appear through toString.
 */
package com.cytevik.mpos.model

import com.cytevik.mpos.model.v2invoices.Guest

/**
 * Invoice data model
 */


data class Invoice(

    val amount: Double,

    private val appointment_group_id: String,

    private val appointment_group_therapist_names: String,

    private val due: Double,

    val group_invoice_id: String?,

    val guest: Guest,

    private val guest_name: String,

    val id: String,

    private val invoice_source: Int,

    val no: String,

    private val other_fee_amount: Double,

    private val receipt_no: String,

    val sale_date: String,

    val ssg_amount: Double,

    val status: Int,

    val tip_amount: Double
) {

    /**
     * Lists every constructor property, private ones too, in the data class format, so a logged
     * invoice shows all of its fields.
     */
    override fun toString(): String {
        return "Invoice(amount=$amount, appointment_group_id=$appointment_group_id, appointment_group_therapist_names=$appointment_group_therapist_names, due=$due, group_invoice_id=$group_invoice_id, guest=$guest, guest_name=$guest_name, id=$id, invoice_source=$invoice_source, no=$no, other_fee_amount=$other_fee_amount, receipt_no=$receipt_no, sale_date=$sale_date, ssg_amount=$ssg_amount, status=$status, tip_amount=$tip_amount)"
    }


}
