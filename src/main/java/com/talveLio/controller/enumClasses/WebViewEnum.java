package com.talveLio.controller.enumClasses;

/* Which page the web page screen shows; the type names the configuration's link */
public enum WebViewEnum {
    ABOUT("about"), VOTING("voting"), HELPDESK("helpdesk");

    private final String webViewType;

    WebViewEnum(String webViewType) {
        this.webViewType = webViewType;
    }

    public String getWebViewType() {
        return webViewType;
    }
}
