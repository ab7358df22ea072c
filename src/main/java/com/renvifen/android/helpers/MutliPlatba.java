package com.renvifen.android.helpers;

/**
 * One cheque received in MultiPlatbaActivity: the pending transaction id the server gave for it
 * and the decoded cheque.
 */
public class MutliPlatba {

    private long idTransaction;
    private GexChequeCompact cheque;

    public MutliPlatba(long idTransaction, GexChequeCompact cheque) {
        this.idTransaction = idTransaction;
        this.cheque = cheque;
    }

    public long getIdTransaction() {
        return idTransaction;
    }

    public GexChequeCompact getCheque() {
        return cheque;
    }
}
