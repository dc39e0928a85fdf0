/*
 * Holds one employee's pay breakdown as Gson reads it from JSON: regular, overtime, commission,
 * tips, deductions and totals. It is a plain holder that does no arithmetic, so every total is
 * stored exactly as the server sends it, or as a setter is given it. Changing hours or rates
 * through the setters does not update totalRegularPay, totalOvertimePay or totalPay. Instances
 * arrive through PayrollResponseModel, which wraps one of these together with a status and an
 * error.
 */
package com.cytevik.mpos.model.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeePayroll {

    @SerializedName("salary")
    @Expose
    private double salary;
    @SerializedName("regular_hours")
    @Expose
    private double regularHours;
    @SerializedName("hourly_pay")
    @Expose
    private double hourlyPay;
    /**
     * Read as given and never computed here from regularHours and hourlyPay. If hourlyPay is 10
     * and regularHours is 8, this field still holds whatever the payload says, not 80.
     */
    @SerializedName("total_regular_pay")
    @Expose
    private double totalRegularPay;
    @SerializedName("ssg")
    @Expose
    private double ssg;
    @SerializedName("overtime_hours")
    @Expose
    private double overtimeHours;
    @SerializedName("overtime_pay")
    @Expose
    private double overtimePay;
    /**
     * Stored independently of overtimeHours and overtimePay. No setter keeps it in step with them.
     */
    @SerializedName("total_overtime_pay")
    @Expose
    private double totalOvertimePay;
    @SerializedName("commission")
    @Expose
    private double commission;
    @SerializedName("tips")
    @Expose
    private double tips;
    @SerializedName("service_deductions")
    @Expose
    private double serviceDeductions;
    @SerializedName("invoice_deductions")
    @Expose
    private double invoiceDeductions;
    /**
     * Kept apart from serviceDeductions and invoiceDeductions. No code here adds those two fields
     * together.
     */
    @SerializedName("total_commission_deductions")
    @Expose
    private double totalCommissionDeductions;
    /**
     * The final figure exactly as received. Nothing in this class derives it from the other
     * fields.
     */
    @SerializedName("total_pay")
    @Expose
    private double totalPay;
    @SerializedName("max_hourly_pay_service_commission")
    @Expose
    private double maxHourlyPayServiceCommission;

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public double getRegularHours() {
        return regularHours;
    }

    public void setRegularHours(double regularHours) {
        this.regularHours = regularHours;
    }

    public double getHourlyPay() {
        return hourlyPay;
    }

    public void setHourlyPay(double hourlyPay) {
        this.hourlyPay = hourlyPay;
    }

    public double getTotalRegularPay() {
        return totalRegularPay;
    }

    public void setTotalRegularPay(double totalRegularPay) {
        this.totalRegularPay = totalRegularPay;
    }

    public double getSsg() {
        return ssg;
    }

    public void setSsg(double ssg) {
        this.ssg = ssg;
    }

    public double getOvertimeHours() {
        return overtimeHours;
    }

    public void setOvertimeHours(double overtimeHours) {
        this.overtimeHours = overtimeHours;
    }

    public double getOvertimePay() {
        return overtimePay;
    }

    public void setOvertimePay(double overtimePay) {
        this.overtimePay = overtimePay;
    }

    public double getTotalOvertimePay() {
        return totalOvertimePay;
    }

    public void setTotalOvertimePay(double totalOvertimePay) {
        this.totalOvertimePay = totalOvertimePay;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getTips() {
        return tips;
    }

    public void setTips(double tips) {
        this.tips = tips;
    }

    public double getServiceDeductions() {
        return serviceDeductions;
    }

    public void setServiceDeductions(double serviceDeductions) {
        this.serviceDeductions = serviceDeductions;
    }

    public double getInvoiceDeductions() {
        return invoiceDeductions;
    }

    public void setInvoiceDeductions(double invoiceDeductions) {
        this.invoiceDeductions = invoiceDeductions;
    }

    public double getTotalCommissionDeductions() {
        return totalCommissionDeductions;
    }

    public void setTotalCommissionDeductions(double totalCommissionDeductions) {
        this.totalCommissionDeductions = totalCommissionDeductions;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getMaxHourlyPayServiceCommission() {
        return maxHourlyPayServiceCommission;
    }

    public void setMaxHourlyPayServiceCommission(double maxHourlyPayServiceCommission) {
        this.maxHourlyPayServiceCommission = maxHourlyPayServiceCommission;
    }
}
