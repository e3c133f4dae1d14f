/*
 * Holds one selectable bank entry. Its label and enabled flag are fixed at construction, while the
 * URL is attached afterwards through a chainable setter.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

public class BankItem {
    private String item;
    private String url;
    private boolean isEnabled;

    public BankItem(String item, boolean isEnabled) {
        this.item = item;
        this.isEnabled = isEnabled;
    }

    public BankItem setUrl(String url){
        this.url = url;
        return this;
    }

    public String getItem() {
        return item;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
