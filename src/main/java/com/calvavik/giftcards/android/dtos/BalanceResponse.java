/*
 * Carries a card balance reading with the time it was last updated and a staleness flag, as a
 * plain mutable holder. Each field has a getter, a setter and a chainable method that calls the
 * setter and returns this, so a response can be filled in one expression.
 */
package com.calvavik.giftcards.android.dtos;

import java.math.BigDecimal;
import java.util.Date;

public class BalanceResponse {
    private BigDecimal balance;
    private Date lastUpdated;
    /**
     * Boxed, so it stays null until set; unboxing a null result of isBalanceStale to boolean
     * throws NullPointerException.
     */
    private Boolean balanceStale;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BalanceResponse balance(BigDecimal balance) {
        setBalance(balance);
        return this;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public BalanceResponse lastUpdated(Date lastUpdated) {
        setLastUpdated(lastUpdated);
        return this;
    }

    public Boolean isBalanceStale() {
        return balanceStale;
    }

    public void setBalanceStale(Boolean balanceStale) {
        this.balanceStale = balanceStale;
    }

    public BalanceResponse balanceStale(Boolean balanceStale) {
        setBalanceStale(balanceStale);
        return this;
    }
}
