/*
 * Prepares invoice lists for display. It splits invoices into two groups by the first letter of
 * the invoice number, parses each due date from day/month/year text into a Calendar stored back on
 * the invoice, and sorts by that date. getInvoiceDataList filters the invoices, then hands the
 * subset to sortAscendingDate, which fills in the calendars and then orders on them.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

import com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PaymentBillInvoiceResultUtil {
    public static boolean is2GInvoiceData(InvoiceResult.Data invoiceData){
        // Requires a non-empty invoice number, since substring(0,1) throws on an empty string. A
        // number starting with A or D, in either case, counts as 2G.
        String initialLetter = invoiceData.getInvoiceNumber().substring(0,1);
        return initialLetter.equalsIgnoreCase("A") || initialLetter.equalsIgnoreCase("D");
    }

    public static Calendar convertStringToCalendar(String stringDate){
        Calendar calendar = Calendar.getInstance();
        try {
            String DATE_FORMAT = "dd/MM/yyyy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
            Date date = simpleDateFormat.parse(stringDate);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that does not match dd/MM/yyyy yields null rather than the current time, and
            // the sort comparator then treats that invoice as latest.
            calendar = null;
        }
        return calendar;
    }

    public static List<InvoiceResult.Data> getInvoiceDataListWithCalendar(List<InvoiceResult.Data> invoiceDataList){
        List<InvoiceResult.Data> invoiceDataListReturn = new ArrayList<>();
        // The returned list is new but holds the same invoice objects, so their due calendars are
        // also set on the caller's items.
        for(InvoiceResult.Data invoiceData : invoiceDataList){
            Calendar calendar = convertStringToCalendar(invoiceData.getPaymentDueDate());
            invoiceData.setPaymentDueCalendar(calendar);
            invoiceDataListReturn.add(invoiceData);
        }
        return invoiceDataListReturn;
    }

    /**
     * Sorts by due date, earliest first. Invoices whose due date cannot be parsed are placed
     * last.
     */
    public static List<InvoiceResult.Data> sortAscendingDate(List<InvoiceResult.Data> invoiceDataList){
        List<InvoiceResult.Data> invoiceDataListResult = getInvoiceDataListWithCalendar(invoiceDataList);
        Collections.sort(invoiceDataListResult, new Comparator<InvoiceResult.Data>() {
            @Override
            public int compare(InvoiceResult.Data lhs, InvoiceResult.Data rhs) {
                Calendar lhsCalendar = lhs.getPaymentDueCalendar();
                Calendar rhsCalendar = rhs.getPaymentDueCalendar();
                if (lhsCalendar == null || rhsCalendar == null) {
                    // For lhs null and rhs set this returns 1, which moves lhs after rhs. Two
                    // nulls compare equal, and because Collections.sort is stable they keep their
                    // filtered order.
                    return lhsCalendar == rhsCalendar ? 0 : (lhsCalendar == null ? 1 : -1);
                }
                return lhsCalendar.getTime().compareTo(rhsCalendar.getTime());
            }
        });
        return invoiceDataListResult;
    }

    public static List<InvoiceResult.Data> getInvoiceDataList(List<InvoiceResult.Data> invoiceDataList, boolean is2G){
        List<InvoiceResult.Data> invoiceDataListReturn = new ArrayList<>();
        for(InvoiceResult.Data invoiceData : invoiceDataList){
            if(is2G){
                // get 2G invoice data
                if(is2GInvoiceData(invoiceData)){
                    invoiceDataListReturn.add(invoiceData);
                }
            }else {
                // get non-2G invoice data
                if(!is2GInvoiceData(invoiceData)){
                    invoiceDataListReturn.add(invoiceData);
                }
            }
        }

        // Sort ascending date
        return sortAscendingDate(invoiceDataListReturn);
    }
}
