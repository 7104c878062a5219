/*
 * Page-load notifications for the host: loading start, page start and finish with the URL, and
 * leaving a custom view.
 */
package com.elvodex.middlemodule.webview;

/**
 * Receives the page-load events of a web view client.
 */
public interface IWebViewCallback {
    void onLoadingStarted();

    void onPageStarted(String url);

    void onPageFinished(String url);

    void onHideCustomView();
}
