/*
 * Keeps link navigation inside the WebView by loading each requested URL in the same view and
 * returning true to mark it handled.
 */
package app.guide;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InAppWebViewClient extends WebViewClient{
    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String uri) {
        view.loadUrl(uri);

        return true;
    }
}
