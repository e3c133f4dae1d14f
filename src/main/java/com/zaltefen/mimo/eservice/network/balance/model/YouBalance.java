/*
 * Holds the parsed balance response: English and Thai messages and a list of Balance entries,
 * mapped from JSON by their Gson names, on top of DefaultResponse's status fields. getTotalBalance
 * adds up the entries' balance strings as doubles. Balance.getPeriodEn returns only one token
 * pulled from the raw English period text.
 */
package com.zaltefen.mimo.eservice.network.balance.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class YouBalance extends DefaultResponse {

    @SerializedName("msgEn")
    String messageEn;
    @SerializedName("msgTh")
    String messageTh;

    /**
     * Gson leaves this null when the JSON has no youBalance key, in which case getTotalBalance
     * returns 0.
     */
    @SerializedName("youBalance")
    List<Balance> balanceList;

    @Override
    public String getMessageEn() {
        return messageEn;
    }

    @Override
    public String getMessageTh() {
        return messageTh;
    }

    public List<Balance> getBalanceList() {
        return balanceList;
    }

    /**
     * Sums each entry's balance with Double.parseDouble, so every balance must be a numeric
     * string. For example, entries "100.50" and "20" give 120.5, and a null list gives 0.
     */
    public double getTotalBalance() {
        double totalBalance = 0;
        if (balanceList != null) {
            for (Balance balance :
                    balanceList) {
                totalBalance += Double.parseDouble(balance.getBalance());
            }
        }
        return totalBalance;
    }

    @Parcel
    public static class Balance {

        @SerializedName("eventSeq")
        String eventSequence;
        @SerializedName("invoiceTotalMny")
        String invoiceTotalMoney;
        String billSequence;
        String balance;
        @SerializedName("periodEng")
        String periodEn;
        String invoiceNumber;
        @SerializedName("periodThai")
        String periodTh;
        String accountNumber;
        String periodDateTo;
        @SerializedName("periodDateFrm")
        String periodDateFrom;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getBillSequence() {
            return billSequence;
        }

        public String getEventSequence() {
            return eventSequence;
        }

        public String getPeriodDateFrom() {
            return periodDateFrom;
        }

        public String getPeriodDateTo() {
            return periodDateTo;
        }

        public String getPeriodTh() {
            return periodTh;
        }

        // Returns the non-whitespace token directly before a closing parenthesis
        public String getPeriodEn() {
            // For "Bill (A B)" the first match is "B)", so "B" is returned. A null field gives
            // null, as does text in which no ")" directly follows a non-space character.
            String pattern = "(\\S+)\\)";
            Pattern r = Pattern.compile(pattern);
            if (periodEn == null) {
                return null;
            }
            Matcher m = r.matcher(periodEn);
            if (m.find()) {
                return m.group(1).toString();
            } else {
                return null;
            }
        }

        public String getInvoiceTotalMoney() {
            return invoiceTotalMoney;
        }

        public String getBalance() {
            return balance;
        }
    }
}
