/*
 * Mutable holder for a balance line: a name, a sale center name and three figures (balance,
 * balance amount, total), all stored as strings, so any formatting or parsing is left to whoever
 * sets and reads them. It carries no Gson annotations and is not Parcelable, unlike the other
 * models in this package.
 */
package app.membership.model;

public class BalanceSummary {

    private String balance;
    private String balanceAmount;
    private String name;
    private String saleCenterName;
    private String total;


    public String getBalance() {
        return balance;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getName() {
        return name;
    }

    public String getSaleCenterName() {
        return saleCenterName;
    }

    public String getTotal() {
        return total;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleCenterName(String saleCenterName) {
        this.saleCenterName = saleCenterName;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
